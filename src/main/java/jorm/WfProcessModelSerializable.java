/*
 * Keeps a process model's persistent state and moves it between this object and a typed accessor
 * with read and write. ancestor, key and model are plain strings.
 * jonasCMRWfProcessMgr_to_WfProcessModel is a reference stored as an encoded name string: its
 * setter encodes a PName, and its getter decodes with a coder chosen from the caller, which is pCM
 * during read and write.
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

public class WfProcessModelSerializable implements PSerializable, WfProcessModelAccessor {
	/**
	 * Own encoded name: null before setPName, and the literal "null" when coding 1024 is
	 * unsupported.
	 */
	protected String pName;

	public String setPName(PName pName) {
		// If encodeString throws, the earlier value is kept and returned.
		if (pName.codingSupported(1024)){
			try {
				this.pName = pName.encodeString();
			} catch (Exception e){}
		} else {
			this.pName = "null";
		}
		return this.pName;
	}

	public PName getPName(PBinder pBinder) throws PExceptionNaming {
		try {
			return pBinder.decodeString(pName);
		} catch (Exception e){
			throw new PExceptionNaming("Cannot decode to a PName: " + e.getMessage());
		}
	}

	public String getClassName() {
		return "jorm.WfProcessModel";
	}

	protected String ancestor;
	public void paSetAncestor(String value) {
		this.ancestor = value;
	}
	public String paGetAncestor() {
		return this.ancestor;
	}

	/**
	 * Encoded name of the referenced object, kept as a string in the same form as pName.
	 */
	protected String jonasCMRWfProcessMgr_to_WfProcessModel;
	public void paSetJonasCMRWfProcessMgr_to_WfProcessModel(PName pName, Object caller) {
		// pName must be non-null, since codingSupported is called on it.
		if (pName.codingSupported(1024)){
			try {
				this.jonasCMRWfProcessMgr_to_WfProcessModel = pName.encodeString();
			} catch (Exception e){}
		} else {
			this.jonasCMRWfProcessMgr_to_WfProcessModel = "null";
		}
	}
	public PName paGetJonasCMRWfProcessMgr_to_WfProcessModel(Object caller) {
		PNameCoder pnc = null;
		// A PClassMapping gives the coder registered under this field's own name, and a PNameCoder
		// is used directly. Any other caller, including null, returns null.
		if (caller instanceof PClassMapping) {
			pnc = ((PClassMapping)caller).getPNameCoder("jonasCMRWfProcessMgr_to_WfProcessModel");
		} else if (caller instanceof PNameCoder) {
			pnc = (PNameCoder) caller;
		} else {
			return null;
		}
		// A PException during decoding also returns null instead of propagating.
		try {
			return pnc.decodeString(this.jonasCMRWfProcessMgr_to_WfProcessModel);
		} catch (PException pe) {
			return null;
		}
	}

	protected String key;
	public void paSetKey(String value) {
		this.key = value;
	}
	public String paGetKey() {
		return this.key;
	}

	protected String model;
	public void paSetModel(String value) {
		this.model = value;
	}
	public String paGetModel() {
		return this.model;
	}

	public Object getMemoryInstance() {
		return this;
	}

	public String toString() {
		// A fresh instance prints data(null,  null,  null,  null,  null): four fields in copy
		// order, then pName.
		StringBuffer result = new StringBuffer();
		result.append("data(");
		result.append(this.ancestor + ",  ");
		result.append(this.jonasCMRWfProcessMgr_to_WfProcessModel + ",  ");
		result.append(this.key + ",  ");
		result.append(this.model + ",  ");
		result.append(this.pName + ")");
		return result.toString();
	}

	
	/**
	 * Pushes every field into the accessor. A null or unknown accessor raises PException, while an
	 * untyped PAccessorGen copies nothing.
	 */
	public void read(PClassMapping pCM, PAccessor gpa)
		throws PException {
		WfProcessModelAccessor pa = null;
		Object r = null;
		if (gpa == null)
			throw new PException("Accessor must not be null");
		if (gpa instanceof WfProcessModelAccessor)
			pa = (WfProcessModelAccessor) gpa;
		else if (gpa instanceof PAccessorGen) {
			PAccessorGen pag = (PAccessorGen)gpa;
		} else
			throw new PException("Wrong type of accessor: " + gpa);
		try {
			if (pa != null) {
				pa.paSetAncestor(this.paGetAncestor());
				// Decodes the reference with pCM's coder and hands the name to the target with a
				// null caller.
				pa.paSetJonasCMRWfProcessMgr_to_WfProcessModel(this.paGetJonasCMRWfProcessMgr_to_WfProcessModel(pCM), null);
				pa.paSetKey(this.paGetKey());
				pa.paSetModel(this.paGetModel());
			}
		} catch (PException pe) {
			throw pe;
		} catch (Exception e) {
			throw new PException(e.toString());
		}
	}


	/**
	 * Pulls every field from the accessor. A null or wrongly typed accessor raises
	 * PExceptionProtocol.
	 */
	public void write(PClassMapping pCM, PAccessor gpa)
		throws PException {
		WfProcessModelAccessor pa = null;
		Object r = null;
		if (gpa == null)
			throw new PExceptionProtocol("Accessor must not be null");
		if (gpa instanceof WfProcessModelAccessor)
			pa = (WfProcessModelAccessor) gpa;
		else if (gpa instanceof PAccessorGen) {
			PAccessorGen pag = (PAccessorGen)gpa;
		} else
			throw new PExceptionProtocol("Wrong type of accessor: " + gpa);
		try {
			if (pa != null) {
				this.paSetAncestor(pa.paGetAncestor());
				// The accessor decodes the reference with pCM, and this object re-encodes it into
				// its string field.
				this.paSetJonasCMRWfProcessMgr_to_WfProcessModel(pa.paGetJonasCMRWfProcessMgr_to_WfProcessModel(pCM), null);
				this.paSetKey(pa.paGetKey());
				this.paSetModel(pa.paGetModel());
			}
		} catch (PException pe) {
			throw pe;
		} catch (Exception e) {
			throw new PException(e.toString());
		}
	}
}
