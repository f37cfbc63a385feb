/*
 * Holds the persistent state of a jorm.WfRequester object: one reference (_performers), kept as an
 * encoded name string, and one plain string id. It follows the same pattern as the process class.
 * setPName and getPName carry the object's own name, read copies both fields into a
 * WfRequesterAccessor, and write copies them back from one.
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

public class WfRequesterSerializable
  implements PSerializable, WfRequesterAccessor {

  /**
   * Encoded form of this object's own name, or the text "null" when the name has no string coding.
   */
  protected String pName;

  protected String _performers;
  protected String idWfRequester;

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
    return "jorm.WfRequester";
  }

  /**
   * cm is not read. A name without coding flag 1024 is stored as "null", and an encoding exception
   * is dropped, leaving the field unchanged.
   */
  public void paSet_performers(PName _performers_, Object cm) {
    if (_performers_.codingSupported(1024))
      try {
        this._performers = _performers_.encodeString();
      } catch (Exception _e_) {
      }
    else
      this._performers = "null";
  }

  /**
   * Decodes with the coder that a PClassMapping registers for "_performers", or with cm itself
   * when it is a PNameCoder. Any other cm, or a decoding PException, gives null.
   */
  public PName paGet_performers(Object cm) {
    PNameCoder coder = null;
    if (cm instanceof PClassMapping)
      coder = ((PClassMapping) cm).getPNameCoder("_performers");
    else if (cm instanceof PNameCoder)
      coder = (PNameCoder) cm;
    else
      return null;
    try {
      return coder.decodeString(_performers);
    } catch (PException _e_) {
      return null;
    }
  }

  public void paSetIdWfRequester(String idWfRequester) {
    this.idWfRequester = idWfRequester;
  }

  public String paGetIdWfRequester() {
    return idWfRequester;
  }

  public Object getMemoryInstance() {
    return this;
  }

  /**
   * Example output with a performers string p, id r and name n: "data(p,  r,  n)".
   */
  public String toString() {
    StringBuffer buff = new StringBuffer();
    buff.append("data(");
    buff.append(_performers + ",  ");
    buff.append(idWfRequester + ",  ");
    buff.append(pName + ")");
    return buff.toString();
  }

  /**
   * Copies _performers, then the id, into the accessor. A PAccessorGen that is not a
   * WfRequesterAccessor is accepted but receives nothing. Non-PException failures are wrapped in a
   * PException.
   */
  public void read(PClassMapping cm, PAccessor a)
    throws PException {
    WfRequesterAccessor accessor = null;
    Object __context = null;
    if (a == null)
      throw new PException("Accessor must not be null");
    if (a instanceof WfRequesterAccessor)
      accessor = (WfRequesterAccessor) a;
    else if (!(a instanceof PAccessorGen))
      throw new PException("Wrong type of accessor: " + a);
    try {
      if (accessor != null) {
        accessor.paSet_performers(paGet_performers(cm), __context);
        accessor.paSetIdWfRequester(paGetIdWfRequester());
      }
    } catch (PException _ex_) {
      throw _ex_;
    } catch (Exception _ex_) {
      throw new PException(_ex_.toString());
    }
  }

  /**
   * Reverse of read, filling this object from the accessor. Its rejections throw
   * PExceptionProtocol rather than plain PException.
   */
  public void write(PClassMapping cm, PAccessor a)
    throws PException {
    WfRequesterAccessor accessor = null;
    Object __context = null;
    if (a == null)
      throw new PExceptionProtocol("Accessor must not be null");
    if (a instanceof WfRequesterAccessor)
      accessor = (WfRequesterAccessor) a;
    else if (!(a instanceof PAccessorGen))
      throw new PExceptionProtocol("Wrong type of accessor: " + a);
    try {
      if (accessor != null) {
        paSet_performers(accessor.paGet_performers(cm), __context);
        paSetIdWfRequester(accessor.paGetIdWfRequester());
      }
    } catch (PException _ex_) {
      throw _ex_;
    } catch (Exception _ex_) {
      throw new PException(_ex_.toString());
    }
  }
}
