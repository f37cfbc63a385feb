/*
 * Carries an instance model's three string fields in memory and copies them to or from a typed
 * accessor through read and write. The object's name is kept separately as an encoded string,
 * which setPName fills and getPName decodes with a binder.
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

public class WfInstanceModelSerializable implements PSerializable, WfInstanceModelAccessor {
	/**
	 * Encoded name; null until setPName runs, and the literal "null" for names that do not support
	 * coding 1024.
	 */
	protected String pName;

	public String setPName(PName pName) {
		// If encodeString throws, the earlier value stays and is returned.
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
			// Any decoding failure is rethrown as PExceptionNaming carrying the cause's message.
			return pBinder.decodeString(pName);
		} catch (Exception e){
			throw new PExceptionNaming("Cannot decode to a PName: " + e.getMessage());
		}
	}

	public String getClassName() {
		return "jorm.WfInstanceModel";
	}

	protected String ancestor;
	public void paSetAncestor(String value) {
		this.ancestor = value;
	}
	public String paGetAncestor() {
		return this.ancestor;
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
		// A fresh instance prints data(null,  null,  null,  null): the three fields in copy order,
		// then pName.
		StringBuffer result = new StringBuffer();
		result.append("data(");
		result.append(this.ancestor + ",  ");
		result.append(this.key + ",  ");
		result.append(this.model + ",  ");
		result.append(this.pName + ")");
		return result.toString();
	}

	
	/**
	 * Pushes ancestor, key and model into the accessor. A null accessor or an unknown type raises
	 * PException, while an untyped PAccessorGen copies nothing and returns normally.
	 */
	public void read(PClassMapping pCM, PAccessor gpa)
		throws PException {
		WfInstanceModelAccessor pa = null;
		Object r = null;
		if (gpa == null)
			throw new PException("Accessor must not be null");
		if (gpa instanceof WfInstanceModelAccessor)
			pa = (WfInstanceModelAccessor) gpa;
		else if (gpa instanceof PAccessorGen) {
			PAccessorGen pag = (PAccessorGen)gpa;
		} else
			throw new PException("Wrong type of accessor: " + gpa);
		// A PException passes through as is; any other exception becomes a PException built from
		// the cause's toString.
		try {
			if (pa != null) {
				pa.paSetAncestor(this.paGetAncestor());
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
	 * Pulls the three fields from the accessor. The null and wrong-type checks here raise
	 * PExceptionProtocol rather than plain PException.
	 */
	public void write(PClassMapping pCM, PAccessor gpa)
		throws PException {
		WfInstanceModelAccessor pa = null;
		Object r = null;
		if (gpa == null)
			throw new PExceptionProtocol("Accessor must not be null");
		if (gpa instanceof WfInstanceModelAccessor)
			pa = (WfInstanceModelAccessor) gpa;
		else if (gpa instanceof PAccessorGen) {
			PAccessorGen pag = (PAccessorGen)gpa;
		} else
			throw new PExceptionProtocol("Wrong type of accessor: " + gpa);
		try {
			if (pa != null) {
				this.paSetAncestor(pa.paGetAncestor());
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
