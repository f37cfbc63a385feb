/*
 * Holds a formal parameter's persistent state as plain fields and moves it between this object and
 * a typed JORM accessor. Through PSerializable, read pushes every field from this object into an
 * accessor, and write pulls every field from an accessor into this object, both by pairing paGet
 * and paSet calls. The object's own name is kept apart as an encoded string in pName. setPName
 * fills it, and getPName turns it back into a PName with a binder, so setPName must have run
 * before getPName has anything to decode.
 */
package jorm;

import java.io.Serializable;

import org.objectweb.jorm.api.PAccessor;
import org.objectweb.jorm.api.PAccessorGen;
import org.objectweb.jorm.api.PClassMapping;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.api.PExceptionProtocol;
import org.objectweb.jorm.api.PSerializable;
import org.objectweb.jorm.naming.api.PBinder;
import org.objectweb.jorm.naming.api.PExceptionNaming;
import org.objectweb.jorm.naming.api.PName;

/**
 * Implements its own accessor interface, so one instance can act as the source or target accessor
 * for another instance's read or write.
 */
public class WfFormalParameterSerializable implements PSerializable, WfFormalParameterAccessor {
	/**
	 * Encoded name of this object; stays null until setPName runs, and holds the literal text
	 * "null", not a Java null, when the name does not support coding 1024.
	 */
	protected String pName;

	public String setPName(PName pName) {
		// Only names that report support for coding 1024 are encoded; any other name stores the
		// literal string "null". If encodeString throws, the field keeps its earlier value, and
		// that value is what gets returned.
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
			// Decoding is left to the caller's binder, and any failure is rethrown as
			// PExceptionNaming carrying the cause's message.
			return pBinder.decodeString(pName);
		} catch (Exception e){
			throw new PExceptionNaming("Cannot decode to a PName: " + e.getMessage());
		}
	}

	public String getClassName() {
		return "jorm.WfFormalParameter";
	}

	protected String _ioMode;
	public void paSet_ioMode(String value) {
		this._ioMode = value;
	}
	public String paGet_ioMode() {
		return this._ioMode;
	}

	/**
	 * Primitive fields such as this one, isArray and length start as false or 0 rather than null,
	 * so a fresh instance copies those defaults out in read.
	 */
	protected boolean _mandatory;
	public void paSet_mandatory(boolean value) {
		this._mandatory = value;
	}
	public boolean paGet_mandatory() {
		return this._mandatory;
	}

	protected String accessRight;
	public void paSetAccessRight(String value) {
		this.accessRight = value;
	}
	public String paGetAccessRight() {
		return this.accessRight;
	}

	protected String container;
	public void paSetContainer(String value) {
		this.container = value;
	}
	public String paGetContainer() {
		return this.container;
	}

	protected String containerType;
	public void paSetContainerType(String value) {
		this.containerType = value;
	}
	public String paGetContainerType() {
		return this.containerType;
	}

	protected String dataType;
	public void paSetDataType(String value) {
		this.dataType = value;
	}
	public String paGetDataType() {
		return this.dataType;
	}

	protected String description;
	public void paSetDescription(String value) {
		this.description = value;
	}
	public String paGetDescription() {
		return this.description;
	}

	protected String id;
	public void paSetId(String value) {
		this.id = value;
	}
	public String paGetId() {
		return this.id;
	}

	protected boolean isArray;
	public void paSetIsArray(boolean value) {
		this.isArray = value;
	}
	public boolean paGetIsArray() {
		return this.isArray;
	}

	protected String key;
	public void paSetKey(String value) {
		this.key = value;
	}
	public String paGetKey() {
		return this.key;
	}

	protected int length;
	public void paSetLength(int value) {
		this.length = value;
	}
	public int paGetLength() {
		return this.length;
	}

	protected String name;
	public void paSetName(String value) {
		this.name = value;
	}
	public String paGetName() {
		return this.name;
	}

	protected String user;
	public void paSetUser(String value) {
		this.user = value;
	}
	public String paGetUser() {
		return this.user;
	}

	/**
	 * This class's setter and getter store and return the given Serializable reference itself,
	 * with no copy made here.
	 */
	protected Serializable value;
	public void paSetValue(Serializable value) {
		this.value = value;
	}
	public Serializable paGetValue() {
		return this.value;
	}

	/**
	 * The instance is its own in-memory object, so the caller receives this very object.
	 */
	public Object getMemoryInstance() {
		return this;
	}

	public String toString() {
		// Lists every field in the same order read and write copy them, each followed by a comma
		// and two spaces, and ends with pName and a closing bracket. For example, a fresh instance
		// prints data(null,  false,  null, ...) with 0 for length and null for the rest.
		StringBuffer result = new StringBuffer();
		result.append("data(");
		result.append(this._ioMode + ",  ");
		result.append(this._mandatory + ",  ");
		result.append(this.accessRight + ",  ");
		result.append(this.container + ",  ");
		result.append(this.containerType + ",  ");
		result.append(this.dataType + ",  ");
		result.append(this.description + ",  ");
		result.append(this.id + ",  ");
		result.append(this.isArray + ",  ");
		result.append(this.key + ",  ");
		result.append(this.length + ",  ");
		result.append(this.name + ",  ");
		result.append(this.user + ",  ");
		result.append(this.value + ",  ");
		result.append(this.pName + ")");
		return result.toString();
	}

	
	/**
	 * Copies this object's fields into the given accessor. A null accessor raises PException. A
	 * PAccessorGen that is not a WfFormalParameterAccessor leaves pa null, so nothing is copied
	 * and the call returns normally. Any other type raises PException.
	 */
	public void read(PClassMapping pCM, PAccessor gpa)
		throws PException {
		WfFormalParameterAccessor pa = null;
		Object r = null;
		if (gpa == null)
			throw new PException("Accessor must not be null");
		if (gpa instanceof WfFormalParameterAccessor)
			pa = (WfFormalParameterAccessor) gpa;
		else if (gpa instanceof PAccessorGen) {
			PAccessorGen pag = (PAccessorGen)gpa;
		} else
			throw new PException("Wrong type of accessor: " + gpa);
		// A PException from the accessor passes through unchanged; any other exception is wrapped
		// in a PException whose message is the cause's toString.
		try {
			if (pa != null) {
				pa.paSet_ioMode(this.paGet_ioMode());
				pa.paSet_mandatory(this.paGet_mandatory());
				pa.paSetAccessRight(this.paGetAccessRight());
				pa.paSetContainer(this.paGetContainer());
				pa.paSetContainerType(this.paGetContainerType());
				pa.paSetDataType(this.paGetDataType());
				pa.paSetDescription(this.paGetDescription());
				pa.paSetId(this.paGetId());
				pa.paSetIsArray(this.paGetIsArray());
				pa.paSetKey(this.paGetKey());
				pa.paSetLength(this.paGetLength());
				pa.paSetName(this.paGetName());
				pa.paSetUser(this.paGetUser());
				pa.paSetValue(this.paGetValue());
			}
		} catch (PException pe) {
			throw pe;
		} catch (Exception e) {
			throw new PException(e.toString());
		}
	}


	/**
	 * Reverse of read: pulls every field from the accessor into this object. A null or wrongly
	 * typed accessor raises PExceptionProtocol here instead of plain PException, and an untyped
	 * PAccessorGen again copies nothing.
	 */
	public void write(PClassMapping pCM, PAccessor gpa)
		throws PException {
		WfFormalParameterAccessor pa = null;
		Object r = null;
		if (gpa == null)
			throw new PExceptionProtocol("Accessor must not be null");
		if (gpa instanceof WfFormalParameterAccessor)
			pa = (WfFormalParameterAccessor) gpa;
		else if (gpa instanceof PAccessorGen) {
			PAccessorGen pag = (PAccessorGen)gpa;
		} else
			throw new PExceptionProtocol("Wrong type of accessor: " + gpa);
		try {
			if (pa != null) {
				// Every field is overwritten, with nulls included, but pName is left as it was.
				this.paSet_ioMode(pa.paGet_ioMode());
				this.paSet_mandatory(pa.paGet_mandatory());
				this.paSetAccessRight(pa.paGetAccessRight());
				this.paSetContainer(pa.paGetContainer());
				this.paSetContainerType(pa.paGetContainerType());
				this.paSetDataType(pa.paGetDataType());
				this.paSetDescription(pa.paGetDescription());
				this.paSetId(pa.paGetId());
				this.paSetIsArray(pa.paGetIsArray());
				this.paSetKey(pa.paGetKey());
				this.paSetLength(pa.paGetLength());
				this.paSetName(pa.paGetName());
				this.paSetUser(pa.paGetUser());
				this.paSetValue(pa.paGetValue());
			}
		} catch (PException pe) {
			throw pe;
		} catch (Exception e) {
			throw new PException(e.toString());
		}
	}
}
