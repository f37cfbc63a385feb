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
 * Persistent Class for WfCreateActivityEventAuditSerializable in database Serializable mapping.
 */
public class WfCreateActivityEventAuditSerializable
 implements PSerializable, WfCreateActivityEventAuditAccessor
{
  
  //Fields----------------------------------------
  /** Unexposed Field pName */
  protected String pName;
  /** Exposed Field activity_key */
  protected String activity_key;
  /** Exposed Field activity_mgr_name */
  protected String activity_mgr_name;
  /** Exposed Field activity_mgr_version */
  protected String activity_mgr_version;
  /** Exposed Field activity_name */
  protected String activity_name;
  /** Exposed Field event_type */
  protected String event_type;
  /** Exposed Field idSource */
  protected String idSource;
  /** Exposed Field idWfCreateActivityEventAudit */
  protected String idWfCreateActivityEventAudit;
  /** Exposed Field process_key */
  protected String process_key;
  /** Exposed Field process_mgr_name */
  protected String process_mgr_name;
  /** Exposed Field process_mgr_version */
  protected String process_mgr_version;
  /** Exposed Field process_name */
  protected String process_name;
  /** Exposed Field time */
  protected long time;
  
  //Unexposed Serializable field names setting and getting  ---------------------
  public String setPName(PName name) {
    // A name that cannot be coded under coding type 1024 is stored as the literal text "null"; an
    // encoding failure is dropped and leaves the previous pName.
    if ( name.codingSupported(1024)) {
      try {
        pName = name.encodeString();
      } catch( Exception e) {}
    } else {
      pName = "null";
    }
    // Returns the stored text, which is the previous value when encoding failed.
    return pName;
  }
  
  public PName getPName(PBinder binder) throws PExceptionNaming {
    try {
      // Any decoding failure is reported only as PExceptionNaming with the cause's message.
      return binder.decodeString( pName);
    } catch( Exception e) {
      throw new PExceptionNaming( "Cannot decode to a PName: " + e.getMessage());
    }
  }
  
  /** Returns the name of the class that corresponds to this data */
  public String getClassName() {
    // Names the persistent class this data belongs to, not this serializable class.
    return "jorm.WfCreateActivityEventAudit";
  }
  
  //Exposed Field activity_key getter and setter
  public void paSetActivity_key(String value ) {
    activity_key = value ;
  }
  
  public String paGetActivity_key() {
    return activity_key;
  }
  
  //Exposed Field activity_mgr_name getter and setter
  public void paSetActivity_mgr_name(String value ) {
    activity_mgr_name = value ;
  }
  
  public String paGetActivity_mgr_name() {
    return activity_mgr_name;
  }
  
  //Exposed Field activity_mgr_version getter and setter
  public void paSetActivity_mgr_version(String value ) {
    activity_mgr_version = value ;
  }
  
  public String paGetActivity_mgr_version() {
    return activity_mgr_version;
  }
  
  //Exposed Field activity_name getter and setter
  public void paSetActivity_name(String value ) {
    activity_name = value ;
  }
  
  public String paGetActivity_name() {
    return activity_name;
  }
  
  //Exposed Field event_type getter and setter
  public void paSetEvent_type(String value ) {
    event_type = value ;
  }
  
  public String paGetEvent_type() {
    return event_type;
  }
  
  //Exposed Field idSource getter and setter
  public void paSetIdSource(String value ) {
    idSource = value ;
  }
  
  public String paGetIdSource() {
    return idSource;
  }
  
  //Exposed Field idWfCreateActivityEventAudit getter and setter
  public void paSetIdWfCreateActivityEventAudit(String value ) {
    idWfCreateActivityEventAudit = value ;
  }
  
  public String paGetIdWfCreateActivityEventAudit() {
    return idWfCreateActivityEventAudit;
  }
  
  //Exposed Field process_key getter and setter
  public void paSetProcess_key(String value ) {
    process_key = value ;
  }
  
  public String paGetProcess_key() {
    return process_key;
  }
  
  //Exposed Field process_mgr_name getter and setter
  public void paSetProcess_mgr_name(String value ) {
    process_mgr_name = value ;
  }
  
  public String paGetProcess_mgr_name() {
    return process_mgr_name;
  }
  
  //Exposed Field process_mgr_version getter and setter
  public void paSetProcess_mgr_version(String value ) {
    process_mgr_version = value ;
  }
  
  public String paGetProcess_mgr_version() {
    return process_mgr_version;
  }
  
  //Exposed Field process_name getter and setter
  public void paSetProcess_name(String value ) {
    process_name = value ;
  }
  
  public String paGetProcess_name() {
    return process_name;
  }
  
  //Exposed Field time getter and setter
  public void paSetTime(long value ) {
    // A primitive field: a fresh instance reads 0 here until a value is written.
    time = value ;
  }
  
  public long paGetTime() {
    return time;
  }
  
  //Serializable Accessor
    /** Get the memory instance of the data  */
  public Object getMemoryInstance() {
    // This object is itself the in-memory instance; no copy is made.
    return this;
  }
  
  /** toString method */
  public String toString() {
    // Fields are listed in declaration order with pName last; null references print as "null" and
    // time prints as a plain number.
    StringBuffer buff = new StringBuffer();
    buff.append( "data(");
    buff.append( activity_key+",  ");
    buff.append( activity_mgr_name+",  ");
    buff.append( activity_mgr_version+",  ");
    buff.append( activity_name+",  ");
    buff.append( event_type+",  ");
    buff.append( idSource+",  ");
    buff.append( idWfCreateActivityEventAudit+",  ");
    buff.append( process_key+",  ");
    buff.append( process_mgr_name+",  ");
    buff.append( process_mgr_version+",  ");
    buff.append( process_name+",  ");
    buff.append( time+",  ");
    buff.append( pName+")");
    return buff.toString();
  }
  
  
  //Serializable Accessor
  
  
    /**
	 * Copies the data of this object into the given accessor.
	 * @param mapping mapping of the data
     * @param accessor the accessor receiving the data
	 * @exception PException thrown if the accessor has not supported types.
	 */
    public void read(PClassMapping mapping, PAccessor accessor)
      throws PException 
    {
    WfCreateActivityEventAuditAccessor accessorSpec = null;
    PAccessorGen accessorGen = null;
    if ( accessor == null)
      throw new PException( "Accessor must not be null");
    // The specific accessor type is tested first, so an accessor implementing both interfaces is
    // filled field by field.
    if ( accessor instanceof WfCreateActivityEventAuditAccessor) {
        accessorSpec = (WfCreateActivityEventAuditAccessor) accessor;
    } else if ( accessor instanceof PAccessorGen) {
      // generic accessors are accepted but not filled
      accessorGen = (PAccessorGen) accessor;
    }
    else throw new PException( "Wrong type of accessor: " + accessor);
    // Every field here is a plain value, so the mapping is never consulted during the copy.
    try {
      if ( accessorSpec != null) {
        accessorSpec.paSetActivity_key( paGetActivity_key());
        accessorSpec.paSetActivity_mgr_name( paGetActivity_mgr_name());
        accessorSpec.paSetActivity_mgr_version( paGetActivity_mgr_version());
        accessorSpec.paSetActivity_name( paGetActivity_name());
        accessorSpec.paSetEvent_type( paGetEvent_type());
        accessorSpec.paSetIdSource( paGetIdSource());
        accessorSpec.paSetIdWfCreateActivityEventAudit( paGetIdWfCreateActivityEventAudit());
        accessorSpec.paSetProcess_key( paGetProcess_key());
        accessorSpec.paSetProcess_mgr_name( paGetProcess_mgr_name());
        accessorSpec.paSetProcess_mgr_version( paGetProcess_mgr_version());
        accessorSpec.paSetProcess_name( paGetProcess_name());
        // The time value is copied as a long with no conversion, keeping its full range.
        accessorSpec.paSetTime( paGetTime());
      }
    } catch( PException pe) {
      // PExceptions pass through unchanged; any other exception is wrapped, keeping only its text.
      throw pe;
    } catch( Exception e) {
      throw new PException( e.toString());
    }
    }
  
    /**
	 * Copies the data of the given accessor into this object.
	 * @param mapping mapping of the data
     * @param accessor the accessor providing the data
	 * @exception PException Thrown if the accessor has not supported types.
	 */
    public void write(PClassMapping mapping, PAccessor accessor)
      throws PException 
    {
    WfCreateActivityEventAuditAccessor accessorSpec = null;
    PAccessorGen accessorGen = null;
    // Unlike read, the null and wrong-type cases throw PExceptionProtocol.
    if ( accessor == null)
      throw new PExceptionProtocol( "Accessor must not be null");
    if ( accessor instanceof WfCreateActivityEventAuditAccessor) {
        accessorSpec = (WfCreateActivityEventAuditAccessor) accessor;
    } else if ( accessor instanceof PAccessorGen) {
      // generic accessors are accepted but not read
      accessorGen = (PAccessorGen) accessor;
    }
    else throw new PExceptionProtocol( "Wrong type of accessor: " + accessor);
    try {
      // A generic accessor leaves this object untouched; only the specific accessor's values are
      // copied in.
      if ( accessorSpec != null) {
        // Fields are copied one at a time, so an exception partway leaves earlier fields already
        // overwritten.
        paSetActivity_key( accessorSpec.paGetActivity_key());
        paSetActivity_mgr_name( accessorSpec.paGetActivity_mgr_name());
        paSetActivity_mgr_version( accessorSpec.paGetActivity_mgr_version());
        paSetActivity_name( accessorSpec.paGetActivity_name());
        paSetEvent_type( accessorSpec.paGetEvent_type());
        paSetIdSource( accessorSpec.paGetIdSource());
        paSetIdWfCreateActivityEventAudit( accessorSpec.paGetIdWfCreateActivityEventAudit());
        paSetProcess_key( accessorSpec.paGetProcess_key());
        paSetProcess_mgr_name( accessorSpec.paGetProcess_mgr_name());
        paSetProcess_mgr_version( accessorSpec.paGetProcess_mgr_version());
        paSetProcess_name( accessorSpec.paGetProcess_name());
        paSetTime( accessorSpec.paGetTime());
      }
    } catch( PException pe) {
      throw pe;
    } catch( Exception e) {
      throw new PException( e.toString());
    }
    }
  
}
