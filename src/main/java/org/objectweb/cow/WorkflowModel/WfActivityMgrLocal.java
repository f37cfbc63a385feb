/*
 * Local view of WfActivityMgrBean, the factory and registry for activities that share one activity
 * model.
 */
package org.objectweb.cow.WorkflowModel;

import javax.ejb.EJBLocalObject;

public interface WfActivityMgrLocal extends EJBLocalObject {   
    
    public abstract long how_many_activity() throws org.omg.WfBase.BaseException ;

    public abstract boolean is_member_of_activity(org.omg.WorkflowModel.WfActivity a_wfactivity) throws org.omg.WfBase.BaseException ;

    public abstract activity_mgr_stateType activity_mgr_state() throws org.omg.WfBase.BaseException ;

    /**
     * The bean stores the new state's value without checking any transition.
     */
    public abstract void   set_activity_mgr_state(activity_mgr_stateType an_activity_mgr_state) throws org.omg.WfBase.BaseException, org.omg.WorkflowModel.TransitionNotAllowed ;

    /**
     * Built from the model's formal parameters: IN and INOUT go to the context signature, and OUT
     * and INOUT go to the result signature.
     */
    public abstract org.omg.WfBase.NameValueInfo[] context_signature() throws org.omg.WfBase.BaseException ;

    public abstract org.omg.WfBase.NameValueInfo[] result_signature() throws org.omg.WfBase.BaseException ;

    /**
     * Throws NotEnabled when the stored state is 1, and BaseException when process is null or the
     * activity home's create fails.
     */
    public abstract WfActivityLocal create_activity(WfProcessLocal process, String activity_key, String idInstance) throws org.omg.WfBase.BaseException, org.omg.WorkflowModel.NotEnabled ;

    public String getId();
    public String getModel();

    // Attributes from WfBase

    java.lang.String name() throws org.omg.WfBase.BaseException ;

    java.lang.String description() throws org.omg.WfBase.BaseException ;

    java.lang.String category() throws org.omg.WfBase.BaseException ;

    java.lang.String version() throws org.omg.WfBase.BaseException ;

}
