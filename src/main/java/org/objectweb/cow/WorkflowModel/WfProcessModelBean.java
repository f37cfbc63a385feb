/*
 * Container-managed entity bean holding a process model: a key, the model text and an ancestor,
 * stored through the setters it inherits. WfProcessMgrBean.ejbPostCreate finds the model whose key
 * equals the manager's name and links it, and the manager's getModel reads the text back through
 * this bean.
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

public abstract class WfProcessModelBean 
    extends WfModel
    implements EntityBean {

    private EntityContext ctx;
    private Logger logger = null;
    private static final boolean DEBUG_ON = true;
    
    /**
     * ejbCreate method
     *
     * @param key  the process def key
     * @param model  the process model
     * @param ancestor  the process model ancestor
     */
    public String ejbCreate(String key, String model, String ancestor) throws CreateException {
      
      LoggerFactory loggerFactory = new MonologLoggerFactory();
      logger = loggerFactory.getLogger ("org.objectweb.cow.WorkflowModel.WfProcessModelBean");
      if (logger.isLoggable(BasicLevel.DEBUG))
	    logger.log(BasicLevel.DEBUG, "ejbCreate" );
      
      setKey(key);
      setModel(model);
      setAncestor(ancestor);
      // Under container-managed persistence ejbCreate returns null; the container builds the
      // primary key from the key field set above.
      return null;
    }

    public void ejbPostCreate(String key, String model, String ancestor) {
    }
    public void ejbRemove() throws RemoveException {
    }
    public void setEntityContext(EntityContext ctx) {
	this.ctx = ctx;
    }
    public void unsetEntityContext() {
	ctx = null;
    }
    public void ejbActivate() {
	LoggerFactory loggerFactory = new MonologLoggerFactory();
	logger = loggerFactory.getLogger ("org.objectweb.cow.WorkflowModel.WfProcessModelBean");
    }
    /**
     * The logger is dropped on passivation and rebuilt in ejbActivate, since it is not persistent
     * state.
     */
    public void ejbPassivate() {
	logger = null;	
    }
    public void ejbLoad() {
    }
    public void ejbStore() {
    }
}
