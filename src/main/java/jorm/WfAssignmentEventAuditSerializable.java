/*
 * Holds the persistent state of a WfAssignmentEventAudit as fourteen plain fields, thirteen
 * strings and one long, and copies them to or from a WfAssignmentEventAuditAccessor. No attribute
 * is a reference, so every field is copied directly with no name coding. Only the object's own
 * persistent name is kept as an encoded string, through setPName and getPName. read pushes the
 * fields into an accessor and write pulls them from one.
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

/**
 * Serializable for instances of WfAssignmentEventAudit
 */
public class WfAssignmentEventAuditSerializable
  implements PSerializable, WfAssignmentEventAuditAccessor {

  /**
   * Encoded string form of this object's persistent name. It holds the text "null" when the name
   * fails codingSupported(1024), and it is null until setPName runs.
   */
  protected String pName;

  protected String activity_key;
  protected String activity_name;
  protected String event_type;
  protected String idSource;
  protected String idWfAssignmentEventAudit;
  protected String new_resource_key;
  protected String new_resource_name;
  protected String old_resource_key;
  protected String old_resource_name;
  protected String process_key;
  protected String process_mgr_name;
  protected String process_mgr_version;
  protected String process_name;
  protected long time;

  /**
   * Stores the encoded name when codingSupported(1024) holds, otherwise the literal text "null",
   * and returns whatever was stored.
   */
  public String setPName(PName pName) {
    if (pName.codingSupported(1024)) {
      try {
        this.pName = pName.encodeString();
      }
      catch (Exception e) {}
    }
    else
      this.pName = "null";
    return this.pName;
  }

  /**
   * Decodes the stored string with the caller's binder and rethrows any failure as
   * PExceptionNaming with the original message.
   */
  public PName getPName(PBinder pb) throws PExceptionNaming {
    try {
      return pb.decodeString(pName);
    }
    catch (Exception e) {
      throw new PExceptionNaming("Cannot decode to a PName: "+e.getMessage());
    }
  }

  // Always returns the persistent class name jorm.WfAssignmentEventAudit
  public String getClassName() {
    return "jorm.WfAssignmentEventAudit";
  }
  /**
   * Every attribute accessor below stores or returns its value unchanged, with no validation or
   * conversion.
   */
  public void paSetActivity_key(String value) {
    activity_key = value;
  }

  public String paGetActivity_key() {
    return activity_key;
  }

  public void paSetActivity_name(String value) {
    activity_name = value;
  }

  public String paGetActivity_name() {
    return activity_name;
  }

  public void paSetEvent_type(String value) {
    event_type = value;
  }

  public String paGetEvent_type() {
    return event_type;
  }

  public void paSetIdSource(String value) {
    idSource = value;
  }

  public String paGetIdSource() {
    return idSource;
  }

  public void paSetIdWfAssignmentEventAudit(String value) {
    idWfAssignmentEventAudit = value;
  }

  public String paGetIdWfAssignmentEventAudit() {
    return idWfAssignmentEventAudit;
  }

  public void paSetNew_resource_key(String value) {
    new_resource_key = value;
  }

  public String paGetNew_resource_key() {
    return new_resource_key;
  }

  public void paSetNew_resource_name(String value) {
    new_resource_name = value;
  }

  public String paGetNew_resource_name() {
    return new_resource_name;
  }

  public void paSetOld_resource_key(String value) {
    old_resource_key = value;
  }

  public String paGetOld_resource_key() {
    return old_resource_key;
  }

  public void paSetOld_resource_name(String value) {
    old_resource_name = value;
  }

  public String paGetOld_resource_name() {
    return old_resource_name;
  }

  public void paSetProcess_key(String value) {
    process_key = value;
  }

  public String paGetProcess_key() {
    return process_key;
  }

  public void paSetProcess_mgr_name(String value) {
    process_mgr_name = value;
  }

  public String paGetProcess_mgr_name() {
    return process_mgr_name;
  }

  public void paSetProcess_mgr_version(String value) {
    process_mgr_version = value;
  }

  public String paGetProcess_mgr_version() {
    return process_mgr_version;
  }

  public void paSetProcess_name(String value) {
    process_name = value;
  }

  public String paGetProcess_name() {
    return process_name;
  }

  public void paSetTime(long value) {
    time = value;
  }

  public long paGetTime() {
    return time;
  }

  /**
   * The serializable is its own in-memory instance, so this same object is returned.
   */
  public Object getMemoryInstance() {
    return this;
  }

  /**
   * Lists the fourteen attributes in declaration order, each followed by a comma and two spaces,
   * then pName and ")". With all defaults, this gives "data(" followed by thirteen "null,  "
   * entries, then "0,  null)".
   */
  public String toString() {
    StringBuffer strbuf = new StringBuffer();
    strbuf.append("data(");
    strbuf.append(activity_key +",  ");
    strbuf.append(activity_name +",  ");
    strbuf.append(event_type +",  ");
    strbuf.append(idSource +",  ");
    strbuf.append(idWfAssignmentEventAudit +",  ");
    strbuf.append(new_resource_key +",  ");
    strbuf.append(new_resource_name +",  ");
    strbuf.append(old_resource_key +",  ");
    strbuf.append(old_resource_name +",  ");
    strbuf.append(process_key +",  ");
    strbuf.append(process_mgr_name +",  ");
    strbuf.append(process_mgr_version +",  ");
    strbuf.append(process_name +",  ");
    strbuf.append(time +",  ");
    strbuf.append(pName +")");
    return strbuf.toString();
  }

  /**
   * Copies this object's fields out into the accessor a. A null accessor, or one that is neither a
   * WfAssignmentEventAuditAccessor nor a PAccessorGen, is rejected with PException before anything
   * is copied.
   */
  public void read(PClassMapping pMapping, PAccessor a) throws PException {
    WfAssignmentEventAuditAccessor comp = null;
    PAccessorGen gen = null;

    if (a == null)
      throw new PException("Accessor must not be null");
    else if (a instanceof WfAssignmentEventAuditAccessor) {
      comp = (WfAssignmentEventAuditAccessor) a;
    }
    else if (a instanceof PAccessorGen) {
      gen = (PAccessorGen) a;
    }
    else {
      throw new PException("Wrong type of accessor: "+a);
    }

    try {
      // Each value is passed straight from this object's getter to the target's setter; pMapping
      // is not needed because no field is a reference.
      if (comp != null) {
        comp.paSetActivity_key(paGetActivity_key());
        comp.paSetActivity_name(paGetActivity_name());
        comp.paSetEvent_type(paGetEvent_type());
        comp.paSetIdSource(paGetIdSource());
        comp.paSetIdWfAssignmentEventAudit(paGetIdWfAssignmentEventAudit());
        comp.paSetNew_resource_key(paGetNew_resource_key());
        comp.paSetNew_resource_name(paGetNew_resource_name());
        comp.paSetOld_resource_key(paGetOld_resource_key());
        comp.paSetOld_resource_name(paGetOld_resource_name());
        comp.paSetProcess_key(paGetProcess_key());
        comp.paSetProcess_mgr_name(paGetProcess_mgr_name());
        comp.paSetProcess_mgr_version(paGetProcess_mgr_version());
        comp.paSetProcess_name(paGetProcess_name());
        comp.paSetTime(paGetTime());
      }
    }
    catch (PException pExc) {
      // A PException raised during the copy passes through unchanged rather than being wrapped by
      // the catch below.
      throw pExc;
    }
    catch (Exception e) {
      // Any other exception is wrapped in a PException holding its toString text, so read only
      // ever throws PException.
      throw new PException(e.toString());
    }
  }

  /**
   * Mirror of read: fills this object from the accessor a. A null or wrong-typed accessor is
   * rejected with PExceptionProtocol rather than plain PException.
   */
  public void write(PClassMapping pMapping, PAccessor a) throws PException {
    WfAssignmentEventAuditAccessor comp = null;
    PAccessorGen gen = null;

    if (a == null)
      throw new PExceptionProtocol("Accessor must not be null");
    else if (a instanceof WfAssignmentEventAuditAccessor) {
      comp = (WfAssignmentEventAuditAccessor) a;
    }
    else if (a instanceof PAccessorGen) {
      gen = (PAccessorGen) a;
    }
    else {
      throw new PExceptionProtocol("Wrong type of accessor: "+a);
    }

    try {
      // Each field is overwritten from the source accessor's getter, so after a successful call
      // this object matches the accessor on all fourteen attributes.
      if (comp != null) {
        paSetActivity_key(comp.paGetActivity_key());
        paSetActivity_name(comp.paGetActivity_name());
        paSetEvent_type(comp.paGetEvent_type());
        paSetIdSource(comp.paGetIdSource());
        paSetIdWfAssignmentEventAudit(comp.paGetIdWfAssignmentEventAudit());
        paSetNew_resource_key(comp.paGetNew_resource_key());
        paSetNew_resource_name(comp.paGetNew_resource_name());
        paSetOld_resource_key(comp.paGetOld_resource_key());
        paSetOld_resource_name(comp.paGetOld_resource_name());
        paSetProcess_key(comp.paGetProcess_key());
        paSetProcess_mgr_name(comp.paGetProcess_mgr_name());
        paSetProcess_mgr_version(comp.paGetProcess_mgr_version());
        paSetProcess_name(comp.paGetProcess_name());
        paSetTime(comp.paGetTime());
      }
    }
    catch (PException pExc) {
      // Keeps PException and its subtypes as thrown.
      throw pExc;
    }
    catch (Exception e) {
      // Other exceptions become a PException with their toString text.
      throw new PException(e.toString());
    }
  }
}
