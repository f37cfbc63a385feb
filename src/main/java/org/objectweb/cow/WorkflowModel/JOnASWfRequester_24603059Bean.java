/*
 * Persists a WfRequester entity through JORM. It holds the key field and a lazily loaded set of
 * related process objects, and it turns the EJB lifecycle callbacks into bind, read, write, export
 * and unexport calls on the PBinding that the container supplies as the entity switch.
 * setEntityContext must run before anything else, because it obtains the MedorFactory and builds
 * the relationship Set with its own PBinding, and later methods depend on both. Creation runs
 * _ejbCreate, which sets the key and exports the name, and then ejbPostCreate, which does the
 * first write; ejbLoad rereads the fields and marks the relationship unloaded; ejbStore writes
 * only when the context is dirty or the set was modified. The pa* methods are the accessor hooks
 * the binding uses to move field values, while the get/set and jonas* methods serve callers and
 * the coherence side of the relationship.
 */
package org.objectweb.cow.WorkflowModel;

import java.util.Collection;
import java.util.Iterator;

import javax.ejb.CreateException;
import javax.ejb.DuplicateKeyException;
import javax.ejb.EJBException;
import javax.ejb.EntityContext;
import javax.ejb.FinderException;
import javax.ejb.ObjectNotFoundException;
import javax.ejb.RemoveException;
import javax.transaction.SystemException;
import javax.transaction.Transaction;

import jorm.WfRequesterAccessor;

import org.objectweb.jonas_ejb.container.JEntityContext;
import org.objectweb.jonas_ejb.container.JEntityFactory;
import org.objectweb.jonas_ejb.container.JEntitySwitch;
import org.objectweb.jonas_ejb.container.TraceEjb;
import org.objectweb.jonas_ejb.container.jorm.Coder;
import org.objectweb.jonas_ejb.container.jorm.MedorFactory;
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
import org.objectweb.medor.expression.api.ParameterOperand;
import org.objectweb.medor.expression.lib.BasicParameterOperand;
import org.objectweb.medor.tuple.api.TupleCollection;
import org.objectweb.util.monolog.api.BasicLevel;

/**
 * Concrete persistent implementation of the WfRequester entity bean,
 * storing its fields and relationships through JORM.
 */
public class JOnASWfRequester_24603059Bean
    extends WfRequesterBean
    implements PAccessor, WfRequesterAccessor
{

    // Persistent fields
    private String idWfRequester;

    // Collection of non local proxy relationships
    private Set _performers = null;

    // Load state and pname of the relationship collection
    private boolean _performersloaded = false;
    /**
     * Name under which the relationship collection is stored. It is null until paSet_performers
     * supplies it or paGet_performers, ejbStore or ejbRemove exports it, and _ejbCreate clears it
     * back to null.
     */
    private PName _performersPName = null;
    // Bean context
    protected JEntityContext ejbContext = null;

    // JORM factory
    private MedorFactory factory = null;

    // Allows setting the primary key field only during creation
    private boolean setPkAllowed = false;

    @Override
    public String getIdWfRequester()
    {
        return idWfRequester;
    }

    @Override
    public void setIdWfRequester(String idWfRequester)
    {
        // setPkAllowed is true only while super.ejbCreate runs inside _ejbCreate, so a call from
        // any other point, including later business methods, throws.
        if (!setPkAllowed)
        {
            throw new IllegalStateException(
                "Must not reset a primary key value(idWfRequester field)");
        }
        // Marking the context dirty is what makes ejbStore write the bean; without it the new key
        // value would stay in memory only.
        ejbContext.setDirty(true);
        this.idWfRequester = idWfRequester;
    }

    /**
     * Accessor hook that the binding reads when it writes the bean; it neither checks setPkAllowed
     * nor touches the dirty flag.
     */
    public String paGetIdWfRequester()
    {
        return idWfRequester;
    }

    /**
     * Filled by the binding during pb.read in ejbLoad; it bypasses the key guard and dirty flag
     * because the value comes from storage, not from a change.
     */
    public void paSetIdWfRequester(String idWfRequester)
    {
        this.idWfRequester = idWfRequester;
    }

    /**
     * Reads the collection contents under _performersPName at most once per load cycle, since
     * ejbLoad resets the flag to false. On a PException the flag stays false, so the next access
     * retries, and the error is rethrown unchecked so callers need not declare it.
     */
    private void loadGC_performers()
    {
        if (!_performersloaded)
        {
            try
            {
                _performers.read(_performersPName, null);
                _performersloaded = true;
            }
            catch (PException e)
            {
                TraceEjb.logger.log(BasicLevel.ERROR,
                    "impossible to load the CMR field", e);
                throw new EJBException("Impossible to load the CMR field", e);
            }
        }
    }

    // CMR Methods
    @Override
    public Collection get_performers()
    {
        TraceEjb.coherence.log(BasicLevel.DEBUG,
            "_performers=" + _performers);
        TraceEjb.coherence.log(BasicLevel.DEBUG,
            "_performersPName=" + _performersPName);
        if (_performersPName != null)
        {
            TraceEjb.interp.log(BasicLevel.DEBUG,
                "_performersPName.isNull(): " + _performersPName.isNull());
        }
        // Loading before returning ensures the caller sees stored contents rather than an empty
        // set; the field's own Set object is returned.
        loadGC_performers();
        TraceEjb.coherence.log(BasicLevel.DEBUG, "return " + _performers);
        return _performers;
    }

    @Override
    public void set_performers(Collection value)
    {
        // A null value is rejected, but an empty collection is accepted and simply empties the
        // relationship.
        if (value == null)
        {
            throw new IllegalArgumentException(
                "Assign a null value to a multivalued relationship");
        }
        
        loadGC_performers();

        // Identity check: if the caller passes back the set from get_performers, clearing first
        // would empty the very collection being copied, so that case is skipped.
        if (value != _performers)
        {
            //There cannot be any hiden update; so, even if the GC is not 
            // loaded, it is load into a non empty state.

            ejbContext.setDirty(true);
            // Replaces contents element by element with the one-argument add, unlike the jonas*
            // methods, which pass false.
            _performers.clear();
            for (Iterator i = value.iterator() ; i.hasNext() ; )
            {
                _performers.add(i.next());
            }
        }

        TraceEjb.coherence.log(BasicLevel.DEBUG, "end: _performers=" +
                               _performers);
        TraceEjb.coherence.log(BasicLevel.DEBUG, "end: _performersPName=" +
                               _performersPName);
    }

    public PName paGet_performers(Object pbind)
        throws PExceptionIO
    {
        TraceEjb.coherence.log(BasicLevel.DEBUG,
            "_performersPName=" + _performersPName);
        TraceEjb.coherence.log(BasicLevel.DEBUG,
            "_performers=" + _performers);
        // Exports the collection name lazily from the "_performers" naming coder, the set's own
        // binding and the entity's PName; once cached, later calls return the same name without
        // exporting again.
        if (_performersPName == null)
        {
            try
            {
                _performersPName =
                    ((PNamingContext)factory.getPNameCoder("_performers"))
                    .export(pbind, _performers.gcGetPBinding(),
                            ((PBinding)ejbContext.getEntitySwitch()).getPName());
            }
            catch (PExceptionIO e)
            {
                // PExceptionIO passes through unchanged, and any other PException is wrapped so
                // that the method declares only PExceptionIO.
                throw e;
            }
            catch (PException e)
            {
                throw new PExceptionIO(e, 
                    "Impossible to fetch a PName of the '_performers' field");
            }
        }
        TraceEjb.coherence.log(BasicLevel.DEBUG,
            "return " + _performersPName);
        return _performersPName;
    }

    public void paSet_performers(PName pname, Object pbind)
        throws PExceptionIO
    {
        TraceEjb.coherence.log(BasicLevel.DEBUG, "");
        // Stores the name the binding supplies while reading; the loaded flag is not touched here
        // because ejbLoad resets it after the read.
        _performersPName = pname;
        TraceEjb.coherence.log(BasicLevel.DEBUG,
            "_performersPName: " + _performersPName);
        if (_performersPName != null)
        {
            TraceEjb.coherence.log(BasicLevel.DEBUG,
                "_performersPName.isNull(): " + _performersPName.isNull());
        }
    }

    /**
     * Same result as get_performers without the extra tracing: contents are loaded first, then the
     * set itself is returned.
     */
    public Collection jonasGet_performers()
    {
        TraceEjb.coherence.log(BasicLevel.DEBUG, "return " + _performers);
        loadGC_performers();
        return _performers;
    }
    
    public void jonasSet_performers(java.util.Collection newValue)
    {
        TraceEjb.coherence.log(BasicLevel.DEBUG, "");
        
        // Null is rejected just as in set_performers; an empty collection clears the relationship.
        if (newValue == null)
        {
            throw new IllegalArgumentException(
                "Assign a null value to a relationship");
        }
        
        loadGC_performers();
        // The identity check guards against clearing the source collection before it is copied, as
        // in set_performers.
        if (newValue != _performers)
        {
            //There cannot be any hiden update; so, even if the GC is not 
            //loaded, it is load into a non empty state.
            
            ejbContext.setDirty(true);
            // should check the bidirectional update, here.
            _performers.clear();
            for (Iterator i = newValue.iterator() ; i.hasNext() ; )
            {
                // Adds each element with false as the second argument, the same form used by
                // jonasAdd_performers and jonasRemove_performers.
                _performers.add(i.next(), false);
            }
        }
        
        TraceEjb.coherence.log(BasicLevel.DEBUG, "END");
        
    }

    /**
     * Loads the set first so that a single added element joins the stored contents rather than an
     * unloaded empty set.
     */
    public void jonasAdd_performers(JOnASWfProcessCoherenceHelper proc)
    {
        TraceEjb.coherence.log(BasicLevel.DEBUG, "");
        loadGC_performers();
        _performers.add(proc, false);
    }

    /**
     * Loads the set first so that the removal acts on the stored contents.
     */
    public void jonasRemove_performers(JOnASWfProcessCoherenceHelper proc)
    {
        TraceEjb.coherence.log(BasicLevel.DEBUG, "");
        loadGC_performers();
        _performers.remove(proc, false);
    }

    /**
     * Intentionally empty; no action is taken when a related element is written.
     */
    public void jonasElemWritten_performers(JOnASWfProcessCoherenceHelper proc)
    {
        // nothing to do
    }


    /**
     * Second creation step: after _ejbCreate has exported the name, the whole bean is written
     * through the binding and the dirty flag is cleared, so the following ejbStore does not write
     * again unless something changes. Failures surface as EJBException carrying the innermost
     * cause's message.
     */
    public void ejbPostCreate(String idWfRequester)
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "differed writing at create");
        super.ejbPostCreate(idWfRequester);
        PBinding pb = (PBinding)ejbContext.getEntitySwitch();
        Object cnx = null;
        try {
            cnx = factory.getConnection(null);
            pb.write(cnx, this);
            ejbContext.setDirty(false);
        }
        catch (Exception e) {
            TraceEjb.logger.log(BasicLevel.ERROR, "Failed to create bean: ",
                                getInnerException(e));
            throw new EJBException("Failed to create bean: " +
                                getInnerException(e).getMessage());
        }
        finally {
            try {
                // A failure to release is only logged, so it cannot hide the outcome of the write.
                if (cnx != null)
                factory.releaseConnection(cnx);
            }
            catch (Exception e) {
                TraceEjb.logger.log(
                    BasicLevel.ERROR, "Impossible to release connection", e);
            }
        }
    }

    /**
     * Internal creation Method
     * @see ejbCreate(...), ejbPostCreate(...)
     */
    public PName _ejbCreate(String idWfRequester)
        throws CreateException
    {
        // Fields and the set are reset first because a pooled instance may still hold state from
        // an earlier entity.
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        // Initializes the CMR fields

        this.idWfRequester = null;
        // Empties the relationship set, and _performersPName is cleared below, so a new bean
        // starts with no stored collection name.
        _performers.reset();

        // Put setPkAllowed to true to allow the setIdWfRequester. If a
        // set* method has been called after the bean has been created
        // (for instance inside the ejbCreate method), this set* method
        // will throw an exception
        _performersPName = null;
        // Opens the window in which setIdWfRequester is allowed, for the duration of the bean's
        // own ejbCreate only.
        setPkAllowed = true;
        super.ejbCreate(idWfRequester);
        setPkAllowed = false;

        PBinding pb = (PBinding)ejbContext.getEntitySwitch();
        TraceEjb.interp.log(BasicLevel.DEBUG, "pb="+pb);
        Object cnx = null;
        try {
            cnx = factory.getConnection(null);
            // Exports a new name for the key value that the bean's ejbCreate set;
            // JavaType.toObject turns the getter result into the object form export takes.
            pb.export(cnx, JavaType.toObject(getIdWfRequester()));

            TraceEjb.interp.log(BasicLevel.DEBUG, "PName="+pb.getPName());
            return pb.getPName();
        }
        catch (PExceptionExistingDSI e) {
            // Both kinds of existing-name error mean the key is already used, so they are reported
            // as DuplicateKeyException.
            throw new DuplicateKeyException(e.getMessage());
        }
        catch (PExceptionExistingName e) {
            throw new DuplicateKeyException(e.getMessage());
        }
        catch (PExceptionNaming e) {
            // A naming failure at this point is reported as a key that ejbCreate never set.
            throw new CreateException("The pk fields has not been initialized "+
                                      "the ejbCreate method of the bean WfRequester");
        }
        catch (Exception e) {
            TraceEjb.logger.log(BasicLevel.ERROR, "Failed to create bean: ", 
                                getInnerException(e));
            throw new CreateException("Failed to create bean: " +
                                getInnerException(e).getMessage());
        }
        finally {
            try {
                if (cnx != null) factory.releaseConnection(cnx);
            }
            catch (Exception e) {
                TraceEjb.logger.log(
                    BasicLevel.ERROR, "Impossible to release connection", e);
            }
        }
    }

    /**
     * Internal ejbFind method implementation
     */
    public PName ejbFindByPrimaryKey (String primaryKey)
        throws FinderException
    {
        // Decodes the string key with the local home if there is one, else with the remote home,
        // and then delegates to the PName overload.
        Coder home = (Coder) ejbContext.getEntityFactory().getLocalHome();
        if (home == null)
            home = (Coder) ejbContext.getEntityFactory().getHome();
        Object cnx = null;
        PName pname = null;
        try {
            pname = (PName) home.decode(primaryKey);
        } catch (Exception e) {
            TraceEjb.logger.log(BasicLevel.ERROR,
                "Failed to decode the primary key:" + primaryKey, e);
            throw new FinderException(
                "Failed to decode the primary key:"+primaryKey);
        }
        return ejbFindByPrimaryKey(pname);
    }

    /**
     * Internal ejbFind method implementation
     */
    public PName ejbFindByPrimaryKey(PName pname)
        throws FinderException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, pname);
        PBinding pb = (PBinding)ejbContext.getEntitySwitch();
        Object cnx = null;
        try {
            cnx = factory.getConnection(null);
            // Binds the switch to the name and probes storage; on absence it unbinds again so the
            // switch is not left bound to a missing object.
            pb.bind(pname);
            if (pb.exist(cnx)) {
                return pname;
            }
            TraceEjb.interp.log(BasicLevel.DEBUG,
                "Object not found in database (ejbFindByPrimaryKey("+pname+"))");
            pb.unbind();
            throw new ObjectNotFoundException("Object not found in database " +
                                              "(ejbFindByPrimaryKey("+pname+"))");
        }
        catch (ObjectNotFoundException e) {
            // Rethrown as is because ObjectNotFoundException is itself a FinderException and the
            // generic catch below would otherwise replace it with a plain FinderException.
            throw e;
        }
        catch (Exception e) {
            TraceEjb.logger.log(BasicLevel.ERROR, 
                "Failed to find bean from database in ejbFindByPrimaryKey"+pname,
                getInnerException(e));
            throw new FinderException("Failed to find bean from database in "+
                                      "ejbFindByPrimaryKey");
        }
        finally {
            try {
                if (cnx != null) factory.releaseConnection(cnx);
            }
            catch (Exception e) {
                TraceEjb.logger.log(
                    BasicLevel.ERROR, "Impossible to release connection", e);
            }
        }
    }

    /**
     * Implementation of the EntityBean.setEntityContext method.
     * @param ctx The entity context to set.
     */
    public void setEntityContext(EntityContext ctx)
    {
        // The key guard is closed whenever a context is assigned.
        setPkAllowed = false;
        this.ejbContext = (JEntityContext)ctx;
        // The factory is null only on the first call for an instance, so the relationship set, its
        // mapping, listener and binding are built once and reused when the instance is pooled.
        if (factory == null) {
            factory = (MedorFactory)ejbContext.getEntityFactory();
            Object cnx = null;
            _performers = new Set();
            // The set's mapping comes from the factory's generic class mapping named
            // "_performers", the same name used for the naming coder elsewhere.
            PClassMapping pcm = factory.getGenClassMapping("_performers");
            _performers.setPClassMapping(pcm);
            _performers.setListener(new _performersOfWfRequesterListener(this));
            // Give the relationship collection its own PBinding
            try {
                _performers.setPBinding(pcm.createPBinding());
            }
            catch (PException e) {
                TraceEjb.interp.log(BasicLevel.ERROR,
                    "Impossible to create a PBinding for the relation _performers", e);
                throw new EJBException(
                    "Impossible to create a PBinding for the relation _performers", e);
            }

        }
        // The parent's setEntityContext runs only after the set is ready.
        super.setEntityContext(ctx);
    }


    /**
     * Implementation of the EntityBean.ejbActivate method.
     */
    public void ejbActivate()
    {
        // Closes the key guard again when an instance is activated.
        setPkAllowed = false;
        super.ejbActivate();
    }

    /**
     * Implementation of the EntityBean.ejbLoad method.
     */
    public void ejbLoad()
    {
        Object cnx = null;
        PBinding pb = (PBinding)ejbContext.getEntitySwitch();
        try {
            cnx = factory.getConnection(null);
            // Binds the switch to the primary key it already holds before reading.
            pb.bind(
                (PName)((JEntitySwitch)pb).getPrimaryKey());
            Transaction tx = null;
            try {
                // If the transaction cannot be obtained, the error is logged and the read goes
                // ahead with a null transaction.
                tx = factory.getTransactionManager().getTransaction();
            }
            catch (SystemException e) {
                TraceEjb.logger.log(BasicLevel.ERROR,
                    "Cannot get the current transaction to do the read:",e);
            }
            // Reads the stored state into this bean, which acts as the accessor through the paSet
            // hooks.
            pb.read(cnx, this, tx);
            // Forces the relationship to be reread lazily on its next access, since its stored
            // contents may have changed.
            this._performersloaded = false;
            ejbContext.setDirty(false);
        }
        catch (Exception e) {
            TraceEjb.logger.log(BasicLevel.ERROR,
                "Impossible to load", getInnerException(e));
            throw new EJBException(getInnerException(e));
        }
        finally {
            try {
                if (cnx != null) factory.releaseConnection(cnx);
            }
            catch (Exception e) {
                TraceEjb.logger.log(
                    BasicLevel.ERROR, "Impossible to release connection", e);
            }
        }
        // The parent's ejbLoad runs only after the fields are filled, so bean logic sees the
        // loaded values.
        super.ejbLoad();
    }

    /**
     * Implementation of the EntityBean.ejbStore method.
     */
    public void ejbStore()
    {
        // The parent's ejbStore runs first so that any change it makes is caught by the dirty
        // check below.
        super.ejbStore();
        // When neither the fields nor the set changed, no connection is opened and nothing is
        // written.
        if (ejbContext.isDirty() || _performers.gcIsModified()) {
            Object cnx = null;
            TraceEjb.interp.log(BasicLevel.DEBUG, "");
            try {
                PName primaryKey=null;
                if ( ejbContext.isDirty() ) {
                    // Just store any change of a persistent field or create a
                    // new bean
                    TraceEjb.interp.log(BasicLevel.DEBUG, "Store the bean");
                    cnx = factory.getConnection(null);
                    PBinding pb = (PBinding)ejbContext.getEntitySwitch();
                    primaryKey=(PName)((JEntitySwitch)pb).getPrimaryKey();
                    
                    pb.bind(primaryKey);
                    pb.write(cnx, this);
                    ejbContext.setDirty(false);
                }
                // Cannot create new relationship collection while creating
                // the bean, because at this moment, the entity doe not
                // have a PBinding.
                if ( _performers.gcIsModified() ) {
                    if (_performersPName == null) {
                        // primaryKey is still null when only the collection changed, so it is
                        // taken from the switch.
                        if (primaryKey==null) {
                            primaryKey=(PName)ejbContext.getEntitySwitch().getPrimaryKey();
                        }
                        try {
                            // On the first store of a modified collection its name is exported and
                            // cached, so later stores reuse it.
                            _performersPName =
                                ((PNamingContext)factory.getPNameCoder("_performers"))
                                .export(cnx, _performers.gcGetPBinding(),primaryKey);
                        }
                        catch (PExceptionIO e) {
                            throw e;
                        }
                        catch (PException e) {
                            throw new PExceptionIO(e, 
                                "Impossible to fetch a PName of the '_performers' field");
                        }
                    }
                    TraceEjb.interp.log(BasicLevel.DEBUG, "Store the gen class _performers");
                    // A connection is opened here only if the field write above did not already
                    // open one.
                    if (cnx==null) {
                        cnx = factory.getConnection(null);
                    }
                    _performers.write(_performersPName, cnx);
                }
            }
            catch (Exception e) {
                TraceEjb.logger.log(BasicLevel.ERROR, 
                "Impossible to store", getInnerException(e));
                throw new EJBException(e);
            }
            finally {
                try {
                    if (cnx != null) factory.releaseConnection(cnx);
                }
                catch (Exception e) {
                    TraceEjb.logger.log(
                    BasicLevel.ERROR, "Impossible to release connection", e);
                }
            }
        }
    }

    /**
     * True only while the relationship is being cleared during ejbRemove; it makes a nested call
     * return at once.
     */
    private boolean ejbRemoveCalled = false;

    /**
     * Implementation of the EntityBean.ejbRemove method.
     */
    public void ejbRemove() throws RemoveException
    {
        // Guards against a re-entrant call while the relationship
        // collection is being cleared.
        if (ejbRemoveCalled) return;
        ejbRemoveCalled = true;
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        super.ejbRemove();
        // The set is loaded so that clearing it covers the stored elements, not an empty unloaded
        // set.
        loadGC_performers();
        _performers.gcClear(true);
        ejbRemoveCalled = false;
        PBinding pb = (PBinding)ejbContext.getEntitySwitch();
        Object cnx = null;
        try {
            cnx = factory.getConnection(null);
            PName primaryKey =
                (PName)((JEntitySwitch)pb).getPrimaryKey();
            TraceEjb.interp.log(BasicLevel.DEBUG, "Remove the bean "+
                primaryKey);
            // Rebinds to the key, removes the entity's name, and then writes the bean.
            pb.bind((PName)((JEntitySwitch)pb).getPrimaryKey());
            pb.unexport(cnx);
            pb.write(cnx, this);

            // Unexport the relations of the bean
            TraceEjb.interp.log(BasicLevel.DEBUG,
                "Remove the multivalued CMR _performers");
            // A collection name is exported if none exists yet, so that there is a name to bind
            // and unexport next.
            if (_performersPName == null) {
                // no pname known for the collection yet
                _performersPName =
                    ((PNamingContext)factory.getPNameCoder("_performers"))
                    .export(cnx, _performers.gcGetPBinding(), primaryKey);
            }
            // The set's own binding is bound to the collection name, unexported, and then the
            // collection is written under that name.
            PBinding gcpb = _performers.gcGetPBinding();
            gcpb.bind(_performersPName);
            gcpb.unexport(cnx);
            _performers.write(_performersPName, cnx);

            ejbContext.setDirty(false);
        }
        catch (Exception e) {
            TraceEjb.logger.log(
                    BasicLevel.ERROR, "Impossible to remove", getInnerException(e));
            // Any failure, including one from the naming coder, is reported as RemoveException
            // with the original message.
            throw new RemoveException(e.getMessage());
        }
        finally {
            try {
                if (cnx != null) factory.releaseConnection(cnx);
            }
            catch (Exception e) {
                TraceEjb.logger.log(
                    BasicLevel.ERROR, "Impossible to release connection", e);
            }
        }

    }

    /**
     * ejbSelectIsPerformer.
     * Evaluates the prepared query number 5 with the two string parameters
     * and returns the single matching WfProcess.
     */
    public WfProcessLocal ejbSelectIsPerformer(String param1, String param2)
        throws FinderException
    {
        // Runs the factory's prepared query with index 5 and expects exactly one row, whose object
        // column names a WfProcess.
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        TupleCollection su=null;
        Object cnx = null;
        try {
            // Binding the parameters with the request
            BasicParameterOperand[] params = new BasicParameterOperand[2];
            // Both arguments are bound as STRING operands named "?1" and "?2" for the query's
            // placeholders.
            params[0] = new BasicParameterOperand(
                PTypeSpace.STRING,"?1", param1);
            params[1] = new BasicParameterOperand(
                PTypeSpace.STRING,"?2", param2);
            // Evaluation of the request
            cnx = factory.getConnection(null);
            su = factory.evaluate(
                cnx,
                5,
                params
            );
            // Zero rows is reported as ObjectNotFoundException.
            if (su.isEmpty()) {
                TraceEjb.interp.log(BasicLevel.DEBUG,
                    "No value was not found in the support");
                throw new ObjectNotFoundException(
                    "No value was not found in the support");
            }
            // Reads the column whose index equals the tuple width, so a width of 1 reads column 1,
            // and resolves that name through the local home.
            WfProcessLocal wfp= (WfProcessLocal)
                getPObject((PName)
                    su.getTuple().getObject(su.getMetaData().getSize())
                    ,true/*isLocal*/);
            // After the first row is read, anything still left means more than one match, which a
            // single-value select rejects.
            if (!(su.isLast())) {
                throw new FinderException(
                    "There is more than one value in response to the ejbSelectIsPerformer"+
                    " single-value ejbSelect");
            }
            return wfp;
        }
        catch (PException e) {
            TraceEjb.logger.log(BasicLevel.ERROR,
                "Problem during the evaluation of the ejbSelect method "+
                "ejbSelectIsPerformer", e);
            throw new FinderException(
                "An error is occured during the evaluation of the ejbSelectIsPerformer"+
                " request:"+e.getMessage());
        }
        catch (MedorException e) {
            TraceEjb.logger.log(BasicLevel.ERROR,
                "Problem during the evaluation of the ejbSelect method "+
                "ejbSelectIsPerformer", getInnerException(e));
            throw new FinderException(
                "An error is occured during the evaluation of the ejbSelectIsPerformer "+
                "request:"+e.getMessage());
        }
        finally {
            // The result collection and the connection are closed independently, so a failure
            // closing one still lets the other be released.
            if (su != null) {
                try {
                    su.close();
                }
                catch (Exception e) {
                    TraceEjb.interp.log(BasicLevel.ERROR,
                        "failed to close the TupleCollection in the "+
                        "finder method ejbSelectIsPerformer", e);
                }
            }
            if (cnx != null) {
                try {
                    factory.releaseConnection(cnx);
                }
                catch (Exception e) {
                    TraceEjb.logger.log(
                        BasicLevel.ERROR, "impossible to close a connection", e);
                }
            }
        }
    }


    private Object getPObject(PName pname, boolean islocal)
        throws PException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG,
            "Search PObject with the pnane:"+pname);
        // A null name, or one whose isNull is true, yields null rather than an error.
        if (pname==null || pname.isNull()) return null;
        // The entity factory is found through the binder behind the name's manager, so names of
        // other bean types resolve through their own homes.
        JEntityFactory ef = (JEntityFactory)
            ((PBinder)pname.getPNameManager()).getBinderClassMapping();
        // islocal chooses the local home or the remote home of that factory.
        if (islocal) {
            return
                ((PObjectHome)ef.getLocalHome()).getPObject(pname);
        }
        return
            ((PObjectHome)ef.getHome()).getPObject(pname);
    }

    public Object getMemoryInstance() {
        // The bean itself serves as its in-memory instance.
        return this;
    }

    /**
     * Unwraps nested PException, MedorException and EJBException causes until none remains. For
     * example, an EJBException caused by a PException that nests an SQLException returns the
     * SQLException, since that type is none of the three.
     */
    private static Exception getInnerException(Exception e)
    {
        boolean loop=false;
        Exception exc=e;
        while(!loop)
        {
            if (exc instanceof PException && ((PException)exc).getNestedException()!=null)
                exc=((PException)exc).getNestedException();
            else
                if (exc instanceof MedorException && ((MedorException)exc).getNestedException()!=null)
                    exc=((MedorException)exc).getNestedException();
                else
                    if (exc instanceof EJBException && ((EJBException)exc).getCausedByException()!=null)
                        exc=((EJBException)exc).getCausedByException();
                    else
                        loop=true;
        }
        return exc;
    }

}
