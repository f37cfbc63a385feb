/*
 * Holds the persistent state of a jorm.WfResource object: the assignments reference, kept as an
 * encoded name string, plus three plain strings for the resource key, name and type. setPName and
 * getPName keep the object's own name in encoded form. read copies the four fields into a
 * WfResourceAccessor and write copies them back, both in declaration order. A reference is
 * re-encoded on each transfer, using the coder that cm supplies for "assignments".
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

public class WfResourceSerializable
  implements PSerializable, WfResourceAccessor {

  protected String pName;

  /**
   * Encoded string of the assignments PName; it holds "null" when that name reported no string
   * coding.
   */
  protected String assignments;
  protected String resource_key;
  protected String resource_name;
  protected String resource_type;

  public String setPName(PName pName) {
    if (pName.codingSupported(1024))
      try {
        this.pName = pName.encodeString();
      } catch (Exception _e_) {
      }
    else
      this.pName = "null";
    return this.pName;
  }

  public PName getPName(PBinder binder)
    throws PExceptionNaming {
    try {
      return binder.decodeString(pName);
    } catch (Exception _e_) {
      throw new PExceptionNaming("Cannot decode to a PName: " + _e_.getMessage());
    }
  }

  public String getClassName() {
    return "jorm.WfResource";
  }

  /**
   * cm is ignored. Encoding needs coding flag 1024, otherwise "null" is stored; if encodeString
   * throws, the old value stays.
   */
  public void paSetAssignments(PName assignments_, Object cm) {
    if (assignments_.codingSupported(1024))
      try {
        this.assignments = assignments_.encodeString();
      } catch (Exception _e_) {
      }
    else
      this.assignments = "null";
  }

  /**
   * A PClassMapping supplies the coder registered for "assignments", and a PNameCoder is used as
   * it is. Any other cm returns null, and a PException while decoding also returns null.
   */
  public PName paGetAssignments(Object cm) {
    PNameCoder coder = null;
    if (cm instanceof PClassMapping)
      coder = ((PClassMapping) cm).getPNameCoder("assignments");
    else if (cm instanceof PNameCoder)
      coder = (PNameCoder) cm;
    else
      return null;
    try {
      return coder.decodeString(assignments);
    } catch (PException _e_) {
      return null;
    }
  }

  public void paSetResource_key(String resource_key) {
    this.resource_key = resource_key;
  }

  public String paGetResource_key() {
    return resource_key;
  }

  public void paSetResource_name(String resource_name) {
    this.resource_name = resource_name;
  }

  public String paGetResource_name() {
    return resource_name;
  }

  public void paSetResource_type(String resource_type) {
    this.resource_type = resource_type;
  }

  public String paGetResource_type() {
    return resource_type;
  }

  public Object getMemoryInstance() {
    return this;
  }

  /**
   * Fields appear in declaration order with pName last, for example "data(a,  k,  n,  t,  p)".
   */
  public String toString() {
    StringBuffer buff = new StringBuffer();
    buff.append("data(");
    buff.append(assignments + ",  ");
    buff.append(resource_key + ",  ");
    buff.append(resource_name + ",  ");
    buff.append(resource_type + ",  ");
    buff.append(pName + ")");
    return buff.toString();
  }

  /**
   * Pushes assignments, then key, name and type, into the accessor. A null accessor throws. A
   * PAccessorGen of another kind is accepted but receives nothing.
   */
  public void read(PClassMapping cm, PAccessor a)
    throws PException {
    WfResourceAccessor accessor = null;
    Object __context = null;
    if (a == null)
      throw new PException("Accessor must not be null");
    if (a instanceof WfResourceAccessor)
      accessor = (WfResourceAccessor) a;
    else if (!(a instanceof PAccessorGen))
      throw new PException("Wrong type of accessor: " + a);
    try {
      if (accessor != null) {
        accessor.paSetAssignments(paGetAssignments(cm), __context);
        accessor.paSetResource_key(paGetResource_key());
        accessor.paSetResource_name(paGetResource_name());
        accessor.paSetResource_type(paGetResource_type());
      }
    } catch (PException _ex_) {
      // A PException passes through, and anything else is wrapped in a PException built from its
      // toString.
      throw _ex_;
    } catch (Exception _ex_) {
      throw new PException(_ex_.toString());
    }
  }

  /**
   * Reverse of read. The same two rejection cases throw PExceptionProtocol here.
   */
  public void write(PClassMapping cm, PAccessor a)
    throws PException {
    WfResourceAccessor accessor = null;
    Object __context = null;
    if (a == null)
      throw new PExceptionProtocol("Accessor must not be null");
    if (a instanceof WfResourceAccessor)
      accessor = (WfResourceAccessor) a;
    else if (!(a instanceof PAccessorGen))
      throw new PExceptionProtocol("Wrong type of accessor: " + a);
    try {
      if (accessor != null) {
        // The accessor decodes assignments with cm, and paSetAssignments stores the re-encoded
        // string.
        paSetAssignments(accessor.paGetAssignments(cm), __context);
        paSetResource_key(accessor.paGetResource_key());
        paSetResource_name(accessor.paGetResource_name());
        paSetResource_type(accessor.paGetResource_type());
      }
    } catch (PException _ex_) {
      throw _ex_;
    } catch (Exception _ex_) {
      throw new PException(_ex_.toString());
    }
  }
}
