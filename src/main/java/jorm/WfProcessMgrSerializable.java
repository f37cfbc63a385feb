/*
 * Keeps a process manager's persistent state and moves it between this object and a typed accessor
 * with read and write. Plain fields are copied as they are. The two references, _processes and
 * wfProcessModel, are stored as encoded name strings: their setters encode a PName, and their
 * getters decode the string again with a coder taken from the caller. read and write pass pCM as
 * that caller, so the class mapping decides which coder each reference field uses.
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
import org.objectweb.jorm.naming.api.PNameCoder;

public class WfProcessMgrSerializable implements PSerializable, WfProcessMgrAccessor {
	/**
	 * Encoded own name, in the same form as the two reference fields: null before setPName, the
	 * literal "null" when coding 1024 is unsupported.
	 */
	protected String pName;

	public String setPName(PName pName) {
		if (pName.codingSupported(1024)){
			try {
				this.pName = pName.encodeString();
			} catch (Exception e){}
		} else {
			this.pName = "null";
		}
		return this.pName;
	}

	/**
	 * Any decoding failure is rethrown as PExceptionNaming carrying the cause's message.
	 */
	public PName getPName(PBinder pBinder) throws PExceptionNaming {
		try {
			return pBinder.decodeString(pName);
		} catch (Exception e){
			throw new PExceptionNaming("Cannot decode to a PName: " + e.getMessage());
		}
	}

	public String getClassName() {
		return "jorm.WfProcessMgr";
	}

	/**
	 * Encoded name of the linked processes, held as a string rather than as a PName.
	 */
	protected String _processes;
	public void paSet_processes(PName pName, Object caller) {
		// pName must be non-null because codingSupported is called on it. Encoding follows the
		// same rules as setPName, including storing the literal "null".
		if (pName.codingSupported(1024)){
			try {
				this._processes = pName.encodeString();
			} catch (Exception e){}
		} else {
			this._processes = "null";
		}
	}
	public PName paGet_processes(Object caller) {
		PNameCoder pnc = null;
		// The coder depends on the caller. A PClassMapping supplies the coder registered under the
		// field name "_processes", and a PNameCoder is used directly. Any other caller, including
		// null, returns null without decoding.
		if (caller instanceof PClassMapping) {
			pnc = ((PClassMapping)caller).getPNameCoder("_processes");
		} else if (caller instanceof PNameCoder) {
			pnc = (PNameCoder) caller;
		} else {
			return null;
		}
		// A PException while decoding also returns null, so a failed decode looks the same as an
		// unusable caller.
		try {
			return pnc.decodeString(this._processes);
		} catch (PException pe) {
			return null;
		}
	}

	protected String category;
	public void paSetCategory(String value) {
		this.category = value;
	}
	public String paGetCategory() {
		return this.category;
	}

	protected String description;
	public void paSetDescription(String value) {
		this.description = value;
	}
	public String paGetDescription() {
		return this.description;
	}

	protected String idWfProcessMgr;
	public void paSetIdWfProcessMgr(String value) {
		this.idWfProcessMgr = value;
	}
	public String paGetIdWfProcessMgr() {
		return this.idWfProcessMgr;
	}

	protected String name;
	public void paSetName(String value) {
		this.name = value;
	}
	public String paGetName() {
		return this.name;
	}

	/**
	 * Plain int copied as is; 0 on a fresh instance.
	 */
	protected int process_mgr_state;
	public void paSetProcess_mgr_state(int value) {
		this.process_mgr_state = value;
	}
	public int paGetProcess_mgr_state() {
		return this.process_mgr_state;
	}

	protected String version;
	public void paSetVersion(String value) {
		this.version = value;
	}
	public String paGetVersion() {
		return this.version;
	}

	protected String wfProcessModel;
	/**
	 * Same encoding rules as the _processes setter, and pName must likewise be non-null.
	 */
	public void paSetWfProcessModel(PName pName, Object caller) {
		if (pName.codingSupported(1024)){
			try {
				this.wfProcessModel = pName.encodeString();
			} catch (Exception e){}
		} else {
			this.wfProcessModel = "null";
		}
	}
	public PName paGetWfProcessModel(Object caller) {
		PNameCoder pnc = null;
		if (caller instanceof PClassMapping) {
			// Looks up the coder registered under "wfProcessModel", so each reference field can be
			// decoded with its own coder.
			pnc = ((PClassMapping)caller).getPNameCoder("wfProcessModel");
		} else if (caller instanceof PNameCoder) {
			pnc = (PNameCoder) caller;
		} else {
			return null;
		}
		try {
			return pnc.decodeString(this.wfProcessModel);
		} catch (PException pe) {
			return null;
		}
	}

	public Object getMemoryInstance() {
		return this;
	}

	public String toString() {
		// Prints the reference fields in their encoded string form, not as decoded names; a fresh
		// instance shows null for strings and 0 for the state.
		StringBuffer result = new StringBuffer();
		result.append("data(");
		result.append(this._processes + ",  ");
		result.append(this.category + ",  ");
		result.append(this.description + ",  ");
		result.append(this.idWfProcessMgr + ",  ");
		result.append(this.name + ",  ");
		result.append(this.process_mgr_state + ",  ");
		result.append(this.version + ",  ");
		result.append(this.wfProcessModel + ",  ");
		result.append(this.pName + ")");
		return result.toString();
	}

	
	/**
	 * Pushes every field into the accessor. A null accessor or an unknown type raises PException,
	 * while an untyped PAccessorGen copies nothing.
	 */
	public void read(PClassMapping pCM, PAccessor gpa)
		throws PException {
		WfProcessMgrAccessor pa = null;
		Object r = null;
		if (gpa == null)
			throw new PException("Accessor must not be null");
		if (gpa instanceof WfProcessMgrAccessor)
			pa = (WfProcessMgrAccessor) gpa;
		else if (gpa instanceof PAccessorGen) {
			PAccessorGen pag = (PAccessorGen)gpa;
		} else
			throw new PException("Wrong type of accessor: " + gpa);
		try {
			if (pa != null) {
				// The reference is decoded here with the coder pCM gives for "_processes", then
				// passed to the target's setter with a null caller.
				pa.paSet_processes(this.paGet_processes(pCM), null);
				pa.paSetCategory(this.paGetCategory());
				pa.paSetDescription(this.paGetDescription());
				pa.paSetIdWfProcessMgr(this.paGetIdWfProcessMgr());
				pa.paSetName(this.paGetName());
				pa.paSetProcess_mgr_state(this.paGetProcess_mgr_state());
				pa.paSetVersion(this.paGetVersion());
				pa.paSetWfProcessModel(this.paGetWfProcessModel(pCM), null);
			}
		} catch (PException pe) {
			// A PException passes through; any other exception, such as one raised by a reference
			// setter, is wrapped in a PException built from its toString.
			throw pe;
		} catch (Exception e) {
			throw new PException(e.toString());
		}
	}


	/**
	 * Pulls every field from the accessor. The null and wrong-type checks raise PExceptionProtocol
	 * here.
	 */
	public void write(PClassMapping pCM, PAccessor gpa)
		throws PException {
		WfProcessMgrAccessor pa = null;
		Object r = null;
		if (gpa == null)
			throw new PExceptionProtocol("Accessor must not be null");
		if (gpa instanceof WfProcessMgrAccessor)
			pa = (WfProcessMgrAccessor) gpa;
		else if (gpa instanceof PAccessorGen) {
			PAccessorGen pag = (PAccessorGen)gpa;
		} else
			throw new PExceptionProtocol("Wrong type of accessor: " + gpa);
		try {
			if (pa != null) {
				// The accessor decodes with pCM and this object re-encodes, so the stored string
				// is whatever encodeString returns for the decoded name.
				this.paSet_processes(pa.paGet_processes(pCM), null);
				this.paSetCategory(pa.paGetCategory());
				this.paSetDescription(pa.paGetDescription());
				this.paSetIdWfProcessMgr(pa.paGetIdWfProcessMgr());
				this.paSetName(pa.paGetName());
				this.paSetProcess_mgr_state(pa.paGetProcess_mgr_state());
				this.paSetVersion(pa.paGetVersion());
				this.paSetWfProcessModel(pa.paGetWfProcessModel(pCM), null);
			}
		} catch (PException pe) {
			throw pe;
		} catch (Exception e) {
			throw new PException(e.toString());
		}
	}
}
