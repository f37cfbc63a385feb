/*
 * Stores an activity model as a container-managed entity keyed by a String, holding the model text
 * and an ancestor. WfActivityMgrBean finds one by primary key and reads its text through getModel
 * to build its signatures.
 */
package org.objectweb.cow.WorkflowModel;

import javax.ejb.CreateException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.RemoveException;

import org.objectweb.util.monolog.api.BasicLevel;
import org.objectweb.util.monolog.api.Logger;
import org.objectweb.util.monolog.api.LoggerFactory;
import org.objectweb.util.monolog.wrapper.log4j.MonologLoggerFactory;

/**
 * Entity bean that persists an activity model.
 * 
 * @ejb:bean name="WfActivityModel" 
 *           display-name="WfActivityModel bean"
 *           type="CMP" cmp-version="2.x" local-jndi-name="wfActivityModelHome_L"
 * @ejb:pk class="String"
 *
 * @jboss:table-name table-name="WF_ACTIVITY_MODEL"
 *
 */
public abstract class WfActivityModelBean extends WfModel implements EntityBean {
	
    /** Reference to workflow EJB context */
    private EntityContext ctx;
    /**
     * The logger is not persistent state: ejbCreate and ejbActivate create it, and ejbPassivate
     * drops it.
     */
    private Logger logger=null;
    private static final boolean DEBUG_ON=true;
    
    /**
     * Activity model factory.
     *
     * @throws CreateException
     *
     * @ejb:create-method
     */  
    public String ejbCreate(String key, String model,String ancestor) throws CreateException {
	LoggerFactory lf=new MonologLoggerFactory() ;
	logger=lf.getLogger("org.objectweb.cow.WorkflowModel.WfActivityModel");
		
	if (logger.isLoggable(BasicLevel.DEBUG))
	    logger.log(BasicLevel.DEBUG, "ejbCreate"); 
				
	setKey(key);
	setModel(model);
	setAncestor(ancestor);
		
	// With container-managed persistence ejbCreate returns null, and the container takes the
	// primary key from the key field set above.
	return null;
    }

    public void ejbPostCreate(String key, String model,String ancestor) {
    }

    //-------------------------------------------------------------------------------
    // Required methods
	
    public void ejbRemove() throws RemoveException {
    }

    public void setEntityContext(EntityContext ctx) {
	this.ctx = ctx;
    }

    public void unsetEntityContext() {
	this.ctx = null;
    }

    public void ejbActivate() {
	LoggerFactory lf=new MonologLoggerFactory() ;
	logger=lf.getLogger("org.objectweb.cow.WorkflowModel.WfActivityModel");

    }

    public void ejbPassivate() {
	// Releases the logger so a passivated instance holds none; ejbActivate builds it again.
	logger=null;
    }

    public void ejbLoad() {  
    }

    public void ejbStore() {}

}
