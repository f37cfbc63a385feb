/*
 * Container-managed entity bean for a formal parameter, built on WfVariable's stored fields plus
 * an IO mode and a mandatory flag. One create path takes every field as an argument. The other
 * copies the fields from a metamodel FormalParameter and also sets the IO mode and mandatory flag,
 * which the first path leaves unset. Both paths set a generated key first. The public getIOMode,
 * setIOMode, isMandatory and setMandatory wrap the abstract storage accessors, and setIOMode also
 * checks the value.
 */
package org.objectweb.cow.WorkflowModel;

import javax.ejb.CreateException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.RemoveException;

import org.objectweb.cow.WorkflowModel.exception.IOModeNotAllowed;
import org.objectweb.cow.WorkflowModel.metamodel.FormalParameter;
import org.objectweb.util.monolog.api.BasicLevel;
import org.objectweb.util.monolog.api.Logger;
import org.objectweb.util.monolog.api.LoggerFactory;
import org.objectweb.util.monolog.wrapper.log4j.MonologLoggerFactory;

/**
* In addition to other WAPI related attributes, WfFormalParameterBean CMP stores attributes for
* the WfEntity methods<p>
*  ioMode<br>
*  isMandatory<br>
* @see WfFormalParameter WfEntity
*/

public abstract class WfFormalParameterBean extends WfVariable implements EntityBean {
    private EntityContext ctx;

    private Logger logger = null;
    private static final boolean DEBUG_ON = true;

    /**
     * Returns null, as EJB requires of a CMP ejbCreate; the container builds the primary key from
     * the stored fields. The key comes from WfFormalParameterUtil.generateGUID, given this bean,
     * before any other field is set.
     */
    public String ejbCreate(String _container, String _id, String _name,
                            boolean _isArray, String _dataType, String _accessRight,
                            String _user, java.lang.Object _value, int _length,
                            String _description, String _containerType)
        throws CreateException {
        LoggerFactory loggerFactory= new MonologLoggerFactory();
        logger= loggerFactory.getLogger("org.objectweb.cow.WorkflowModel.WfFormalParameter");
        if (logger.isLoggable(BasicLevel.DEBUG))
            logger.log(BasicLevel.DEBUG,"ejbCreate");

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
        return null;
    }

   /**
    * EJB pairs each ejbCreate with an ejbPostCreate of the same arguments; nothing needs doing
    * after creation here.
    */
   public void ejbPostCreate(String _container, String _id, String _name,
			     boolean _isArray, String _dataType, String _accessRight,
			     String _user, java.lang.Object _value, int _length, String _description,
                             String _containerType)
    {
    }

    /**
     * _attribute must not be null, since every field is read from it. The IO mode goes through
     * set_ioMode directly, so the IN/OUT/INOUT check in setIOMode does not apply on this path.
     */
    public String ejbCreate(FormalParameter _attribute, String _container)
        throws CreateException {

        LoggerFactory loggerFactory= new MonologLoggerFactory();
        logger= loggerFactory.getLogger("org.objectweb.cow.WorkflowModel.WfFormalParameter");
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
        set_ioMode(_attribute.getIOMode());
        set_mandatory(_attribute.isMandatory());
        return null;
    }

   public void ejbPostCreate(FormalParameter _attribute, String _container)
    {
    }



    public String getIOMode() {
        return get_ioMode();
    }
    /**
     * A null _ioMode throws NullPointerException from the first equals call. A rejected value
     * leaves the stored mode unchanged.
     */
    public void setIOMode(String _ioMode) throws IOModeNotAllowed {
        // only IN, OUT and INOUT are accepted
        if ( !_ioMode.equals("IN") && !_ioMode.equals("OUT") && !_ioMode.equals("INOUT") )
            throw new IOModeNotAllowed();
        set_ioMode(_ioMode);
    }

    public boolean isMandatory() {
        return get_mandatory();
    }

    public void setMandatory(boolean _mandatory) {
        set_mandatory(_mandatory);
    }



    /**
     * Storage accessors that the container implements for the ioMode and mandatory fields.
     */
    public abstract String get_ioMode();
    public abstract void set_ioMode(String value);
    public abstract boolean get_mandatory();
    public abstract void set_mandatory(boolean value);

    public void setEntityContext(EntityContext entityContext) {
        ctx = entityContext;
    }
    public void unsetEntityContext() {
        ctx = null;
    }

    public void ejbRemove() throws RemoveException {
    }

    /**
     * Creates a new logger because ejbPassivate clears it; unlike ejbCreate, this logs nothing.
     */
    public void ejbActivate() {
        LoggerFactory loggerFactory= new MonologLoggerFactory();
        logger= loggerFactory.getLogger("org.objectweb.cow.WorkflowModel.WfFormalParameter");
    }

    public void ejbPassivate() {
        logger= null;
    }

    public void ejbLoad() {
    }

    public void ejbStore() {
    }

}
