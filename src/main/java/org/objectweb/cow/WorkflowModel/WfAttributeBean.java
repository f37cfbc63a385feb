package org.objectweb.cow.WorkflowModel;

import javax.ejb.CreateException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.RemoveException;

import org.objectweb.cow.WorkflowModel.metamodel.Attribute;
import org.objectweb.util.monolog.api.BasicLevel;
import org.objectweb.util.monolog.api.Logger;
import org.objectweb.util.monolog.api.LoggerFactory;
import org.objectweb.util.monolog.wrapper.log4j.MonologLoggerFactory;

/**
* WfAttributeBean CMP stores an attribute (a workflow relevant data) of a process, an activity
* or a work item: the container key and its type (PROCESS, ACTIVITY or WORKITEM), the attribute
* id, name, data type, value, access rights, user, length and description.
* @see WfVariable
*/

public abstract class WfAttributeBean extends WfVariable implements EntityBean {
    private EntityContext ctx;

    /**
     * The logger is null while the bean is passivated. ejbCreate and ejbActivate build it again.
     */
    private Logger logger = null;

    /**
     * Container-managed create: it returns null in place of the primary key. The key is generated,
     * so it is not the attribute id.
     */
    public String ejbCreate(String _container, String _id, String _name,
                            boolean _isArray, String _dataType, String _accessRight,
                            String _user, java.lang.Object _value, int _length,
                            String _description, String _containerType)
        throws CreateException {
        LoggerFactory loggerFactory= new MonologLoggerFactory();
        logger= loggerFactory.getLogger("org.objectweb.cow.WorkflowModel.WfAttribute");
        if (logger.isLoggable(BasicLevel.DEBUG))
            logger.log(BasicLevel.DEBUG,"ejbCreate");

        // The key is a GUID, so the attribute id does not need to be unique across containers.
        // findByContainerAndAttributeId finds an attribute by container and id together.
        setKey ( WfFormalParameterUtil.generateGUID(this) );
        setContainer(_container) ;
        setId(_id);
        setName(_name);
        setIsArray(_isArray);
        setDataType(_dataType);
        setAccessRight(_accessRight);
        setUser(_user);
        setValue(_value);
        setLength(_length);
        setDescription(_description);
        setContainerType(_containerType);
        // CMP entity beans must return null here. The container builds the primary key from the
        // key field set above.
        return null;
    }

   /**
    * This method does nothing, but it must exist with the same parameters as the matching
    * ejbCreate.
    */
   public void ejbPostCreate(String _container, String _id, String _name,
			     boolean _isArray, String _dataType, String _accessRight,
			     String _user, java.lang.Object _value, int _length, String _description,
                             String _containerType)
    {
    }

    /**
     * Copies every field from the metamodel Attribute; the container is the key of the process,
     * activity or work item that holds it.
     */
    public String ejbCreate(Attribute _attribute, String _container)
        throws CreateException {

        LoggerFactory loggerFactory= new MonologLoggerFactory();
        logger= loggerFactory.getLogger("org.objectweb.cow.WorkflowModel.WfAttribute");
        if (logger.isLoggable(BasicLevel.DEBUG))
            logger.log(BasicLevel.DEBUG,"ejbCreate");

        setKey ( WfFormalParameterUtil.generateGUID(this) );
        setContainer(_container) ;
        setId(_attribute.getId());
        setName(_attribute.getName());
        setIsArray(_attribute.getIsArray());
        setDataType(_attribute.getDataType());
        setAccessRight(_attribute.getAccessRight());
        setUser(_attribute.getUser());
        setValue(_attribute.getValue());
        setLength(_attribute.getLength());
        setDescription(_attribute.getDescription());
        setContainerType(_attribute.getContainerType());
        return null;
    }

   public void ejbPostCreate(Attribute _attribute, String _container)
    {
    }

    /**
     * The entity context is held from setEntityContext until unsetEntityContext clears it.
     */
    public void setEntityContext(EntityContext entityContext) {
        ctx = entityContext;
    }
    public void unsetEntityContext() {
        ctx = null;
    }

    /**
     * Removal needs no cleanup in the bean, because the container deletes the persistent state.
     */
    public void ejbRemove() throws RemoveException {
    }

    /**
     * The logger is recreated on activation because ejbPassivate sets it to null.
     */
    public void ejbActivate() {
        LoggerFactory loggerFactory= new MonologLoggerFactory();
        logger= loggerFactory.getLogger("org.objectweb.cow.WorkflowModel.WfAttribute");
    }

    public void ejbPassivate() {
        // The logger is cleared here and rebuilt in ejbActivate, so the instance holds no logger
        // while pooled.
        logger= null;
    }

    /**
     * Empty because the container loads and stores the CMP fields itself.
     */
    public void ejbLoad() {
    }

    public void ejbStore() {
    }

}
