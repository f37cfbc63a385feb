/*
 * Local home for activity managers.
 */
package org.objectweb.cow.WorkflowModel;

import javax.ejb.EJBLocalHome;

public interface WfActivityMgrLocalHome extends EJBLocalHome {
    public static String COMP_NAME="java:comp/env/ejb/WfActivityMgrLocal";
    public static String JNDI_NAME="wfActivityMgrHome_L";
    
    /**
     * name must be the primary key of an existing WfActivityModel, otherwise the bean's
     * ejbPostCreate throws EJBException.
     */
    public WfActivityMgrLocal create(String name, String description, String category, String version) throws javax.ejb.CreateException ;
    
    public java.util.Collection findAll() throws javax.ejb.FinderException ;
    
    public java.util.Collection findByName(String name) throws javax.ejb.FinderException ;

    public WfActivityMgrLocal findByPrimaryKey( java.lang.String someKey ) throws javax.ejb.FinderException;

}
