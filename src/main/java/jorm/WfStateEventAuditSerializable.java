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
 * This Serializable implements the jorm core mechanism for java objects.
 *
 */
public class WfStateEventAuditSerializable implements PSerializable, WfStateEventAuditAccessor {

  /**
   * Jorm attributes
   */
  protected String   pName; // JORM PName

  /**
   * Persistent data
   */
  protected String   activity_key;
  protected String   activity_name;
  protected String   event_type;
  protected String   idSource;
  protected String   idWfStateEventAudit;
  protected String   new_state;
  protected String   old_state;
  protected String   process_key;
  protected String   process_mgr_name;
  protected String   process_mgr_version;
  protected String   process_name;
  protected long     time;


  /**
   * Constructor for null transient instances of WfStateEventAuditSerializable.
   */
  public WfStateEventAuditSerializable() {
  }

  /**
   * Method setPName
   *
   * @param n a PName 
   * @return the encoded name
   */
  public String setPName(PName n) {
    // When the name supports this string coding, the encoded string becomes the stored name. If
    // encodeString throws, the exception is swallowed and pName keeps its previous value. This can
    // be null on a fresh instance.
    if (n.codingSupported(1024)) {
      try {
        pName = n.encodeString();
      } catch (Exception ignored) {} 
    } else {
      // Names without string coding are stored as the literal text "null", not a Java null.
      // getPName will then pass that text to the binder.
      pName = "null";
    }
    // The stored value is returned, so callers see exactly what getPName will later decode,
    // including the "null" text.
    return pName;
  }

  /**
   * Method getPName.
   *
   * @param binder a PBinder
   * @return PName            
   * @exception PExceptionNaming if the name cannot be decoded
   */
  public PName getPName(PBinder binder)
    throws PExceptionNaming {
    try {
      // This decodes whatever string setPName stored. The binder must use the same coding that
      // produced it.
      return binder.decodeString(pName);
    } catch (Exception e) {
      // Any decoding failure, checked or unchecked, is rethrown as PExceptionNaming with only the
      // cause's message. The original stack trace is not chained.
      throw new PExceptionNaming("Cannot decode to a PName: " + e.getMessage());
    }
  }

  public String getClassName() {
    // The fully qualified persistent class name. It must match the name the mapping registers for
    // this class.
    return "jorm.WfStateEventAudit";
  }

  /**
   * Method paSetActivity_key.
   *
   * @param activity_key a String
   */
  public void paSetActivity_key(String activity_key) {
    this.activity_key = activity_key;
  }

  /**
   * Method paGetActivity_key.
   *
   * @return String       
   */
  public String paGetActivity_key() {
    return this.activity_key;
  }

  /**
   * Method paSetActivity_name.
   *
   * @param activity_name a String
   */
  public void paSetActivity_name(String activity_name) {
    this.activity_name = activity_name;
  }

  /**
   * Method paGetActivity_name.
   *
   * @return String       
   */
  public String paGetActivity_name() {
    return this.activity_name;
  }

  /**
   * Method paSetEvent_type.
   *
   * @param event_type a String
   */
  public void paSetEvent_type(String event_type) {
    this.event_type = event_type;
  }

  /**
   * Method paGetEvent_type.
   *
   * @return String       
   */
  public String paGetEvent_type() {
    return this.event_type;
  }

  /**
   * Method paSetIdSource.
   *
   * @param idSource a String
   */
  public void paSetIdSource(String idSource) {
    this.idSource = idSource;
  }

  /**
   * Method paGetIdSource.
   *
   * @return String       
   */
  public String paGetIdSource() {
    return this.idSource;
  }

  /**
   * Method paSetIdWfStateEventAudit.
   *
   * @param idWfStateEventAudit a String
   */
  public void paSetIdWfStateEventAudit(String idWfStateEventAudit) {
    this.idWfStateEventAudit = idWfStateEventAudit;
  }

  /**
   * Method paGetIdWfStateEventAudit.
   *
   * @return String       
   */
  public String paGetIdWfStateEventAudit() {
    return this.idWfStateEventAudit;
  }

  /**
   * Method paSetNew_state.
   *
   * @param new_state a String
   */
  public void paSetNew_state(String new_state) {
    this.new_state = new_state;
  }

  /**
   * Method paGetNew_state.
   *
   * @return String       
   */
  public String paGetNew_state() {
    return this.new_state;
  }

  /**
   * Method paSetOld_state.
   *
   * @param old_state a String
   */
  public void paSetOld_state(String old_state) {
    this.old_state = old_state;
  }

  /**
   * Method paGetOld_state.
   *
   * @return String       
   */
  public String paGetOld_state() {
    return this.old_state;
  }

  /**
   * Method paSetProcess_key.
   *
   * @param process_key a String
   */
  public void paSetProcess_key(String process_key) {
    this.process_key = process_key;
  }

  /**
   * Method paGetProcess_key.
   *
   * @return String       
   */
  public String paGetProcess_key() {
    return this.process_key;
  }

  /**
   * Method paSetProcess_mgr_name.
   *
   * @param process_mgr_name a String
   */
  public void paSetProcess_mgr_name(String process_mgr_name) {
    this.process_mgr_name = process_mgr_name;
  }

  /**
   * Method paGetProcess_mgr_name.
   *
   * @return String       
   */
  public String paGetProcess_mgr_name() {
    return this.process_mgr_name;
  }

  /**
   * Method paSetProcess_mgr_version.
   *
   * @param process_mgr_version a String
   */
  public void paSetProcess_mgr_version(String process_mgr_version) {
    this.process_mgr_version = process_mgr_version;
  }

  /**
   * Method paGetProcess_mgr_version.
   *
   * @return String       
   */
  public String paGetProcess_mgr_version() {
    return this.process_mgr_version;
  }

  /**
   * Method paSetProcess_name.
   *
   * @param process_name a String
   */
  public void paSetProcess_name(String process_name) {
    this.process_name = process_name;
  }

  /**
   * Method paGetProcess_name.
   *
   * @return String       
   */
  public String paGetProcess_name() {
    return this.process_name;
  }

  /**
   * Method paSetTime.
   *
   * @param time a long
   */
  public void paSetTime(long time) {
    this.time = time;
  }

  /**
   * Method paGetTime.
   *
   * @return long       
   */
  public long paGetTime() {
    return this.time;
  }


  public Object getMemoryInstance() {
    // The serializable is its own memory instance. Callers get this same object back, not a copy.
    return this;
  }

  public String toString() {
    // The output lists the fields in declaration order, with the persistent name last. Null fields
    // appear as "null".
    StringBuffer result = new StringBuffer();
    result.append("data(");
    result.append(this.activity_key + ",  ");
    result.append(this.activity_name + ",  ");
    result.append(this.event_type + ",  ");
    result.append(this.idSource + ",  ");
    result.append(this.idWfStateEventAudit + ",  ");
    result.append(this.new_state + ",  ");
    result.append(this.old_state + ",  ");
    result.append(this.process_key + ",  ");
    result.append(this.process_mgr_name + ",  ");
    result.append(this.process_mgr_version + ",  ");
    result.append(this.process_name + ",  ");
    result.append(this.time + ",  ");
    result.append(this.pName + ")");
    return result.toString();
  }


  /**
   * Method read.
   *
   * @param mapping a PClassMapping
   * @param accessor        a PAccessor 
   * @exception PException      
   */
  public void read(PClassMapping mapping, PAccessor accessor) 
    throws PException {

    // read copies this object's fields out into the accessor. The direction is the reverse of what
    // the method name suggests.
    WfStateEventAuditAccessor acWfStateEventAudit = null;
    PAccessorGen acGen = null;
    if (accessor == null) {
      throw new PException("Accessor must not be null");
    }
    // A typed accessor receives every field. A PAccessorGen is accepted, but no field is
    // transferred to it.
    if (accessor instanceof WfStateEventAuditAccessor) {
      acWfStateEventAudit = (WfStateEventAuditAccessor) accessor;
    }
    else if (accessor instanceof PAccessorGen) {
      acGen = (PAccessorGen) accessor;
    } else {
      // Any accessor of another type is rejected before anything is copied, so the target is left
      // untouched.
      throw new PException("Wrong type of accessor: " + accessor);
    }
    try {
      if (acWfStateEventAudit != null) {
        // The fields are copied in declaration order. If a setter throws partway, the earlier
        // fields are already written.
        acWfStateEventAudit.paSetActivity_key(paGetActivity_key());
        acWfStateEventAudit.paSetActivity_name(paGetActivity_name());
        acWfStateEventAudit.paSetEvent_type(paGetEvent_type());
        acWfStateEventAudit.paSetIdSource(paGetIdSource());
        acWfStateEventAudit.paSetIdWfStateEventAudit(paGetIdWfStateEventAudit());
        acWfStateEventAudit.paSetNew_state(paGetNew_state());
        acWfStateEventAudit.paSetOld_state(paGetOld_state());
        acWfStateEventAudit.paSetProcess_key(paGetProcess_key());
        acWfStateEventAudit.paSetProcess_mgr_name(paGetProcess_mgr_name());
        acWfStateEventAudit.paSetProcess_mgr_version(paGetProcess_mgr_version());
        acWfStateEventAudit.paSetProcess_name(paGetProcess_name());
        acWfStateEventAudit.paSetTime(paGetTime());
      }
    } catch (PException ejme) {
      // A PException passes through unchanged, so the caller sees the original type. Any other
      // exception is flattened to a PException carrying only its toString text.
      throw ejme;
    } catch (Exception e) {
      throw new PException(e.toString());
    }
  }

  /**
   * Method write.
   *
   * @param mapping a PClassMapping
   * @param accessor        a PAccessor 
   * @exception PException      
   */
  public void write(PClassMapping mapping, PAccessor accessor) 
    throws PException {

    // write copies the accessor's fields into this object. This mirrors read.
    WfStateEventAuditAccessor acWfStateEventAudit = null;
    PAccessorGen acGen = null;
    if (accessor == null) {
      // The null and wrong-type cases throw PExceptionProtocol here, where read throws a plain
      // PException.
      throw new PExceptionProtocol("Accessor must not be null");
    }
    if (accessor instanceof WfStateEventAuditAccessor) {
      acWfStateEventAudit = (WfStateEventAuditAccessor) accessor;
    }
    else if (accessor instanceof PAccessorGen) {
      acGen = (PAccessorGen) accessor;
    } else {
      throw new PExceptionProtocol("Wrong type of accessor: " + accessor);
    }
    try {
      if (acWfStateEventAudit != null) {
        // Each field is overwritten. A failure partway leaves this object with a mix of old and
        // new values.
        paSetActivity_key(acWfStateEventAudit.paGetActivity_key());
        paSetActivity_name(acWfStateEventAudit.paGetActivity_name());
        paSetEvent_type(acWfStateEventAudit.paGetEvent_type());
        paSetIdSource(acWfStateEventAudit.paGetIdSource());
        paSetIdWfStateEventAudit(acWfStateEventAudit.paGetIdWfStateEventAudit());
        paSetNew_state(acWfStateEventAudit.paGetNew_state());
        paSetOld_state(acWfStateEventAudit.paGetOld_state());
        paSetProcess_key(acWfStateEventAudit.paGetProcess_key());
        paSetProcess_mgr_name(acWfStateEventAudit.paGetProcess_mgr_name());
        paSetProcess_mgr_version(acWfStateEventAudit.paGetProcess_mgr_version());
        paSetProcess_name(acWfStateEventAudit.paGetProcess_name());
        paSetTime(acWfStateEventAudit.paGetTime());
      }
    } catch (PException ejme) {
      // A PException is rethrown as is. Other exceptions are wrapped with their toString text
      // only.
      throw ejme;
    } catch (Exception e) {
      throw new PException(e.toString());
    }
  }

}
