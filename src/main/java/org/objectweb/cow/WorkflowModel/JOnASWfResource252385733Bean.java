/*
 * Persists a workflow resource entity with three string fields and a multivalued "assignments"
 * relation, and extends WfResourceBean with the storage logic. The bean also serves as the
 * accessor that a PBinding reads into and writes from. Container callbacks drive the flow: each
 * borrows a connection from the MedorFactory, binds the entity switch (cast to PBinding) to the
 * primary-key PName, reads or writes, and releases the connection in a finally block. Business
 * setters mark the context dirty so ejbStore writes only changed state, while the pa* accessors
 * used by the binding leave the flag alone. The relation collection is loaded lazily from its own
 * PName, and setEntityContext must run first because it creates the factory and that collection.
 */
package org.objectweb.cow.WorkflowModel;

import java.util.Collection;
import java.util.Iterator;

import javax.ejb.CreateException;
import javax.ejb.DuplicateKeyException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;
import javax.transaction.Transaction;

import jorm.WfResourceAccessor;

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
import org.objectweb.medor.expression.lib.BasicParameterOperand;
import org.objectweb.medor.tuple.api.TupleCollection;
import org.objectweb.util.monolog.api.BasicLevel;

public class JOnASWfResource252385733Bean extends WfResourceBean implements PAccessor, WfResourceAccessor {

	// ACCESSOR IMPLEMENTATION FOR ATTRIBUTES

	private String resource_key;

	private String resource_type;

	private String resource_name;

	// CMR

	private Set assignments = null;

	// assignments
	private boolean assignmentsloaded = false;
	/**
	 * Storage name of the relation's collection; it is null until paSetAssignments supplies it
	 * during a read, or until paGetAssignments, ejbStore or ejbRemove exports one from the owner's
	 * key. Together with assignmentsloaded it drives lazy loading.
	 */
	private PName assignmentsPName = null;

	// Others

	protected JEntityContext ejbContext = null;

	/**
	 * Taken from the entity context on the first setEntityContext call only; supplies connections,
	 * name coders, class mappings and queries for every persistence step below.
	 */
	private MedorFactory factory = null;

	/**
	 * Reset to false by setEntityContext and ejbActivate, so a key can only be set inside
	 * creation.
	 */
	private boolean setPkAllowed = false;

	public String getResource_key() {
		return resource_key;
	}

	public void setResource_key(String values) {
		// Outside creation any attempt to change the key is rejected, because the key's PName is
		// exported once in _ejbCreate.
		if (!setPkAllowed) {
			throw new IllegalStateException("Must not reset a primary key value(resource_key field)");
		}

		// The dirty flag is what makes ejbStore write the bean back; without it the change would
		// be lost at commit.
		ejbContext.setDirty(true);
		resource_key = values;
	}

	public String paGetResource_key() {
		return resource_key;
	}

	/**
	 * Called by the binding while reading stored state, so it must not mark the context dirty;
	 * otherwise every load would trigger a write.
	 */
	public void paSetResource_key(String values) {

		resource_key = values;

	}

	public String getResource_type() {
		return resource_type;
	}

	public void setResource_type(String values) {
		ejbContext.setDirty(true);
		resource_type = values;
	}

	public String paGetResource_type() {
		return resource_type;
	}

	public void paSetResource_type(String values) {

		resource_type = values;

	}

	public String getResource_name() {
		return resource_name;
	}

	public void setResource_name(String values) {
		ejbContext.setDirty(true);
		resource_name = values;
	}

	public String paGetResource_name() {
		return resource_name;
	}

	public void paSetResource_name(String values) {

		resource_name = values;

	}

	// CMR METHODS

	/**
	 * load the collection containing all the deserialized GCs
	 */
	private void loadGCAssignments() {
		// Reads the collection at most once per load cycle; ejbLoad clears the flag so the next
		// access rereads. A read failure becomes an EJBException because callers are business
		// methods.
		if (!assignmentsloaded) {
			try {
				assignments.read(assignmentsPName, null);
				assignmentsloaded = true;
			} catch (PException e) {
				TraceEjb.logger.log(BasicLevel.ERROR, "impossible to load the CMR field", e);
				throw new EJBException("Impossible to load the CMR field", e);
			}
		}
	}

	/**
	 * Get the value of the assignments CMR field of the local interface
	 */
	public Collection getAssignments() {
		TraceEjb.coherence.log(BasicLevel.DEBUG, "assignments=" + assignments);
		TraceEjb.coherence.log(BasicLevel.DEBUG, "assignmentsPName="
				+ assignmentsPName);

		// Diagnostic only; the relation's PName may still be null here if nothing has read or
		// exported it.
		if (assignmentsPName != null) {
			TraceEjb.interp.log(BasicLevel.DEBUG,
					"assignmentsPName.isNull(): "
							+ assignmentsPName.isNull());
		}

		// lazy loading
		loadGCAssignments();
		TraceEjb.coherence.log(BasicLevel.DEBUG, "return " + assignments);
		return assignments;

	}

	/**
	 * set the value of the assignments CMR field of the local interface
	 */
	public void setAssignments(Collection values) {
		// A null is rejected, while an empty collection simply clears the relation.
		if (values == null) {
			throw new IllegalArgumentException(
					"Assign a null value to a multivalued relationship");
		}
		// lazy loading
		loadGCAssignments();

		// When the caller passes back the bean's own collection, nothing is done; clearing first
		// would empty the very collection being copied, leaving the relation empty.
		if (values != assignments) {
			ejbContext.setDirty(true);
			assignments.clear();
			for (Iterator iter = values.iterator(); iter.hasNext();) {
				// Unlike jonasSetAssignments, this uses the one-argument add.
				assignments.add(iter.next());
			}
		}
		TraceEjb.coherence.log(BasicLevel.DEBUG, "end: assignments="
				+ assignments);
		TraceEjb.coherence.log(BasicLevel.DEBUG, "end: assignmentsPName="
				+ assignmentsPName);
	}

	/**
	 * 
	 * @param container
	 *            the container used to instanciate dependant objects
	 */
	public PName paGetAssignments(Object container) throws PExceptionIO {
		TraceEjb.coherence.log(BasicLevel.DEBUG, "assignmentsPName="
				+ assignmentsPName);
		TraceEjb.coherence.log(BasicLevel.DEBUG, "assignments="
				+ assignments);

		// The name is computed once and cached: the "assignments" name coder exports it from the
		// relation's binding and the owner bean's PName, so the relation is named after its owner.
		// PExceptionIO passes through unchanged, and any other PException is wrapped to fit the
		// declared throws clause.
		if (assignmentsPName == null) {
			try {
				assignmentsPName = ((PNamingContext) factory
						.getPNameCoder("assignments")).export(container, assignments
						.gcGetPBinding(), ((PBinding) ejbContext
						.getEntitySwitch()).getPName());
			} catch (PExceptionIO e) {
				throw e;
			} catch (PException e) {
				throw new PExceptionIO(e,
						"Impossible to fetch a PName of the 'assignments' field");
			}
		}
		TraceEjb.coherence.log(BasicLevel.DEBUG, "return " + assignmentsPName);
		return assignmentsPName;
	}

	/**
	 * 
	 * @param name
	 *            the value of the assignmentsPName used to lazy-load
	 * @param container
	 *            the container used to instanciate dependant objects
	 */
	public void paSetAssignments(PName name, Object container)
			throws PExceptionIO {
		TraceEjb.coherence.log(BasicLevel.DEBUG, "");

		// Only records the name without reading, so loading is deferred until loadGCAssignments
		// first runs; the container argument is not used.
		assignmentsPName = name;

		TraceEjb.coherence.log(BasicLevel.DEBUG, "assignmentsPName: "
				+ assignmentsPName);
		if (assignmentsPName != null) {
			TraceEjb.coherence.log(BasicLevel.DEBUG,
					"assignmentsPName.isNull(): "
							+ assignmentsPName.isNull());
		}
	}

	/**
	 * Return the collection of instance of JOnASWfAssignmentCoherenceHelper. It
	 * enable to access the objects in the relation instead of using getstate.
	 */

	public Collection jonasGetAssignments() {
		// Logs the collection before the lazy load, so a not-yet-loaded collection can appear here
		// in its unread state.
		TraceEjb.coherence.log(BasicLevel.DEBUG, "return " + assignments);
		loadGCAssignments();
		return assignments;
	}

	public void jonasSetAssignments(Collection values) {
		TraceEjb.coherence.log(BasicLevel.DEBUG, "");
		// Same copy rules as setAssignments, except elements are added with the extra false
		// argument.
		if (values == null) {
			throw new IllegalArgumentException(
					"Assign a null value to a relationship");
		}
		loadGCAssignments();
		if (values != assignments) {
			ejbContext.setDirty(true);
			assignments.clear();
			for (Iterator iter = values.iterator(); iter.hasNext();) {
				assignments.add(iter.next(), false);
			}
		}
		TraceEjb.coherence.log(BasicLevel.DEBUG, "END");
	}

	public void jonasAddAssignments(
			org.objectweb.cow.WorkflowModel.JOnASWfAssignmentCoherenceHelper obj) {
		TraceEjb.coherence.log(BasicLevel.DEBUG, "");
		loadGCAssignments();
		// Loads first so the element is added to the stored contents rather than to an unread
		// collection.
		assignments.add(obj, false);
	}

	public void jonasRemoveAssignments(
			org.objectweb.cow.WorkflowModel.JOnASWfAssignmentCoherenceHelper obj) {
		TraceEjb.coherence.log(BasicLevel.DEBUG, "");
		loadGCAssignments();
		assignments.remove(obj, false);
	}

	/**
	 * Has no effect on this side of the relation.
	 */
	public void jonasElemWrittenAssignments(
			org.objectweb.cow.WorkflowModel.JOnASWfAssignmentCoherenceHelper obj) {

	}

	// Standard shape methods

	public void ejbPostCreate(String resource_key, String resource_type, String resource_name) {
		// Writes the full state after super.ejbPostCreate so any fields or relations it sets are
		// stored. Clearing the dirty flag afterwards keeps a later ejbStore in the same
		// transaction from writing the same state again.
		TraceEjb.interp.log(BasicLevel.DEBUG, "differed writing at create");

		super.ejbPostCreate(resource_key, resource_type, resource_name);
		PBinding pb = (PBinding) ejbContext.getEntitySwitch();

		Object container = null;
		try {
			container = factory.getConnection(null);

			pb.write(container, this);
			ejbContext.setDirty(false);

		} catch (Exception e) {
			TraceEjb.logger.log(BasicLevel.ERROR, "Failed to create bean: ",
					getInnerException(e));

			// The message comes from the innermost cause so the root error, for example a storage
			// failure nested in a PException, reaches the caller.
			throw new EJBException("Failed to create bean: "
					+ getInnerException(e).getMessage());
		} finally {
			try {
				if (container != null) {
					factory.releaseConnection(container);
				}
			} catch (Exception e) {
				TraceEjb.logger.log(BasicLevel.ERROR,
						"Impossible to release connection", e);
			}
		}
	}

	/**
	 * Clears the fields and relation first because a pooled instance can still hold a previous
	 * entity's values. It then opens the key-setting window around super.ejbCreate and exports the
	 * key to obtain the bean's PName.
	 */
	public PName _ejbCreate(String values, String values2, String values3) throws javax.ejb.CreateException {
		TraceEjb.interp.log(BasicLevel.DEBUG, "");
		// attributes
		resource_key = null;

		resource_type = null;

		resource_name = null;

		// CMR initialisation
		assignments.reset();
		assignmentsPName = null;

		setPkAllowed = true;
		super.ejbCreate(values, values2, values3);
		setPkAllowed = false;

		PBinding pb = (PBinding) ejbContext.getEntitySwitch();

		TraceEjb.interp.log(BasicLevel.DEBUG, "pb=" + pb);

		Object container = null;

		try {
			container = factory.getConnection(null);

			// Exporting binds the switch to a name built from the key value; the PName returned
			// below is the identity the container uses for this entity.
			pb.export(container, JavaType.toObject(getResource_key()));

			TraceEjb.interp.log(BasicLevel.DEBUG, "PName=" + pb.getPName());

			return pb.getPName();

		} catch (PExceptionExistingDSI e) {
			throw new DuplicateKeyException(e.getMessage());
		} catch (PExceptionExistingName e) {
			throw new DuplicateKeyException(e.getMessage());

		} catch (PExceptionNaming ene) {
			throw new CreateException(
					"The pk fields has not been initialized the ejbCreate method of the bean WfResource");
		} catch (Exception e) {

			TraceEjb.logger.log(BasicLevel.ERROR, "Failed to create bean: ",
					getInnerException(e));

			throw new CreateException("Failed to create bean: "
					+ getInnerException(e).getMessage());
		} finally {
			try {
				if (container != null) {
					factory.releaseConnection(container);
				}
			} catch (Exception e) {
				TraceEjb.logger.log(BasicLevel.ERROR,
						"Impossible to release connection", e);
			}
		}
	}

	/**
	 * The local home is tried first and the remote home only when no local home exists; either
	 * must act as a Coder to turn the string key into a PName, and a decode failure becomes a
	 * FinderException.
	 */
	public PName ejbFindByPrimaryKey(String pkey) throws javax.ejb.FinderException {

		PName name = null;
		Coder coder = (Coder) ejbContext.getEntityFactory().getLocalHome();

		// Trying with the remote
		if (coder == null) {

			coder = (Coder) ejbContext.getEntityFactory().getHome();

		}

		Object container = null;

		try {
			name = coder.decode(pkey);

		} catch (Exception e) {

			TraceEjb.logger.log(BasicLevel.ERROR,
					"Failed to decode the primary key:" + pkey, e);

			throw new FinderException("Failed to decode the primary key:"
					+ pkey);

		}

		return ejbFindByPrimaryKey(name);
	}

	/**
	 * Binds the switch to the name and checks that a stored record exists.
	 */
	public PName ejbFindByPrimaryKey(PName pkey) throws javax.ejb.FinderException {
		TraceEjb.interp.log(BasicLevel.DEBUG, pkey);

		PBinding pb = (PBinding) ejbContext.getEntitySwitch();

		Object container = null;

		try {
			container = factory.getConnection(null);

			pb.bind(pkey);

			if (pb.exist(container)) {
				return pkey;
			} else {
				TraceEjb.interp.log(BasicLevel.DEBUG,
						"Object not found in database (ejbFindByPrimaryKey("
								+ pkey + "))");
				// Unbinding on a miss keeps the switch from staying bound to a name with no stored
				// record.
				pb.unbind();
				throw new javax.ejb.ObjectNotFoundException(
						"Object not found in database (ejbFindByPrimaryKey("
								+ pkey + "))");
			}

		} catch (javax.ejb.ObjectNotFoundException e) {
			// Rethrown as-is so the generic handler below does not turn it into a plain
			// FinderException.
			throw e;
		} catch (Exception e) {

			TraceEjb.logger.log(BasicLevel.ERROR,
					"Failed to find bean from database in ejbFindByPrimaryKey"
							+ pkey, getInnerException(e));
			throw new FinderException(
					"Failed to find bean from database in ejbFindByPrimaryKey");
		} finally {
			try {
				if (container != null) {
					factory.releaseConnection(container);
				}
			} catch (Exception e) {
				TraceEjb.logger.log(BasicLevel.ERROR,
						"Impossible to release connection", e);
			}
		}
	}

	/**
	 * The factory guard means the relation Set, its class mapping, listener and binding are built
	 * once per instance and reused across later contexts. The listener receives this bean, which
	 * links changes in the relation back to it.
	 */
	public void setEntityContext(javax.ejb.EntityContext ctx) {

		setPkAllowed = false;

		ejbContext = (JEntityContext) ctx;

		if (factory == null) {
			factory = (MedorFactory) ejbContext.getEntityFactory();
			Object container = null;

			// for each collection
			assignments = new Set();
			PClassMapping pcmGC = factory.getGenClassMapping("assignments");
			assignments.setPClassMapping(pcmGC);

			assignments.setListener(new assignmentsOfWfResourceListener(this));
			try {
				assignments.setPBinding(pcmGC.createPBinding());
			} catch (PException e) {
				TraceEjb.interp.log(BasicLevel.ERROR,
						"Impossible to create a PBinding for the relation assignments",
						e);
				throw new EJBException(
						"Impossible to create a PBinding for the relation assignments",
						e);
			}
		}
		super.setEntityContext(ctx);
	}

	public void ejbActivate() {

		setPkAllowed = false;
		super.ejbActivate();

	}

	public void ejbLoad() {
		Object container = null;
		PBinding pb = (PBinding) ejbContext.getEntitySwitch();

		try {

			container = factory.getConnection(null);

			// Binds to the key currently held by the entity switch so the read targets this
			// entity's record.
			pb.bind((PName) ((JEntitySwitch) pb).getPrimaryKey());

			Transaction currentTx = null;
			try {
				// If the current transaction cannot be obtained, the failure is only logged and
				// the read goes ahead with a null transaction.
				currentTx = factory.getTransactionManager().getTransaction();
			} catch (javax.transaction.SystemException ex) {
				TraceEjb.logger.log(BasicLevel.ERROR,
						"Cannot get the current transaction to do the read:",
						ex);
			}

			// The binding fills the fields through the pa* setters via this accessor.
			pb.read(container, this, currentTx);

			// Forces the relation to be reread lazily, and the state just read is marked clean so
			// it is not written back unchanged.
			assignmentsloaded = false;
			ejbContext.setDirty(false);

		} catch (Exception e) {
			TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to load",
					getInnerException(e));
			throw new EJBException(getInnerException(e));
		} finally {
			try {
				if (container != null) {
					factory.releaseConnection(container);
				}
			} catch (Exception e) {
				TraceEjb.logger.log(BasicLevel.ERROR,
						"Impossible to release connection", e);
			}
		}

		// Runs after the fields are filled so the superclass sees loaded values.
		super.ejbLoad();
	}

	public void ejbStore() {
		// Called first so that changes made by the superclass count in the dirty checks below.
		super.ejbStore();

		if (ejbContext.isDirty() || assignments.gcIsModified()) {
			Object container = null;
			TraceEjb.interp.log(BasicLevel.DEBUG, "");

			try {
				PName pkey = null;
				// The bean and the relation are written independently; pkey is kept so the
				// relation step can reuse it.
				if (ejbContext.isDirty()) {
					TraceEjb.interp.log(BasicLevel.DEBUG, "Store the bean");

					container = factory.getConnection(null);

					PBinding pb = (PBinding) ejbContext.getEntitySwitch();

					pkey = (PName) ((JEntitySwitch) pb).getPrimaryKey();
					pb.bind(pkey);

					pb.write(container, this);
					ejbContext.setDirty(false);
				}

				if (assignments.gcIsModified()) {
					// The relation was changed without ever being read or named, so its name is
					// exported now from the owner's primary key.
					if (assignmentsPName == null) {
						// the CMR has been modified and not loaded.

						// if pkey hasn't been pulled out before, then get it
						// from the switch
						if (pkey == null) {
							// retrieve the pk from the relation entity
							pkey = (PName) ejbContext.getEntitySwitch()
									.getPrimaryKey();
						}
						// fetch the pname of the generated class
						try {
							assignmentsPName = ((PNamingContext) factory
									.getPNameCoder("assignments")).export(container,
									assignments.gcGetPBinding(), pkey);
						} catch (PExceptionIO e) {
							throw e;
						} catch (PException e) {
							throw new PExceptionIO(e,
									"Impossible to fetch a PName of the 'assignments' field");
						}
					}
					TraceEjb.interp.log(BasicLevel.DEBUG,
							"Store the gen class assignments");
					// Only the relation changed, so no connection has been opened yet.
					if (container == null) {
						container = factory.getConnection(null);
					}

					assignments.write(assignmentsPName, container);
				}
			} catch (Exception e) {
				TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to store",
						getInnerException(e));
				throw new EJBException(e);
			} finally {
				try {
					if (container != null) {
						factory.releaseConnection(container);
					}
				} catch (Exception e) {
					TraceEjb.logger.log(BasicLevel.ERROR,
							"Impossible to release connection", e);
				}
			}
		}
	}

	/**
	 * Guards against a nested ejbRemove call on this instance; a call made while removal is
	 * already running returns at once.
	 */
	private boolean ejbRemoveCalled = false;

	public void ejbRemove() throws javax.ejb.RemoveException {
		if (ejbRemoveCalled) {
			return;
		}
		ejbRemoveCalled = true;

		TraceEjb.interp.log(BasicLevel.DEBUG, "");

		super.ejbRemove();

		// Overall deletion
		// Deletes an object from the persistent storage

		loadGCAssignments();
		// The relation is loaded and cleared before the bean's own record is removed.
		assignments.gcClear(true);

		// The guard is lifted once the relation is cleared, before the storage deletion steps.
		ejbRemoveCalled = false;

		PBinding pb = (PBinding) ejbContext.getEntitySwitch();

		Object container = null;

		try {
			container = factory.getConnection(null);

			PName pkey = (PName) ((JEntitySwitch) pb).getPrimaryKey();
			TraceEjb.interp.log(BasicLevel.DEBUG, "Remove the bean " + pkey);

			pb.bind((PName) ((JEntitySwitch) pb).getPrimaryKey());

			// Unexports the bean's name, then writes through the binding so the removal reaches
			// storage.
			pb.unexport(container);

			pb.write(container, this);

			TraceEjb.interp.log(BasicLevel.DEBUG,
					"Remove the multivalued CMR assignments");
			// retrieve the pname of the GC
			if (assignmentsPName == null) {
				assignmentsPName = ((PNamingContext) factory
						.getPNameCoder("assignments")).export(container,
						assignments.gcGetPBinding(), pkey);
			}
			// The relation's collection gets the same unexport-then-write treatment as the bean.
			PBinding pbGC = assignments.gcGetPBinding();
			pbGC.bind(assignmentsPName);
			pbGC.unexport(container);
			assignments.write(assignmentsPName, container);

			ejbContext.setDirty(false);

		} catch (Exception e) {

			TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to remove",
					getInnerException(e));
			throw new javax.ejb.RemoveException(e.getMessage());
		} finally {
			try {
				if (container != null) {
					factory.releaseConnection(container);
				}
			} catch (Exception e) {
				TraceEjb.logger.log(BasicLevel.ERROR,
						"Impossible to release connection", e);
			}
		}
	}

	/**
	 * Single-valued select: runs the factory query with key and role bound to ?1 and ?2. It
	 * expects exactly one row, so an empty result raises ObjectNotFoundException and more than one
	 * raises FinderException.
	 */
	public org.objectweb.cow.WorkflowModel.WfAssignmentLocal ejbSelectIsMemberOfAssignment(java.lang.String key,
			java.lang.String role) throws javax.ejb.FinderException {
		TraceEjb.interp.log(BasicLevel.DEBUG, "");
		TupleCollection col = null;
		org.objectweb.cow.WorkflowModel.WfAssignmentLocal result = null;
		Object superSourceObj = null;

		try {
			BasicParameterOperand[] params = new BasicParameterOperand[2];
			// Assign parameters
			params[0] = new BasicParameterOperand(PTypeSpace.STRING, "?1", key);
			params[1] = new BasicParameterOperand(PTypeSpace.STRING, "?2", role);

			superSourceObj = factory.getConnection(null);

			col = factory.evaluate(superSourceObj, 5, params);
			if (col.isEmpty()) {
				TraceEjb.interp.log(BasicLevel.DEBUG,
						"No value was not found in the support");
				throw new javax.ejb.ObjectNotFoundException(
						"No value was not found in the support");
			} else {
				// The PName is taken from the column whose index equals the column count, then
				// resolved to the local object through getPObject.
				result = (org.objectweb.cow.WorkflowModel.WfAssignmentLocal) getPObject(
						(PName) col.getTuple().getObject(col.getMetaData().getSize()), true);
			}
			// Checked after reading the first tuple; if that tuple is not the last, the select has
			// more than one answer.
			if (!(col.isLast()))
				throw new javax.ejb.FinderException(
						"There is more than one value in response to the ejbSelectIsMemberOfAssignment single-value ejbSelect");

		} catch (org.objectweb.jorm.api.PException e) {
			TraceEjb.logger.log(BasicLevel.ERROR,
					"Problem during the evaluation of the ejbSelect method ejbSelectIsMemberOfAssignment",
					e);
			throw new javax.ejb.FinderException(
					"An error is occured during the evaluation of the ejbSelectIsMemberOfAssignment request:"
							+ e.getMessage());
		} catch (org.objectweb.medor.api.MedorException e) {
			TraceEjb.logger.log(BasicLevel.ERROR,
					"Problem during the evaluation of the ejbSelect method ejbSelectIsMemberOfAssignment",
					getInnerException(e));
			throw new javax.ejb.FinderException(
					"An error is occured during the evaluation of the ejbSelectIsMemberOfAssignment request:"
							+ e.getMessage());
		} finally {
			// The tuple collection and connection are closed here on every path, including the
			// not-found and multiple-result exceptions.
			if (null != col) {
				try {
					col.close();
				} catch (Exception e) {
					TraceEjb.interp.log(BasicLevel.ERROR,
							"failed to close the TupleCollection in the finder method ejbSelectIsMemberOfAssignment",
							e);
				}
			}
			if (superSourceObj != null) {
				try {
					factory.releaseConnection(superSourceObj);
				} catch (Exception e) {
					TraceEjb.logger.log(BasicLevel.ERROR,
							"impossible to close a connection", e);
				}
			}
		}
		return result;
	}

	private Object getPObject(PName key, boolean isLocal) throws PException {
		TraceEjb.interp.log(BasicLevel.DEBUG, "Search PObject with the pnane:"
				+ key);

		// A missing name or a null-valued name maps to a null reference instead of a lookup.
		if (key == null || key.isNull()) {
			return null;
		} else {
			// The target entity factory is found through the binder that manages the name, so
			// names of any bean type resolve to their own home.
			JEntityFactory pctTarget = (JEntityFactory) ((PBinder) key
					.getPNameManager()).getBinderClassMapping();
			if (isLocal) {
				return ((PObjectHome) pctTarget.getLocalHome())
						.getPObject(key);
			} else {
				return ((PObjectHome) pctTarget.getHome()).getPObject(key);
			}
		}

	}

	// implements PAccessor interface
	public java.lang.Object getMemoryInstance() {
		// The bean itself is the memory instance, so the binding reads and writes this object's
		// fields directly.
		return this;
	}

	/**
	 * Returns the innerexception inside a series of pexceptions or nested
	 * exceptions.
	 * 
	 * @param pe
	 *            an exception that may contain inner exceptions.
	 * @return the inner exception.
	 */
	private static Exception getInnerException(Exception pe) {
		// Walks nested causes through PException, MedorException and EJBException until it reaches
		// one with no further cause. For example, an EJBException wrapping a PException that wraps
		// an SQLException yields the SQLException; an exception with no cause is returned
		// unchanged.
		boolean continu = false;
		Exception res = pe;

		do {
			if (res instanceof PException
					&& ((PException) res).getNestedException() != null) {
				res = ((PException) res).getNestedException();
				continu = true;
			} else if (res instanceof MedorException
					&& ((MedorException) res).getNestedException() != null) {
				res = ((MedorException) res).getNestedException();
				continu = true;
			} else if (res instanceof javax.ejb.EJBException
					&& ((javax.ejb.EJBException) res).getCausedByException() != null) {
				res = ((javax.ejb.EJBException) res).getCausedByException();
				continu = true;
			} else {
				continu = false;
			}
		} while (continu);
		return res;
	}
}
