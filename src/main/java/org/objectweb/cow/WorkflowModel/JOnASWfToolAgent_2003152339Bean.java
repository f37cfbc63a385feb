/*
 * Entity bean whose four string fields are persisted through JORM, with the switch held by the
 * entity context acting as the PBinding. Each operation takes a connection from the MedorFactory
 * and releases it in finally, logging and swallowing any release failure. Public setters mark the
 * context dirty so ejbStore writes only changed state, while the pa-prefixed accessors read and
 * set fields without touching that flag. _ejbCreate exports a new identity keyed by
 * toolAgentSessionId and ejbPostCreate writes it; the finders bind and test existence, ejbLoad
 * reads, ejbStore writes and ejbRemove unexports. setEntityContext must run first, because it
 * supplies both the context and the factory.
 */
package org.objectweb.cow.WorkflowModel;

import javax.ejb.EJBException;
import javax.ejb.FinderException;
import javax.ejb.ObjectNotFoundException;
import javax.transaction.SystemException;
import javax.transaction.Transaction;

import jorm.WfToolAgentAccessor;

import org.objectweb.jonas_ejb.container.JEntityContext;
import org.objectweb.jonas_ejb.container.JEntityFactory;
import org.objectweb.jonas_ejb.container.JEntitySwitch;
import org.objectweb.jonas_ejb.container.TraceEjb;
import org.objectweb.jonas_ejb.container.jorm.PObjectHome;
import org.objectweb.jorm.api.PAccessor;
import org.objectweb.jorm.api.PBinding;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.naming.api.PName;
import org.objectweb.medor.api.MedorException;

/**
 * Bean implementation class for Enterprise Bean: WfToolAgent
 * This is a JOnAS class.
 */

public class JOnASWfToolAgent_2003152339Bean extends WfToolAgentBean implements PAccessor, WfToolAgentAccessor {

    /**
     * toolAgentSessionId is the key field: _ejbCreate exports the new identity from its value.
     */
    private String toolAgentCategory;
    private String parameters;
    private String toolAgentSessionId;
    private String toolAgentType;

    /**
     * This stays null until setEntityContext, so a setter called before then fails with
     * NullPointerException.
     */
    protected JEntityContext ejbContext = null;

    /**
     * The factory is taken from the first context and kept for the life of the instance.
     */
    private org.objectweb.jonas_ejb.container.jorm.MedorFactory factory = null;

    // The following flag is used to allow entity beans primary key fields
    // to be set in the context of the ejbCreate method. Once ejbCreate()
    // returns, primary key fields can no longer be reset.
    private boolean setPkAllowed = false;

    public String getToolAgentCategory() {
        return toolAgentCategory;
    }

    /**
     * Marking the context dirty is what makes ejbStore write the change.
     */
    public void setToolAgentCategory(String toolAgentCategory) {
        ejbContext.setDirty(true);
        this.toolAgentCategory = toolAgentCategory;
    }

    public String paGetToolAgentCategory() {
        return toolAgentCategory;
    }

    /**
     * No dirty flag is set here, so filling fields from the store does not schedule a write back.
     */
    public void paSetToolAgentCategory(String toolAgentCategory) {
        this.toolAgentCategory = toolAgentCategory;
    }

    public String getParameters() {
        return parameters;
    }

    public void setParameters(String parameters) {
        ejbContext.setDirty(true);
        this.parameters = parameters;
    }

    public String paGetParameters() {
        return parameters;
    }

    public void paSetParameters(String parameters) {
        this.parameters = parameters;
    }

    public String getToolAgentSessionId() {
        return toolAgentSessionId;
    }

    /**
     * The key can only be set while _ejbCreate runs super.ejbCreate; at any other time this throws
     * IllegalStateException.
     */
    public void setToolAgentSessionId(String toolAgentSessionId) {
        if (!this.setPkAllowed)
            throw new IllegalStateException("Must not reset a primary key value(toolAgentSessionId field)");
        ejbContext.setDirty(true);
        this.toolAgentSessionId = toolAgentSessionId;
    }

    public String paGetToolAgentSessionId() {
        return toolAgentSessionId;
    }

    public void paSetToolAgentSessionId(String toolAgentSessionId) {
        this.toolAgentSessionId = toolAgentSessionId;
    }

    public String getToolAgentType() {
        return toolAgentType;
    }

    public void setToolAgentType(String toolAgentType) {
        ejbContext.setDirty(true);
        this.toolAgentType = toolAgentType;
    }

    public String paGetToolAgentType() {
        return toolAgentType;
    }

    public void paSetToolAgentType(String toolAgentType) {
        this.toolAgentType = toolAgentType;
    }

    /**
     * The superclass runs first, so fields it sets are included in the single write to the store.
     * Dirty is then cleared so the first ejbStore does not write the same state again. Failures
     * are unwrapped by getInnerException before being reported.
     */
    public void ejbPostCreate(String toolAgentCategory, String parameters, String toolAgentSessionId, String toolAgentType) {
        TraceEjb.interp.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG, "differed writing at create");
        super.ejbPostCreate(toolAgentCategory, parameters, toolAgentSessionId, toolAgentType);
        PBinding binding = (PBinding) ejbContext.getEntitySwitch();
        Object connection = null;
        try {
            connection = factory.getConnection(null);
            binding.write(connection, this);
            ejbContext.setDirty(false);
        } catch (Exception e ){
            TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR, "Failed to create bean: ", getInnerException(e));
            throw new EJBException("Failed to create bean: " + getInnerException(e).getMessage());
        } finally {
            try {
                if (connection != null) factory.releaseConnection(connection);
            } catch (Exception e) {
                TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR, "Impossible to release connection", e);
            }
        }
    }

    /**
     * All four fields are cleared first, so no value from an earlier use of this instance is
     * carried into the new identity. The key setter is allowed only around super.ejbCreate.
     * setEntityContext and ejbActivate also reset that flag.
     */
    public org.objectweb.jorm.naming.api.PName _ejbCreate(String toolAgentCategory, String parameters, String toolAgentSessionId, String toolAgentType)
            throws javax.ejb.CreateException {
        TraceEjb.interp.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG, "");
        this.toolAgentCategory = null;
        this.parameters = null;
        this.toolAgentSessionId = null;
        this.toolAgentType = null;
        setPkAllowed = true;
        super.ejbCreate(toolAgentCategory, parameters, toolAgentSessionId, toolAgentType);
        setPkAllowed = false;
        PBinding binding = (PBinding) ejbContext.getEntitySwitch();
        TraceEjb.interp.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG, "pb=" + binding);
        Object connection = null;
        try {
            connection = factory.getConnection(null);
            // The identity is exported from the key value set by super.ejbCreate, and the
            // resulting PName becomes the registration key in the home.
            binding.export(connection, org.objectweb.jonas_ejb.lib.JavaType.toObject(getToolAgentSessionId()));
            TraceEjb.interp.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG, "PName=" + binding.getPName());
            return binding.getPName();
        } catch (org.objectweb.jorm.api.PExceptionExistingDSI ee) {
            throw new javax.ejb.DuplicateKeyException(ee.getMessage());
        } catch (org.objectweb.jorm.naming.api.PExceptionExistingName een) {
            throw new javax.ejb.DuplicateKeyException(een.getMessage());
        } catch (org.objectweb.jorm.naming.api.PExceptionNaming e) {
            throw new javax.ejb.CreateException("The pk fields has not been initialized the ejbCreate method of the bean WfToolAgent");
        } catch (Exception e ){
            TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR, "Failed to create bean: ", getInnerException(e));
            throw new javax.ejb.CreateException("Failed to create bean: " + getInnerException(e).getMessage());
        } finally {
            try {
                if (connection != null) factory.releaseConnection(connection);
            } catch (Exception e) {
                TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR, "Impossible to release connection", e);
            }
        }
    }

    /**
     * The local home serves as the Coder, with the remote home as fallback when there is no local
     * home. Decoding failures become FinderException, and a decoded key goes on to the PName
     * overload.
     */
    public org.objectweb.jorm.naming.api.PName ejbFindByPrimaryKey(String pk)
            throws javax.ejb.FinderException {
        org.objectweb.jonas_ejb.container.jorm.Coder home
                = (org.objectweb.jonas_ejb.container.jorm.Coder) ejbContext.getEntityFactory().getLocalHome();
        if (home == null)
            home = (org.objectweb.jonas_ejb.container.jorm.Coder) ejbContext.getEntityFactory().getHome();
        Object pkpn = null;
        PName pn = null;
        try {
            pn = home.decode(pk);
        } catch (Exception e) {
            TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR, "Failed to decode the primary key:" + pk, e);
            throw new javax.ejb.FinderException("Failed to decode the primary key:" + pk);
        }
        return ejbFindByPrimaryKey(pn);
    }

    /**
     * The binding is pointed at the PName and the store is asked whether that object exists. On a
     * miss the binding is unbound before throwing, so it is not left on an absent object.
     */
    public org.objectweb.jorm.naming.api.PName ejbFindByPrimaryKey(org.objectweb.jorm.naming.api.PName pn)
            throws javax.ejb.FinderException {
        TraceEjb.interp.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG, pn);
        PBinding binding = (PBinding) ejbContext.getEntitySwitch();
        Object connection = null;
        try {
            connection = factory.getConnection(null);
            binding.bind(pn);
            if (binding.exist(connection) == false) {
                TraceEjb.interp.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG, "Object not found in database (ejbFindByPrimaryKey(" + pn + "))");
                binding.unbind();
                throw new javax.ejb.ObjectNotFoundException("Object not found in database (ejbFindByPrimaryKey(" + pn + "))");
            }
            return pn;
        } catch (ObjectNotFoundException e) {
            throw e;
        } catch (Exception e ){
            TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR, "Failed to find bean from database in ejbFindByPrimaryKey" + pn, getInnerException(e));
            throw new FinderException("Failed to find bean from database in ejbFindByPrimaryKey");
        } finally {
            try {
                if (connection != null) factory.releaseConnection(connection);
            } catch (Exception e) {
                TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR, "Impossible to release connection", e);
            }
        }
    }

    /**
     * The factory is looked up only when none is cached, so later context changes keep the first
     * factory.
     */
    public void setEntityContext(javax.ejb.EntityContext p1) {
        setPkAllowed = false;
        ejbContext = (org.objectweb.jonas_ejb.container.JEntityContext) p1;
        if (factory == null) {
            factory = (org.objectweb.jonas_ejb.container.jorm.MedorFactory) ejbContext.getEntityFactory();
            Object connection = null;
        }
        super.setEntityContext(p1);
    }

    /**
     * The key setter is locked again for an instance coming out of the pool.
     */
    public void ejbActivate() {
        setPkAllowed = false;
        super.ejbActivate();
    }

    /**
     * The binding is pointed at the switch's key, and the fields are read within the current
     * transaction. If that transaction cannot be obtained, the failure is logged and the read
     * proceeds with a null transaction. Dirty is cleared because the fields now match the store,
     * and super.ejbLoad runs last so the superclass sees the loaded values.
     */
    public void ejbLoad() {
        Object connection = null;
        PBinding binding = (PBinding) ejbContext.getEntitySwitch();
        try {
            connection = factory.getConnection(null);
            binding.bind((PName) ((JEntitySwitch) binding).getPrimaryKey());
            Transaction tx = null ;
            try {
                tx = factory.getTransactionManager().getTransaction() ;
            } catch (SystemException e) {
                TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR, "Cannot get the current transaction to do the read:", e);
            }
            binding.read(connection, this, tx);
            ejbContext.setDirty(false);
        } catch (Exception e) {
            TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR, "Impossible to load", getInnerException(e));
            throw new javax.ejb.EJBException(getInnerException(e));
        } finally {
            try {
                if (connection != null) factory.releaseConnection(connection);
            } catch (Exception e) {
                TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR, "Impossible to release connection", e);
            }
        }
        super.ejbLoad();
    }

    /**
     * The superclass runs first, so any field it changes through a setter marks the context dirty
     * and is written in this same call.
     */
    public void ejbStore() {
        super.ejbStore();
        if (ejbContext.isDirty()) {
            Object connection = null;
            TraceEjb.interp.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG, "");
            try {
                Object jdbcConnection = null;
                if (ejbContext.isDirty()) {
                    TraceEjb.interp.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG, "Store the bean");
                    connection = factory.getConnection(null);
                    PBinding binding = (PBinding) ejbContext.getEntitySwitch();
                    binding.bind((PName) ((JEntitySwitch) binding).getPrimaryKey());
                    binding.write(connection, this);
                    ejbContext.setDirty(false);
                }
            } catch (Exception e) {
                TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR, "Impossible to store", getInnerException(e));
                throw new javax.ejb.EJBException(e);
            } finally {
                try {
                    if (connection != null) factory.releaseConnection(connection);
                } catch (Exception e) {
                    TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR, "Impossible to release connection", e);
                }
            }
        }
    }

    // Guards against a re-entrant call of ejbRemove while super.ejbRemove() runs.
    private boolean ejbRemoveCalled = false;

    /**
     * The superclass runs before the object is unexported and its state written, and dirty is then
     * cleared. Any failure is reported as RemoveException with the cause's message.
     */
    public void ejbRemove() throws javax.ejb.RemoveException {
        if (ejbRemoveCalled == true) {
            return;
        }
        ejbRemoveCalled = true;
        TraceEjb.interp.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG, "");
        super.ejbRemove();
        ejbRemoveCalled = false;
        PBinding binding = (PBinding) ejbContext.getEntitySwitch();
        Object connection = null;
        try {
            connection = factory.getConnection(null);
            PName pk = (PName) ((JEntitySwitch) binding).getPrimaryKey();
            TraceEjb.interp.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG, "Remove the bean " + pk);
            binding.bind((PName) ((JEntitySwitch) binding).getPrimaryKey());
            binding.unexport(connection);
            binding.write(connection, this);
            ejbContext.setDirty(false);
        } catch (Exception e) {
            TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR, "Impossible to remove", getInnerException(e));
            throw new javax.ejb.RemoveException(e.getMessage());
        } finally {
            try {
                if (connection != null) factory.releaseConnection(connection);
            } catch (Exception e) {
                TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR, "Impossible to release connection", e);
            }
        }
    }

    /**
     * Return the JORM object associated with the given PName.
     *
     * @param pn The PName of the wanted PObject.
     * @param local true for getting the local instance when exists.
     * @return the wanted PObject, or null for a null PName.
     * @exception PException if the JORM naming lookup fails.
     */

    private Object getPObject(PName pn, boolean local)
            throws PException {
        TraceEjb.interp.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG, "Search PObject with the pnane:" + pn);
        if (pn == null || pn.isNull()) return null;
        else {
            // The owning factory is found through the PName's manager viewed as a binder, so a
            // PName of another bean type is resolved through that type's home.
            JEntityFactory jef = (JEntityFactory) ((org.objectweb.jorm.naming.api.PBinder) pn.getPNameManager()).getBinderClassMapping();
            if (local) return ((PObjectHome) jef.getLocalHome()).getPObject(pn);
            else return ((PObjectHome) jef.getHome()).getPObject(pn);
        }
    }

    /**
     * The bean itself is the memory instance whose fields the binding reads and writes.
     */
    public Object getMemoryInstance() {
        return (Object) this;
    }

    /**
     * Nested causes of PException, MedorException and EJBException are followed until one has no
     * cause or is of another type. For example, an EJBException wrapping a PException that wraps a
     * SQL error yields that SQL error.
     */
    private static Exception getInnerException(Exception e) {
        Exception ie = e;
        boolean fini = false;
        while (!fini) {
            if (ie instanceof PException && ((PException) ie).getNestedException() != null)
                ie = ((PException) ie).getNestedException();
            else if (ie instanceof MedorException && ((MedorException) ie).getNestedException() != null)
                ie = ((MedorException) ie).getNestedException();
            else if (ie instanceof EJBException && ((EJBException) ie).getCausedByException() != null)
                ie = ((EJBException) ie).getCausedByException();
            else
                fini = true;
        }
        return ie;
    }
}
