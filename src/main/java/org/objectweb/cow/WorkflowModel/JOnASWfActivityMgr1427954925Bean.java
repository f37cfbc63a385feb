package org.objectweb.cow.WorkflowModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.ejb.CreateException;
import javax.ejb.DuplicateKeyException;
import javax.ejb.EJBException;
import javax.ejb.EntityContext;
import javax.ejb.FinderException;
import javax.ejb.NoSuchObjectLocalException;
import javax.ejb.ObjectNotFoundException;
import javax.ejb.RemoveException;
import javax.transaction.SystemException;
import javax.transaction.Transaction;

import jorm.WfActivityMgrAccessor;

import org.objectweb.jonas_ejb.container.JEntityContext;
import org.objectweb.jonas_ejb.container.JEntityFactory;
import org.objectweb.jonas_ejb.container.JEntitySwitch;
import org.objectweb.jonas_ejb.container.TraceEjb;
import org.objectweb.jonas_ejb.container.jorm.Coder;
import org.objectweb.jonas_ejb.container.jorm.MedorFactory;
import org.objectweb.jonas_ejb.container.jorm.PObject;
import org.objectweb.jonas_ejb.container.jorm.PObjectHome;
import org.objectweb.jonas_ejb.container.jorm.Set;
import org.objectweb.jonas_ejb.lib.JavaType;
import org.objectweb.jorm.api.PAccessor;
import org.objectweb.jorm.api.PBinding;
import org.objectweb.jorm.api.PClassMapping;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.api.PExceptionExistingDSI;
import org.objectweb.jorm.api.PExceptionIO;
import org.objectweb.jorm.naming.api.PBinder;
import org.objectweb.jorm.naming.api.PExceptionExistingName;
import org.objectweb.jorm.naming.api.PExceptionNaming;
import org.objectweb.jorm.naming.api.PName;
import org.objectweb.jorm.naming.api.PNamingContext;
import org.objectweb.jorm.type.api.PTypeSpace;
import org.objectweb.medor.api.MedorException;
import org.objectweb.medor.expression.lib.BasicParameterOperand;
import org.objectweb.medor.tuple.api.TupleCollection;
import org.objectweb.util.monolog.api.BasicLevel;

/**
 * Container-generated JORM persistence layer of the WfActivityMgr entity bean.
 */
public class JOnASWfActivityMgr1427954925Bean
        extends
          WfActivityMgrBean
        implements
          PAccessor,
          WfActivityMgrAccessor {

    // Begin container fields definition //

    // Container fields
    private String idWfActivityMgr;
    private int activity_mgr_state;
    private String category;
    private String description;
    private String name;
    private String version;

    // CMR wfActivityModel and CMR field
    private WfActivityModelLocal wfActivityModel = null;
    private PName wfActivityModelPName = null;

    // CMR _activities and CMR field
    private Set _activities = null;
    private boolean _activitiesloaded = false;
    private PName _activitiesPName = null;

    // EntityContext reference
    protected JEntityContext ejbContext = null;

    // EntityFactory reference
    private MedorFactory factory = null;

    // End container fields definition //

    /**
     * This flag is true while the primary key field may be set (only during the call of
     * ejbCreate).
     */
    private boolean setPkAllowed = false;

    @Override
    public String getIdWfActivityMgr() {
        return idWfActivityMgr;
    }

    @Override
    public void setIdWfActivityMgr(String value) {
        // The key is fixed once the bean is created.
        if (setPkAllowed == false) {
            throw new IllegalStateException("Must not reset a primary key value(idWfActivityMgr field)");
        }
        ejbContext.setDirty(true);
        idWfActivityMgr = value;
    }

    /**
     * Method used by the medor api jorm to retrieve the field's value.
     * 
     * @return the value of the field.
     */
    public String paGetIdWfActivityMgr() {
        return idWfActivityMgr;
    }

    /**
     * Method used by the medor api jorm to set the field's value.
     * 
     * @param v
     *            the new value of the field.
     */
    public void paSetIdWfActivityMgr(String v) {
        idWfActivityMgr = v;
    }

    @Override
    public int getActivity_mgr_state() {
        return activity_mgr_state;
    }

    @Override
    public void setActivity_mgr_state(int value) {
        ejbContext.setDirty(true);
        activity_mgr_state = value;
    }

    /**
     * Method used by the medor api jorm to retrieve the field's value.
     * 
     * @return the value of the field.
     */
    public int paGetActivity_mgr_state() {
        return activity_mgr_state;
    }

    /**
     * Method used by the medor api jorm to set the field's value.
     * 
     * @param v
     *            the new value of the field.
     */
    public void paSetActivity_mgr_state(int v) {
        activity_mgr_state = v;
    }

    @Override
    public String getCategory() {
        return category;
    }

    @Override
    public void setCategory(String value) {
        ejbContext.setDirty(true);
        category = value;
    }

    /**
     * Method used by the medor api jorm to retrieve the field's value.
     * 
     * @return the value of the field.
     */
    public String paGetCategory() {
        return category;
    }

    /**
     * Method used by the medor api jorm to set the field's value.
     * 
     * @param v
     *            the new value of the field.
     */
    public void paSetCategory(String v) {
        category = v;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public void setDescription(String value) {
        ejbContext.setDirty(true);
        description = value;
    }

    /**
     * Method used by the medor api jorm to retrieve the field's value.
     * 
     * @return the value of the field.
     */
    public String paGetDescription() {
        return description;
    }

    /**
     * Method used by the medor api jorm to set the field's value.
     * 
     * @param v
     *            the new value of the field.
     */
    public void paSetDescription(String v) {
        description = v;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String value) {
        ejbContext.setDirty(true);
        name = value;
    }

    /**
     * Method used by the medor api jorm to retrieve the field's value.
     * 
     * @return the value of the field.
     */
    public String paGetName() {
        return name;
    }

    /**
     * Method used by the medor api jorm to set the field's value.
     * 
     * @param v
     *            the new value of the field.
     */
    public void paSetName(String v) {
        name = v;
    }

    @Override
    public String getVersion() {
        return version;
    }

    @Override
    public void setVersion(String value) {
        ejbContext.setDirty(true);
        version = value;
    }

    /**
     * Method used by the medor api jorm to retrieve the field's value.
     * 
     * @return the value of the field.
     */
    public String paGetVersion() {
        return version;
    }

    /**
     * Method used by the medor api jorm to set the field's value.
     * 
     * @param v
     *            the new value of the field.
     */
    public void paSetVersion(String v) {
        version = v;
    }

    // Begin CMR field wfActivityModel //

    /**
     * Loads the related bean of the CMR field wfActivityModel from its PName if it is
     * not loaded yet.
     */
    private void loadCMRWfActivityModel() {
        // if the related bean is not loaded then resolve it from its PName
        if (wfActivityModel == null) {

            try {
                // A null or null-valued PName yields null, so an absent relation loads as null and
                // is looked up again on the next access.
                wfActivityModel = (WfActivityModelLocal) getPObject(wfActivityModelPName, true);
            } catch (PException e) {
                TraceEjb.logger.log(BasicLevel.ERROR, "impossible to load the reference", e);
                throw new EJBException("Impossible to load the reference", e);
            }
        }
    }

    /**
     * This method remove the coherence relation between the bean and the field
     * <ul>
     * <li>the field is set to null</li>
     * <li>the PName of the field is reset</li>
     * <li>the bean is dirted</li>
     * </ul>
     */
    private void clearWfActivityModel() throws RemoveException {
        // load the field if necessary
        loadCMRWfActivityModel();
        // The related bean is told to drop its back reference before this side is cleared.
        if (wfActivityModel != null) {
            // remove the relation
            ((JOnASWfActivityModelCoherenceHelper) wfActivityModel)
                    .jonasSetJonasCMRWfActivityMgr_to_WfActivityModel(null);
        }
        // Dropping the PName makes the next paGetWfActivityModel write a null PName.
        ejbContext.setDirty(true);
        wfActivityModelPName = null;
        wfActivityModel = null;
    }

    /**
     * This method returns the value of the field
     * 
     * @return the value of the field or <tt>null</tt> if the relation doesn't exist
     */
    @Override
    public WfActivityModelLocal getWfActivityModel() {
        TraceEjb.coherence.log(BasicLevel.DEBUG, "wfActivityModel=" + wfActivityModel);
        // debug the value of the PName
        TraceEjb.coherence.log(BasicLevel.DEBUG, "wfActivityModelPName=" + wfActivityModelPName);
        if (wfActivityModelPName != null) {
            TraceEjb.interp.log(BasicLevel.DEBUG, "wfActivityModelPName.isNull(): " + wfActivityModelPName.isNull());
        }
        // if necessary then load the CMR field
        loadCMRWfActivityModel();

        TraceEjb.coherence.log(BasicLevel.DEBUG, "return " + wfActivityModel);
        return wfActivityModel;
    }

    /**
     * This method set the field to an item.
     * 
     * @param _wfActivityModel
     *            It is the reference of the object which will be linked with the current
     *            bean. If <code>_wfActivityModel</code> is <tt>null</tt> then the
     *            current relation is removed.
     */
    @Override
    public void setWfActivityModel(final WfActivityModelLocal _wfActivityModel) {
        // if the CMR field is loaded
        loadCMRWfActivityModel();
        // update the coherence
        if (_wfActivityModel != null) {
            // get the bean currently linked to the parameter
            JOnASWfActivityMgrCoherenceHelper tmp0;
            // A related bean that no longer exists is reported as an invalid argument.
            try {
                tmp0 = ((JOnASWfActivityModelCoherenceHelper) _wfActivityModel)
                        .jonasGetJonasCMRWfActivityMgr_to_WfActivityModel();
            } catch (NoSuchObjectLocalException ex) {
                throw new IllegalArgumentException(ex.getMessage());
            }

            // The relation is one-to-one: the bean that currently owns the parameter loses its
            // link before it is given to this bean.
            if (tmp0 != null) {
                TraceEjb.coherence.log(BasicLevel.DEBUG,
                        "Remove the relation of the bean which references the parameter" + tmp0);

                try {
                    tmp0.jonasSetWfActivityModel(null);
                } catch (Exception e) {
                    throw new EJBException(
                            "impossible to remove the relation of the bean which references the parameter",
                            e);
                }
            }
            TraceEjb.coherence.log(BasicLevel.DEBUG, "link the parameter to the current bean");

            // link the bean
            JOnASWfActivityMgrCoherenceHelper tmp1;
            // The local object is preferred as the back reference; the remote object is used only
            // when no local one exists.
            tmp1 = (JOnASWfActivityMgrCoherenceHelper) ejbContext.get2EJBLocalObject();
            if (tmp1 == null) {
                // if the object is not a localejbobject then its an ejbobject
                tmp1 = (JOnASWfActivityMgrCoherenceHelper) ejbContext.getEJBObject();
            }
            ((JOnASWfActivityModelCoherenceHelper) _wfActivityModel)
                    .jonasSetJonasCMRWfActivityMgr_to_WfActivityModel(tmp1);
        }
        // The previous related bean loses its back reference; if it is the same bean as the
        // parameter, its back reference is also cleared here.
        if (wfActivityModel != null) {
            // break the old relation
            ((JOnASWfActivityModelCoherenceHelper) wfActivityModel)
                    .jonasSetJonasCMRWfActivityMgr_to_WfActivityModel(null);
        }
        // if the new field value is different than the old one then an update
        // is necessary
        if (_wfActivityModel == null || !_wfActivityModel.equals(wfActivityModel)) {
            ejbContext.setDirty(true);
            wfActivityModelPName = null;
            // update the CMR field
            wfActivityModel = _wfActivityModel;
        }
        // debug the final bean
        TraceEjb.coherence.log(BasicLevel.DEBUG, "end: wfActivityModel=" + wfActivityModel);
        TraceEjb.coherence.log(BasicLevel.DEBUG, "end: wfActivityModelPName=" + wfActivityModelPName);
    }

    // Methods for the low level of the PAccessor interface

    /**
     * Method used by the medor api jorm to retrieve the pname of the CMR field the
     * property wfActivityModel.
     * 
     * @param ctx
     *            invoker
     * @return the related value of the CMR field wfActivityModel.
     * @throws PExceptionIO
     *             for an input/output error.
     */
    public PName paGetWfActivityModel(Object ctx)
            throws PExceptionIO {
        TraceEjb.coherence.log(BasicLevel.DEBUG,
                "wfActivityModelPName=" + wfActivityModelPName);
        TraceEjb.coherence.log(BasicLevel.DEBUG, "wfActivityModel=" + wfActivityModel);
        // A cleared PName is rebuilt from the loaded related bean, or set to the coder's null
        // PName when there is none, so JORM never receives a Java null.
        if (wfActivityModelPName == null) {
            // if the CMR exists it's possible to write down its
            // pname, otherwise a null pname is used
            if (wfActivityModel != null) {
                wfActivityModelPName = ((PObject) wfActivityModel).getPName();
            } else {
                wfActivityModelPName = factory.getPNameCoder("wfActivityModel").getNull();
            }
        }
        TraceEjb.coherence.log(BasicLevel.DEBUG, "return " + wfActivityModelPName);
        return wfActivityModelPName;
    }

    /**
     * Method used by the medor api jorm to set the pname of the CMR field the property
     * wfActivityModel.
     * 
     * @param factory
     *            invoker
     * @param v
     *            the pname of the CMR field wfActivityModel.
     * @throws PExceptionIO
     *             for an input/output error.
     */
    public void paSetWfActivityModel(PName v, Object factory)
            throws PExceptionIO {
        TraceEjb.coherence.log(BasicLevel.DEBUG, "");
        // The cached bean is dropped so the next access resolves the new PName.
        wfActivityModel = null;
        wfActivityModelPName = v;
        TraceEjb.coherence.log(BasicLevel.DEBUG, "wfActivityModelPName: " + wfActivityModelPName);
        if (wfActivityModelPName != null) {
            TraceEjb.coherence.log(BasicLevel.DEBUG, "wfActivityModelPName.isNull(): " + wfActivityModelPName.isNull());
        }
    }

    /**
     * Method used by the low level part of the bean in order to update the reference of
     * the CMR field.
     * 
     * @return the reference of the Coherence Helper interface of the related bean.
     */
    public JOnASWfActivityModelCoherenceHelper jonasGetWfActivityModel() {
        loadCMRWfActivityModel();
        TraceEjb.coherence.log(BasicLevel.DEBUG, "return " + wfActivityModel);
        return (JOnASWfActivityModelCoherenceHelper) wfActivityModel;
    }

    /**
     * Method called by the Coherence Helper interface of the related bean in order to
     * update the cmr field value. The low level must avoid to notify the related bean of
     * this change.
     * 
     * @param _wfActivityModel
     *            the new value.
     */
    public void jonasSetWfActivityModel(final JOnASWfActivityModelCoherenceHelper _wfActivityModel) {
        TraceEjb.coherence.log(BasicLevel.DEBUG, "");
        // Setting the same bean again changes nothing and keeps the bean clean.
        if (_wfActivityModel != null && _wfActivityModel.equals(wfActivityModel)) {
            return;
        }
        ejbContext.setDirty(true);
        wfActivityModelPName = null;
        wfActivityModel = (WfActivityModelLocal) _wfActivityModel;
    }

    // End CMR field wfActivityModel //

    // Begin CMR Collection _activities //

    // Methods for the medor api and the generation of finder and select methods

    /**
     * Method used by the jorm package in order to fill a collection of related values.
     */
    private void loadGC_activities() {
        if (_activitiesloaded == false) { // if the CMR field is not loaded then
            try {
                _activities.read(_activitiesPName, null);
                _activitiesloaded = true;
            } catch (PException e) {
                TraceEjb.logger.log(BasicLevel.ERROR, "impossible to load the CMR field", e);
                throw new EJBException("Impossible to load the CMR field", e);
            }
        }// the collection is already loaded
    }
    /**
     * This method returns a collection of related values.
     * 
     * @return the value of the CMR field.
     */
    @Override
    public Collection get_activities() {
        // Trace
        TraceEjb.coherence.log(BasicLevel.DEBUG, "_activities=" + _activities);
        TraceEjb.coherence.log(BasicLevel.DEBUG, "_activitiesPName=" + _activitiesPName);
        if (_activitiesPName != null) {
            TraceEjb.interp.log(BasicLevel.DEBUG, "_activitiesPName.isNull(): " + _activitiesPName.isNull());
        }
        loadGC_activities();
        TraceEjb.coherence.log(BasicLevel.DEBUG, "return " + _activities);
        // return the compliant collection of values
        return _activities;
    }

    /**
     * This method reinitialize a collection of related values.
     * 
     * @param _activities
     *            a value of the CMR field.
     */
    @Override
    public void set_activities(final Collection _activities) {
        // A multivalued relation can be emptied but never set to null.
        if (_activities == null) {
            throw new IllegalArgumentException("Assign a null value to a multivalued relationship");
        }
        // if the CMR field is not loaded then
        loadGC_activities();
        // Passing the collection returned by get_activities is a no-op; otherwise the content is
        // replaced, with each add notifying the related bean.
        if (_activities != this._activities) {
            // a different collection is assigned, it's a full updated
            ejbContext.setDirty(true);
            this._activities.clear();
            Iterator it = _activities.iterator();
            while (it.hasNext()) {
                this._activities.add(it.next());
            }
        }
        TraceEjb.coherence.log(BasicLevel.DEBUG, "end: _activities=" + this._activities);
        TraceEjb.coherence.log(BasicLevel.DEBUG, "end: _activitiesPName=" + _activitiesPName);
    }

    /**
     * Method used by the medor api jorm in order to retrieve the pname of the field
     * _activities.
     * 
     * @param conn
     *            invoker
     * @return pname of the CMR field _activities.
     * @throws PExceptionIO
     *             for an input/output error.
     */
    public PName paGet_activities(Object conn)
            throws PExceptionIO {
        TraceEjb.coherence.log(BasicLevel.DEBUG, "_activitiesPName=" + _activitiesPName);
        TraceEjb.coherence.log(BasicLevel.DEBUG, "_activities=" + _activities);
        // load the old value
        if (_activitiesPName == null) {
            // The collection's PName is created lazily from this bean's own PName the first time
            // JORM asks for it.
            try {
                // export the bean in the PNameManager
                _activitiesPName = ((PNamingContext) factory.getPNameCoder("_activities")).export(
                        conn,
                        _activities.gcGetPBinding(),
                        ((PBinding) ejbContext.getEntitySwitch()).getPName());
            } catch (PExceptionIO e) {
                throw e;
            } catch (PException e) {
                throw new PExceptionIO(e, "Impossible to fetch a PName of the '_activities' field");
            }
        }
        TraceEjb.coherence.log(BasicLevel.DEBUG, "return " + _activitiesPName);
        return _activitiesPName;
    }

    /**
     * Method used by the medor api jorm in order to set the pname of the field _activities.
     * 
     * @param pname
     *            a new pname of the CMR field _activities.
     * @param factory
     *            invoker
     */
    public void paSet_activities(PName pname, Object factory)
            throws PExceptionIO {
        TraceEjb.coherence.log(BasicLevel.DEBUG, "");
        _activitiesPName = pname;
        TraceEjb.coherence.log(BasicLevel.DEBUG, "_activitiesPName: " + _activitiesPName);
        if (_activitiesPName != null) {
            TraceEjb.coherence.log(BasicLevel.DEBUG, "_activitiesPName.isNull(): " + _activitiesPName.isNull());
        }
    }

    // Methods for the high level of the PAccessor interface

    /**
     * Method used by the high level part of the bean in order to retrieve the value of the
     * field _activities. The CMR field is loaded if necessary.
     * 
     * @return the value of the CMR field _activities.
     */
    public Collection jonasGet_activities() {
        TraceEjb.coherence.log(BasicLevel.DEBUG, "return " + _activities);
        // load the value
        loadGC_activities();
        return _activities;
    }

    /**
     * Method used by the Coherence Helper interface of the related bean in order to
     * reinitialize a collection of related values (this method is not used by a bean to
     * update a CMR field). The low level must avoid to notify the related bean of this
     * change.
     * 
     * @param _activities
     *            a collection of related values.
     */
    public void jonasSet_activities(Collection _activities) {
        TraceEjb.coherence.log(BasicLevel.DEBUG, "");
        if (_activities == null) {
            throw new IllegalArgumentException("Assign a null value to a relationship");
        }
        // if the CMR field is not loaded
        loadGC_activities();
        if (_activities != this._activities) {
            // a different collection is assigned, it's a full updated
            ejbContext.setDirty(true);
            this._activities.clear();
            Iterator it = _activities.iterator();
            while (it.hasNext()) {
                // The false argument adds without notifying the related bean, since that bean is
                // the caller.
                this._activities.add(it.next(), false);
            }
        }
        TraceEjb.coherence.log(BasicLevel.DEBUG, "END");
    }

    /**
     * Method used by the Coherence Helper interface of the related bean in order to add a
     * value into the collection of related values (this method is not used by a bean to
     * add a value into a CMR collection). The low level must avoid to notify the related
     * bean of this change.<br>
     */
    public void jonasAdd_activities(JOnASWfActivityCoherenceHelper obj) {
        TraceEjb.coherence.log(BasicLevel.DEBUG, "");

        // load the CMR field
        loadGC_activities();
        // insert the value

        _activities.add(obj, false);

    }

    /**
     * Method used by the Coherence Helper interface of the related bean in order to remove
     * a value from the collection of related values (this method is not used by a bean to
     * remove a value from a CMR collection). The low level must avoid to notify the
     * related bean of this change.
     * 
     * @param obj
     *            the related item.
     */
    public void jonasRemove_activities(JOnASWfActivityCoherenceHelper obj) {
        TraceEjb.coherence.log(BasicLevel.DEBUG, "");
        // load the CMR field
        loadGC_activities();
        // remove the value
        _activities.remove(obj, false);
    }

    /**
     * This method is called when a field instance of the collection has been written.
     * 
     * @param obj
     *            the collection element.
     */
    public void jonasElemWritten_activities(JOnASWfActivityCoherenceHelper obj) {
        // do nothing
    }

    // Standard ejb methods

    @Override
    public void ejbPostCreate(
            final java.lang.String _wfActivityModelPName,
            final java.lang.String _idWfActivityMgr,
            final java.lang.String _version,
            final java.lang.String _name) {
        TraceEjb.interp.log(BasicLevel.DEBUG, "differed writing at create");
        super.ejbPostCreate(
                _wfActivityModelPName,
                _idWfActivityMgr,
                _version,
                _name);

        Object cnx = null;

        PBinding pb = ((PBinding) ejbContext.getEntitySwitch());
        try {
            cnx = factory.getConnection(null);
            // Write the object
            pb.write(cnx, this);
            // The whole state, including CMR fields set in ejbPostCreate, has just been written,
            // so the bean is marked clean to keep ejbStore from writing it again.
            ejbContext.setDirty(false);
        } catch (Exception e) {
            TraceEjb.logger.log(BasicLevel.ERROR, "Failed to create bean: ", getInnerException(e));
            throw new EJBException("Failed to create bean: " + getInnerException(e).getMessage());
        } finally {
            try {
                if (cnx != null) {
                    factory.releaseConnection(cnx);
                }
            } catch (Exception e) {
                TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to release connection", e);
            }
        }
    }

    /**
     * Initializes the fields, calls the bean's ejbCreate and exports the new bean.
     * 
     * @return the PName of the created bean.
     * @throws CreateException
     *             if the bean cannot be created.
     */
    public PName _ejbCreate(
            final java.lang.String _wfActivityModelPName,
            final java.lang.String _idWfActivityMgr,
            final java.lang.String _version,
            final java.lang.String _name)
            throws CreateException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        // Fixe the default value of each field
        idWfActivityMgr = null;
        activity_mgr_state = 0;
        category = null;
        description = null;
        name = null;
        version = null;
        // init the CMR field
        jonasSetWfActivityModel(null);
        // The relation set is reused across instances, so it is emptied and its PName dropped; the
        // PName is exported again on first store or on paGet_activities.
        _activities.reset();
        _activitiesPName = null;

        // call the callback for the user
        setPkAllowed = true;

        super.ejbCreate(
                _wfActivityModelPName,
                _idWfActivityMgr,
                _version,
                _name);
        // The primary key may only be set inside the user's ejbCreate; from here on
        // setIdWfActivityMgr throws IllegalStateException. If ejbCreate throws, the flag stays
        // true until the next setEntityContext or ejbActivate resets it.
        setPkAllowed = false;
        PBinding pb = ((PBinding) ejbContext.getEntitySwitch());
        TraceEjb.interp.log(BasicLevel.DEBUG, "pb=" + pb);
        Object cnx = null;
        try {
            cnx = factory.getConnection(null);
            // export the object
            pb.export(cnx, JavaType.toObject(getIdWfActivityMgr()));
            TraceEjb.interp.log(BasicLevel.DEBUG, "PName=" + pb.getPName());
            return pb.getPName();
        } catch (PExceptionExistingDSI e) {
            // Both an existing data store identifier and an existing name mean the key is already
            // used, so each maps to DuplicateKeyException.
            throw new DuplicateKeyException(e.getMessage());
        } catch (PExceptionExistingName e) {
            throw new DuplicateKeyException(e.getMessage());
        } catch (PExceptionNaming e) {
            // the pk fields have not been initialized
            throw new CreateException(
                    "The pk fields has not been initialized the ejbCreate method of the bean WfActivityMgr");
        } catch (Exception e) {
            TraceEjb.logger.log(BasicLevel.ERROR, "Failed to create bean: ", getInnerException(e));
            throw new CreateException("Failed to create bean: " + getInnerException(e).getMessage());
        } finally {
            try {
                if (cnx != null) {
                    factory.releaseConnection(cnx);
                }
            } catch (Exception e) {
                TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to release connection", e);
            }
        }
    }

    // Finder methods implementation //

    /**
     * Standard finder method implementation.<br>
     * Find the bean located with the primary key pk.
     */
    public PName ejbFindByPrimaryKey(String pk)
            throws javax.ejb.FinderException {
        // code the PName with the primary key field
        Coder coder = (Coder) ejbContext.getEntityFactory().getLocalHome();
        if (coder == null) {
            coder = (Coder) ejbContext.getEntityFactory().getHome();
        }
        PName pn = null;
        try {
            // The string key is turned into a PName by the local home when there is one, else by
            // the remote home.
            pn = coder.decode(pk);
        } catch (Exception e) {
            TraceEjb.logger.log(BasicLevel.ERROR, "Failed to decode the primary key:" + pk, e);
            throw new FinderException("Failed to decode the primary key:" + pk);
        }
        // call the standard finder method
        return ejbFindByPrimaryKey(pn);
    }

    /**
     * Standard finder method implementation.<br>
     * Find the bean located with the identifier pn.
     * 
     * @param pn
     *            the identifier.
     * @return the same value as pn.
     * @throws javax.ejb.FinderException
     */
    public PName ejbFindByPrimaryKey(PName pn)
            throws javax.ejb.FinderException {
        TraceEjb.interp.log(BasicLevel.DEBUG, pn);
        // get the entity switch
        PBinding pb = ((PBinding) ejbContext.getEntitySwitch());

        // Bind on the good Binding
        Object cnx = null;
        try {
            cnx = factory.getConnection(null);
            pb.bind(pn);
            // unbind and throw an ObjectNotFoundException if the object
            // does not exist in the database.
            if (pb.exist(cnx) == false) {
                TraceEjb.interp.log(BasicLevel.DEBUG, "Object not found in database (ejbFindByPrimaryKey(" + pn + "))");
                pb.unbind();
                throw new ObjectNotFoundException(
                        "Object not found in database (ejbFindByPrimaryKey(" + pn + "))");
            }
        } catch (ObjectNotFoundException e) {
            throw e;
        } catch (Exception e) {
            TraceEjb.logger.log(
                    BasicLevel.ERROR,
                    "Failed to find bean from database in ejbFindByPrimaryKey" + pn,
                    getInnerException(e));
            throw new FinderException("Failed to find bean from database in ejbFindByPrimaryKey");
        } finally {
            try {
                if (cnx != null) {
                    factory.releaseConnection(cnx);
                }
            } catch (Exception e) {
                TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to release connection", e);
            }
        }
        return pn;
    }

    /**
     * Finder method implementation.<br>
     * Find the beans whose name matches the given value.
     * 
     * @param name
     * @return a Collection of PName.
     * @throws javax.ejb.FinderException
     */
    public Collection ejbFindByName(String name)
            throws javax.ejb.FinderException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        TupleCollection tc = null;
        Collection fieldValues = null;
        Object cnx = null;
        try {
            BasicParameterOperand[] params = new BasicParameterOperand[1];
            // prepare the parameter
            params[0] = new BasicParameterOperand(PTypeSpace.STRING, "?1", name);
            // execute the request
            cnx = factory.getConnection(null);
            // The query is picked by the number the factory knows; it differs per finder and
            // select method.
            tc = factory.evaluate(cnx, 18, params);
            // load all primary keys of the bean
            fieldValues = new ArrayList();
            // An empty result yields an empty list rather than an exception.
            if (tc.isEmpty() == false) {
                int fieldCount = tc.getMetaData().getSize();
                do {
                    // get the current pname
                    Object tmp = tc.getTuple().getObject(fieldCount);
                    // add the value into the evaluation result collection
                    fieldValues.add(tmp);
                } while (tc.next());
            }
            return fieldValues;
        } catch (PException e) {
            TraceEjb.logger.log(
                    BasicLevel.ERROR,
                    "Problem during the evaluation of FindByName",
                    e);
            throw new FinderException(
                    "An error is occured during the evaluation of the FindByName request:" + e.getMessage());
        } catch (MedorException e) {
            TraceEjb.logger.log(
                    BasicLevel.ERROR,
                    "Problem during the evaluation of FindByName",
                    e);
            throw new FinderException(
                    "An error is occured during the evaluation of the FindByName request:" + e.getMessage());
        } finally {
            if (tc != null) {
                try {
                    tc.close();
                } catch (Exception e) {
                    TraceEjb.interp.log(
                            BasicLevel.ERROR,
                            "failed to close the TupleCollection in the finder method FindByName",
                            e);
                }
            }
            if (cnx != null) {
                try {
                    factory.releaseConnection(cnx);
                } catch (Exception e) {
                    TraceEjb.logger.log(BasicLevel.ERROR, "impossible to close a connection", e);
                }
            }
        }
    }

    /**
     * Finder method implementation.<br>
     * Find all the beans.
     * 
     * @return a Collection of PName.
     * @throws javax.ejb.FinderException
     */
    public Collection ejbFindAll()
            throws javax.ejb.FinderException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        TupleCollection tc = null;
        Collection fieldValues = null;
        Object cnx = null;
        try {
            BasicParameterOperand[] params = new BasicParameterOperand[0];
            // execute the request
            cnx = factory.getConnection(null);
            tc = factory.evaluate(cnx, 17, params);
            // load all primary keys of the bean
            fieldValues = new ArrayList();
            if (tc.isEmpty() == false) {
                int fieldCount = tc.getMetaData().getSize();
                do {
                    // get the current pname
                    Object tmp = tc.getTuple().getObject(fieldCount);
                    // add the value into the evaluation result collection
                    fieldValues.add(tmp);
                } while (tc.next());
            }

            return fieldValues;
        } catch (PException e) {
            TraceEjb.logger.log(BasicLevel.ERROR, "Problem during the evaluation of FindAll", e);
            throw new FinderException(
                    "An error is occured during the evaluation of the FindAll request:" + e.getMessage());
        } catch (MedorException e) {
            TraceEjb.logger.log(BasicLevel.ERROR, "Problem during the evaluation of FindAll", e);
            throw new FinderException(
                    "An error is occured during the evaluation of the FindAll request:" + e.getMessage());
        } finally {
            if (tc != null) {
                try {
                    tc.close();
                } catch (Exception e) {
                    TraceEjb.interp.log(
                            BasicLevel.ERROR,
                            "failed to close the TupleCollection in the finder method FindAll",
                            e);
                }
            }
            if (cnx != null) {
                try {
                    factory.releaseConnection(cnx);
                } catch (Exception e) {
                    TraceEjb.logger.log(BasicLevel.ERROR, "impossible to close a connection", e);
                }
            }
        }
    }

    // Callback methods implementation  //

    /**
     * Sets the entity context and, on the first call, initializes the factory and the
     * CMR collection _activities.
     */
    @Override
    public void setEntityContext(EntityContext ec) {
        setPkAllowed = false;
        ejbContext = (JEntityContext) ec;
        // The factory and the relation set are built only once per instance; later calls with a
        // new context only replace the context.
        if (factory == null) {
            factory = (MedorFactory) ejbContext.getEntityFactory();
            Object tmp0 = null;

            // init the CMR _activities
            _activities = new Set();
            // retrieve the PClassMapping which map the pairs of PC classes
            PClassMapping pcmActivities = factory.getGenClassMapping("_activities");
            _activities.setPClassMapping(pcmActivities);
            _activities.setListener(new _activitiesOfWfActivityMgrListener(this));
            try {
                // A binding that cannot be created leaves the bean unusable, so the failure is
                // raised as EJBException.
                _activities.setPBinding(pcmActivities.createPBinding());
            } catch (PException e) {
                TraceEjb.interp.log(
                    BasicLevel.ERROR,
                    "Impossible to create a PBinding for the relation _activities",
                    e);
                throw new EJBException("Impossible to create a PBinding for the relation _activities", e);
            }
        }
        super.setEntityContext(ec);
    }

    /**
     * @see javax.ejb.EntityBean#ejbActivate()
     */
    @Override
    public void ejbActivate() {
        // explicitly notify the low level that the set methods for the pk are
        // not allowed
        setPkAllowed = false;
        super.ejbActivate();
    }

    /**
     * @see javax.ejb.EntityBean#ejbLoad()
     */
    @Override
    public void ejbLoad() {

        Object cnx = null;
        PBinding pb = (PBinding) ejbContext.getEntitySwitch();
        // call the read method
        try {
            cnx = factory.getConnection(null);
            // The pooled binding may still point at another instance, so it is rebound to this
            // bean's key before reading.
            pb.bind((PName) ((JEntitySwitch) pb).getPrimaryKey());
            Transaction tx = null;
            try {
                // If the current transaction cannot be obtained the failure is only logged and the
                // read runs with a null transaction.
                tx = factory.getTransactionManager().getTransaction();
            } catch (SystemException e) {
                TraceEjb.logger.log(
                    BasicLevel.ERROR,
                    "Cannot get the current transaction to do the read:",
                    e);
            }
            pb.read(cnx, this, tx);
            // The collection content belongs to the previous state; clearing the flag makes the
            // next access read it again through its PName.
            _activitiesloaded = false;
            // undirt the bean
            ejbContext.setDirty(false);
        } catch (Exception e) {
            TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to load", getInnerException(e));
            throw new EJBException(getInnerException(e));
        } finally {
            try {
                if (cnx != null) {
                    factory.releaseConnection(cnx);
                }
            } catch (Exception e) {
                TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to release connection", e);
            }
        }
        super.ejbLoad();
    }

    /**
     * Stores the the data to the database based on the primary key value.
     */
    @Override
    public void ejbStore() {
        super.ejbStore();
        // Nothing is written unless a field setter dirtied the bean or the relation collection
        // changed since the last write.
        if (ejbContext.isDirty() == false && _activities.gcIsModified() == false) {
            // do not really store the bean
        } else {
            // need to store the bean
            Object cnx = null;
            TraceEjb.interp.log(BasicLevel.DEBUG, "");

            // call the write method
            try {
                PName pn = null;
                // persistent fields part
                if (ejbContext.isDirty() == true) {
                    TraceEjb.interp.log(BasicLevel.DEBUG, "Store the bean");
                    // try to push the field values in the object
                    cnx = factory.getConnection(null);
                    // gets the pc instance from the PBinding
                    PBinding pb = ((PBinding) ejbContext.getEntitySwitch());
                    pn = (PName) ((JEntitySwitch) pb).getPrimaryKey();
                    pb.bind(pn);
                    pb.write(cnx, this);
                    ejbContext.setDirty(false);
                }
                // GC field part
                if (_activities.gcIsModified() == true) {
                    // The collection needs its own PName before it can be written; it is derived
                    // from the bean's key, taken from the entity switch when the field part did
                    // not run.
                    if (_activitiesPName == null) {
                        if (pn == null) {
                            pn = (PName) ejbContext.getEntitySwitch().getPrimaryKey();
                        }
                        try {
                            // export the bean in the PNameManager
                            _activitiesPName = ((PNamingContext) factory.getPNameCoder("_activities")).export(
                                    cnx,
                                    _activities.gcGetPBinding(),
                                    pn);
                        } catch (PExceptionIO e) {
                            throw e;
                        } catch (PException e) {
                            throw new PExceptionIO(e, "Impossible to fetch a PName of the '_activities' field");
                        }
                    }
                    TraceEjb.interp.log(BasicLevel.DEBUG, "Store the gen class _activities");
                    // A connection is opened here only when the field part did not already open
                    // one.
                    if (cnx == null) {
                        cnx = factory.getConnection(null);
                    }
                    _activities.write(_activitiesPName, cnx);
                }
            } catch (Exception e) {
                TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to store", getInnerException(e));
                throw new EJBException(e);
            } finally {
                try {
                    if (cnx != null) {
                        factory.releaseConnection(cnx);
                    }
                } catch (Exception e) {
                    TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to release connection", e);
                }
            }
        }
    }

    /**
     * Flag to avoid to method ejbRemove to be reenter.
     */
    private boolean ejbRemoveCalled = false;

    /**
     * Deletes the the data from the database based on the primary key value.
     * 
     * @throws RemoveException if the bean cannot be removed.
     */
    @Override
    public void ejbRemove()
            throws RemoveException {
        // Removing related beans can call back into this bean; the flag makes such a nested call
        // return at once. It is reset before the database part so a later remove on this instance
        // still works.
        if (ejbRemoveCalled) {
            return;
        }
        ejbRemoveCalled = true;

        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        // clear all members of each CMR field in order to remove all coherence
        super.ejbRemove();
        // clear the CMR field the field wfActivityModel
        clearWfActivityModel();
        // clear the CMR _activities
        loadGC_activities();
        // The true argument clears the collection with notification of the related beans.
        _activities.gcClear(true);

        ejbRemoveCalled = false;
        PBinding pb = ((PBinding) ejbContext.getEntitySwitch());
        Object cnx = null;
        try {
            cnx = factory.getConnection(null);
            PName pn = (PName) ((JEntitySwitch) pb).getPrimaryKey();
            TraceEjb.interp.log(BasicLevel.DEBUG, "Remove the bean " + pn);
            pb.bind((PName) ((JEntitySwitch) pb).getPrimaryKey());
            // The bean is unexported and then written so the mapping deletes its row.
            pb.unexport(cnx);
            pb.write(cnx, this);
            // removed the multivalued CMR field
            TraceEjb.interp.log(BasicLevel.DEBUG, "Remove the multivalued CMR _activities");
            // The collection may never have been named if it was not stored; a PName is exported
            // so it can be bound, unexported and written empty.
            if (_activitiesPName == null) {
                // export the bean in the PNameManager
                _activitiesPName = ((PNamingContext) factory.getPNameCoder("_activities"))
                        .export(cnx, _activities.gcGetPBinding(), pn);
            }
            PBinding abind = _activities.gcGetPBinding();
            abind.bind(_activitiesPName);
            abind.unexport(cnx);
            _activities.write(_activitiesPName, cnx);
            // undirt the bean

            ejbContext.setDirty(false);
        } catch (Exception e) {
            TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to remove", getInnerException(e));
            throw new RemoveException(e.getMessage());
        } finally {
            try {
                if (cnx != null) {
                    factory.releaseConnection(cnx);
                }
            } catch (Exception e) {
                TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to release connection", e);
            }
        }
    }

    /**
     * Evaluate the ejbSelect method ejbSelectIsMemberofActivity with the parameter value
     * _wfActivityModelPname and the parameter value _workingDirectory.<br>
     * 
     * @param _wfActivityModelPname
     * @param _workingDirectory
     * @return the single instance of WfActivityLocal matching the request.
     * @throws FinderException
     *             if there is no value or more than one value in the support.
     */
    @Override
    public WfActivityLocal ejbSelectIsMemberofActivity(String _wfActivityModelPname, String _workingDirectory)
            throws FinderException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        TupleCollection tc = null;
        WfActivityLocal retour = null;
        Object cnx = null;
        try {
            BasicParameterOperand[] params = new BasicParameterOperand[2];
            // prepare the parameter
            params[0] = new BasicParameterOperand(PTypeSpace.STRING, "?1", _wfActivityModelPname);
            params[1] = new BasicParameterOperand(PTypeSpace.STRING, "?2", _workingDirectory);
            // execute the request
            cnx = factory.getConnection(null);
            tc = factory.evaluate(cnx, 2, params);
            if (tc.isEmpty()) {
                TraceEjb.interp.log(BasicLevel.DEBUG, "No value was not found in the support");
                throw new ObjectNotFoundException("No value was not found in the support");
            }
            // The last column of the tuple holds the PName of the matching bean.
            retour = (WfActivityLocal) getPObject(
                    (PName) tc.getTuple().getObject(tc.getMetaData().getSize()),
                    true);
            // The tuple cursor is still on the first row; anything after it breaks the
            // single-value rule and is reported as FinderException even though the first match was
            // already resolved.
            if (tc.isLast() == false) {
                throw new FinderException(
                        "There is more than one value in response to the ejbSelectIsMemberofActivity single-value ejbSelect");
            }

            return retour;
        } catch (PException e) {
            TraceEjb.logger.log(
                    BasicLevel.ERROR,
                    "Problem during the evaluation of the ejbSelect method ejbSelectIsMemberofActivity",
                    e);
            throw new FinderException(
                    "An error is occured during the evaluation of the ejbSelectIsMemberofActivity request:"
                            + e.getMessage());
        } catch (MedorException e) {
            TraceEjb.logger.log(
                    BasicLevel.ERROR,
                    "Problem during the evaluation of the ejbSelect method ejbSelectIsMemberofActivity",
                    getInnerException(e));
            throw new FinderException(
                    "An error is occured during the evaluation of the ejbSelectIsMemberofActivity request:"
                            + e.getMessage());
        } finally {
            if (tc != null) {
                try {
                    tc.close();
                } catch (Exception e) {
                    TraceEjb.interp.log(
                            BasicLevel.ERROR,
                            "failed to close the TupleCollection in the finder method ejbSelectIsMemberofActivity",
                            e);
                }
            }
            if (cnx != null) {
                try {
                    factory.releaseConnection(cnx);
                } catch (Exception e) {
                    TraceEjb.logger.log(BasicLevel.ERROR, "impossible to close a connection", e);
                }
            }
        }
    }

    private Object getPObject(PName pn, boolean local)
            throws PException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "Search PObject with the pnane:" + pn);
        if (pn != null && pn.isNull() == false) {
            // retrieve the entity factory bound to the PName's binder
            JEntityFactory jef = (JEntityFactory) ((PBinder) pn.getPNameManager()).getBinderClassMapping();
            if (local) {
                return ((PObjectHome) jef.getLocalHome()).getPObject(pn);
            }
            return ((PObjectHome) jef.getHome()).getPObject(pn);
        }
        return null;
    }

    /**
     * @return In any case the <tt>this</tt> reference. 
     */
    public Object getMemoryInstance() {
        return this;
    }

    /**
     * Finds the last exception generating from a chain of exceptions.
     * @param e	fisrt exception of the chain.
     * @return  the last exception of the chain.
     */
    private static Exception getInnerException(Exception e) {
        Exception lastException = e;
        boolean continueLoop = false;
        do {
            if (lastException instanceof PException) {
                // Walks nested causes down to the innermost one, so a failure wrapped by JORM,
                // MEDOR or the container is reported with its root message; a chain of other
                // exception types stops at the first one.
                if (((PException) lastException).getNestedException() != null){ 
                    lastException = ((PException) lastException).getNestedException();
                    continueLoop = true;
                } else {
                    continueLoop = false;
                }
            } else if (lastException instanceof MedorException) {
                if (((MedorException) lastException).getNestedException() != null){ 
                    lastException = ((MedorException) lastException).getNestedException();
                    continueLoop = true;
                } else {
                    continueLoop = false;
                }
            } else if (lastException instanceof javax.ejb.EJBException) {
                if (((EJBException) lastException).getCausedByException() != null) {
                    lastException = ((EJBException) lastException).getCausedByException();
                    continueLoop = true;
                } else {
                    continueLoop = false;
                }
            } else {
                continueLoop = false;
            }
        } while (continueLoop);
        return lastException;
    }
}
