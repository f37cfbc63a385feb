/*
 * Holds one create-process event audit record as plain fields and moves it between itself and a
 * JORM accessor. The class is both the data holder and an implementation of the same accessor
 * interface it exchanges data with. read pushes its own fields into the caller's accessor, and
 * write pulls the caller's values into its fields, both one field at a time in declaration order.
 * The persistent name is kept as an encoded string in pName: setPName fills it and getPName turns
 * it back into a PName through a binder.
 */
package jorm;

import org.objectweb.jorm.api.PAccessor;
import org.objectweb.jorm.api.PAccessorGen;
import org.objectweb.jorm.api.PClassMapping;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.api.PExceptionProtocol;
import org.objectweb.jorm.api.PSerializable;
import org.objectweb.jorm.naming.api.PBinder;
import org.objectweb.jorm.naming.api.PExceptionNaming;
import org.objectweb.jorm.naming.api.PName;

public class WfCreateProcessEventAuditSerializable implements PSerializable,WfCreateProcessEventAuditAccessor {
	
	/**
	 * Encoded form of the object's persistent name. It is null until setPName runs, and holds the
	 * literal four-letter string "null" when the name does not support string coding.
	 */
	protected String pName;

	/**
	 * Persistent fields of the record. Each has one paSet/paGet pair below that assigns or returns
	 * it directly with no checks, so a null value is stored and returned as given.
	 */
	protected String activity_key;
	protected String activity_name;
	protected String event_type;
	protected String idSource;
	protected String idWfCreateProcessEventAudit;
	protected String process_key;
	protected String process_mgr_name;
	protected String process_mgr_version;
	protected String process_name;
	/**
	 * A primitive long, so it has no null state and starts at 0, while the String fields start at
	 * null.
	 */
	protected long time;


	/**
	 * The name is encoded only when it reports support for the string coding; otherwise the "null"
	 * marker string is stored. The method returns whatever pName holds afterwards, so the caller
	 * gets back exactly the stored value.
	 */
	public String setPName(PName objectName) {
		// 1024: string coding type
		if (objectName.codingSupported(1024)) {
			// TODO split big Strings.
			try {
				pName = objectName.encodeString();
			} catch (Exception e) {}
		} else {
			pName = "null";
		}
		return pName;
	}

	/**
	 * Rebuilds a PName from the stored string through the given binder. Any exception from
	 * decoding becomes a PExceptionNaming whose text carries only the original exception's
	 * message.
	 */
	public PName getPName(PBinder nameBinder)
		throws PExceptionNaming {
		try {
			return nameBinder.decodeString(pName);
		} catch (Exception e) {
			throw new PExceptionNaming("Cannot decode to a PName: " + e.getMessage());
		}
	}

	/**
	 * A fixed literal naming the persistent class, not derived from this Java type, so renaming
	 * the mapped class means editing this string too.
	 */
	public String getClassName() {
		return "jorm.WfCreateProcessEventAudit";
	}


	/**
	 * Methods of the interface WfCreateProcessEventAuditAccessor:
	 */


	public void paSetActivity_key(String activity_key) {
		 this.activity_key = activity_key;
	}

	public String paGetActivity_key() {
		 return activity_key;
	}

	public void paSetActivity_name(String activity_name) {
		 this.activity_name = activity_name;
	}

	public String paGetActivity_name() {
		 return activity_name;
	}

	public void paSetEvent_type(String event_type) {
		 this.event_type = event_type;
	}

	public String paGetEvent_type() {
		 return event_type;
	}

	public void paSetIdSource(String idSource) {
		 this.idSource = idSource;
	}

	public String paGetIdSource() {
		 return idSource;
	}

	public void paSetIdWfCreateProcessEventAudit(String idWfCreateProcessEventAudit) {
		 this.idWfCreateProcessEventAudit = idWfCreateProcessEventAudit;
	}

	public String paGetIdWfCreateProcessEventAudit() {
		 return idWfCreateProcessEventAudit;
	}

	public void paSetProcess_key(String process_key) {
		 this.process_key = process_key;
	}

	public String paGetProcess_key() {
		 return process_key;
	}

	public void paSetProcess_mgr_name(String process_mgr_name) {
		 this.process_mgr_name = process_mgr_name;
	}

	public String paGetProcess_mgr_name() {
		 return process_mgr_name;
	}

	public void paSetProcess_mgr_version(String process_mgr_version) {
		 this.process_mgr_version = process_mgr_version;
	}

	public String paGetProcess_mgr_version() {
		 return process_mgr_version;
	}

	public void paSetProcess_name(String process_name) {
		 this.process_name = process_name;
	}

	public String paGetProcess_name() {
		 return process_name;
	}

	/**
	 * The value is copied unchanged; the type has no range check or null case.
	 */
	public void paSetTime(long time) {
		 this.time = time;
	}

	public long paGetTime() {
		 return time;
	}

	/**
	 * The serializable itself serves as the in-memory instance, so callers get this same object
	 * and see any later changes to its fields.
	 */
	public Object getMemoryInstance() {
		return this;
	}
	/**
	 * Lists every persistent field in declaration order, each followed by a comma and two spaces,
	 * then pName, all inside data(...). A fresh instance prints data(null,  null,  null,  null,
	 * null,  null,  null,  null,  null,  0,  null): nine unset strings, 0 for time, then the unset
	 * name.
	 */
	public String toString(){
		java.lang.StringBuffer result = new java.lang.StringBuffer();
		result.append("data(");
		result.append(activity_key +",  ");
		result.append(activity_name +",  ");
		result.append(event_type +",  ");
		result.append(idSource +",  ");
		result.append(idWfCreateProcessEventAudit +",  ");
		result.append(process_key +",  ");
		result.append(process_mgr_name +",  ");
		result.append(process_mgr_version +",  ");
		result.append(process_name +",  ");
		result.append(time +",  ");
		result.append(pName +")");
		return result.toString();
	}


	/**
	 * Methods of the interface PSerializable:
	 */


	public void read(PClassMapping pcm, PAccessor accessor) throws PException {
		// Classic initializations...
		WfCreateProcessEventAuditAccessor sfieldmap = null;
		PAccessorGen smultimap = null;

		// The accessor of the object may be either:
		// - a WfCreateProcessEventAuditAccessor object,
		// - or a multifield accessor.

		if (accessor == null)
			throw new PException("Accessor must not be null");

		// The typed accessor interface is tested before PAccessorGen, so an accessor implementing
		// both is handled as the typed one. Any other type fails with a PException that names the
		// accessor.
		if (accessor instanceof WfCreateProcessEventAuditAccessor)
			// Unigen case
			sfieldmap = (WfCreateProcessEventAuditAccessor) accessor;
		else if (accessor instanceof PAccessorGen) {
			// Multigen case
			smultimap = (PAccessorGen)accessor;
		} else
			throw new PException("Wrong type of accessor: "+accessor);

		// read moves data outward: each value is taken through this object's own getter and pushed
		// into the caller's accessor through its setter.
		try {
			if (sfieldmap != null) {
				// Use the field accessor to collect data...
				sfieldmap.paSetActivity_key(paGetActivity_key());
				sfieldmap.paSetActivity_name(paGetActivity_name());
				sfieldmap.paSetEvent_type(paGetEvent_type());
				sfieldmap.paSetIdSource(paGetIdSource());
				sfieldmap.paSetIdWfCreateProcessEventAudit(paGetIdWfCreateProcessEventAudit());
				sfieldmap.paSetProcess_key(paGetProcess_key());
				sfieldmap.paSetProcess_mgr_name(paGetProcess_mgr_name());
				sfieldmap.paSetProcess_mgr_version(paGetProcess_mgr_version());
				sfieldmap.paSetProcess_name(paGetProcess_name());
				sfieldmap.paSetTime(paGetTime());
			}
		}
		catch (PException e1){
			// A PException thrown by an accessor setter propagates as is.
			throw e1;
		}
		catch (Exception e2) {
			// Any other Exception, checked or runtime, is wrapped in a new PException whose
			// message is that exception's toString.
			throw new PException(e2.toString());
		}
	}

	/**
	 * The reverse of read: fills this object's fields from the caller's accessor. Null and
	 * wrong-type accessors fail here with PExceptionProtocol, where read throws plain PException
	 * for the same cases.
	 */
	public void write(PClassMapping pcm, PAccessor accessor) throws PException {
		// Classic initializations...
		WfCreateProcessEventAuditAccessor sfieldmap = null;
		PAccessorGen smultimap = null;

		// The accessor of the object may be either:
		// - a WfCreateProcessEventAuditAccessor object,
		// - or a multifield accessor.

		if (accessor == null)
			throw new PExceptionProtocol("Accessor must not be null");

		if (accessor instanceof WfCreateProcessEventAuditAccessor)
			// Unigen case
			sfieldmap = (WfCreateProcessEventAuditAccessor) accessor;
		else if (accessor instanceof PAccessorGen){
			// Multigen case
			smultimap = (PAccessorGen)accessor;
		} else
			throw new PExceptionProtocol("Wrong type of accessor: "+accessor);

		// Each getter result overwrites the matching field at once. If a getter throws partway,
		// the fields already copied keep their new values and the later ones keep their old
		// values.
		try {
			if (sfieldmap != null) {
				// Use the field accessor to initialize the data...
				paSetActivity_key(sfieldmap.paGetActivity_key());
				paSetActivity_name(sfieldmap.paGetActivity_name());
				paSetEvent_type(sfieldmap.paGetEvent_type());
				paSetIdSource(sfieldmap.paGetIdSource());
				paSetIdWfCreateProcessEventAudit(sfieldmap.paGetIdWfCreateProcessEventAudit());
				paSetProcess_key(sfieldmap.paGetProcess_key());
				paSetProcess_mgr_name(sfieldmap.paGetProcess_mgr_name());
				paSetProcess_mgr_version(sfieldmap.paGetProcess_mgr_version());
				paSetProcess_name(sfieldmap.paGetProcess_name());
				paSetTime(sfieldmap.paGetTime());
			}
		}
		catch (PException e1){
			// Wrapping works as in read: a PException passes through, and anything else becomes a
			// PException carrying its toString.
			throw e1;
		}
		catch (Exception e2) {
			throw new PException(e2.toString());
		}
	}
}
