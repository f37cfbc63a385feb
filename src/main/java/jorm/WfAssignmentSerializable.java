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

/** 
 * Persistent Class for WfAssignmentSerializable in database Serializable mapping.
 */
public class WfAssignmentSerializable
 implements PSerializable, WfAssignmentAccessor
{
  
  //Fields----------------------------------------
  /** Unexposed Field pName */
  protected String pName;
  /** Exposed Field activity */
  protected String activity;
  /** Exposed Field assignee */
  protected String assignee;
  /** Exposed Field idWfAssignment */
  protected String idWfAssignment;
  /** Exposed Field task */
  protected String task;
  
  //Unexposed Serializable field names setting and getting  ---------------------
  public String setPName(PName name) {
    // A name that cannot be coded under coding type 1024 is stored as the literal text "null", not
    // a Java null, so toString and later decoding see that text.
    if ( name.codingSupported(1024)) {
      try {
        // If encoding throws, the exception is dropped and pName keeps whatever value it held
        // before.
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
      // Decoding is left to the binder; any failure comes out only as PExceptionNaming carrying
      // the cause's message.
      return binder.decodeString( pName);
    } catch( Exception e) {
      throw new PExceptionNaming( "Cannot decode to a PName: " + e.getMessage());
    }
  }
  
  /** Returns the name of the class that corresponds to this data */
  public String getClassName() {
    // Names the persistent class this data belongs to, not this serializable class.
    return "jorm.WfAssignment";
  }
  
  //Exposed Field activity getter and setter
  public void paSetActivity(PName src, Object mapping) {
    // Same storage rule as setPName: an uncodable name becomes the text "null", and an encoding
    // failure leaves the old value. The mapping argument is not used.
    if( src.codingSupported(1024)) {
      try {
        activity = src.encodeString();
      } catch( Exception e) {}
    } else {
      activity = "null";
    }
  }
  
  /**
   * The coder is looked up in a class mapping under the field name "activity", or the mapping is
   * itself the coder; any other mapping type yields null without an exception.
   */
  public PName paGetActivity(Object mapping) {
    PNameCoder coder = null;
    if( mapping instanceof PClassMapping) {
      coder = ((PClassMapping)mapping).getPNameCoder("activity");
    } else if( mapping instanceof PNameCoder) {
      coder = (PNameCoder)mapping;
    } else return null;
    try {
      return coder.decodeString( activity);
    } catch( PException pe) {
      // A decoding failure also yields null, so a null result can mean either an unusable mapping
      // or an undecodable value.
      return null;
    }
  }
  
  //Exposed Field assignee getter and setter
  public void paSetAssignee(PName src, Object mapping) {
    if( src.codingSupported(1024)) {
      try {
        assignee = src.encodeString();
      } catch( Exception e) {}
    } else {
      assignee = "null";
    }
  }
  
  /**
   * Same coder lookup and null results as paGetActivity, keyed by "assignee".
   */
  public PName paGetAssignee(Object mapping) {
    PNameCoder coder = null;
    if( mapping instanceof PClassMapping) {
      coder = ((PClassMapping)mapping).getPNameCoder("assignee");
    } else if( mapping instanceof PNameCoder) {
      coder = (PNameCoder)mapping;
    } else return null;
    try {
      return coder.decodeString( assignee);
    } catch( PException pe) {
      return null;
    }
  }
  
  //Exposed Field idWfAssignment getter and setter
  public void paSetIdWfAssignment(String value ) {
    idWfAssignment = value ;
  }
  
  public String paGetIdWfAssignment() {
    return idWfAssignment;
  }
  
  //Exposed Field task getter and setter
  public void paSetTask(PName src, Object mapping) {
    if( src.codingSupported(1024)) {
      try {
        task = src.encodeString();
      } catch( Exception e) {}
    } else {
      task = "null";
    }
  }
  
  /**
   * Same coder lookup and null results as paGetActivity, keyed by "task".
   */
  public PName paGetTask(Object mapping) {
    PNameCoder coder = null;
    if( mapping instanceof PClassMapping) {
      coder = ((PClassMapping)mapping).getPNameCoder("task");
    } else if( mapping instanceof PNameCoder) {
      coder = (PNameCoder)mapping;
    } else return null;
    try {
      return coder.decodeString( task);
    } catch( PException pe) {
      return null;
    }
  }
  
  //Serializable Accessor
    /** Get the memory instance of the data  */
  public Object getMemoryInstance() {
    // This object is itself the in-memory instance; no copy is made.
    return this;
  }
  
  /** toString method */
  public String toString() {
    StringBuffer buff = new StringBuffer();
    buff.append( "data(");
    buff.append( activity+",  ");
    buff.append( assignee+",  ");
    buff.append( idWfAssignment+",  ");
    buff.append( task+",  ");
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
    WfAssignmentAccessor accessorSpec = null;
    PAccessorGen accessorGen = null;
    if ( accessor == null)
      throw new PException( "Accessor must not be null");
    // The specific accessor type is tested first, so an accessor implementing both interfaces is
    // filled field by field.
    if ( accessor instanceof WfAssignmentAccessor) {
        accessorSpec = (WfAssignmentAccessor) accessor;
    } else if ( accessor instanceof PAccessorGen) {
      // generic accessors are accepted but not filled
      accessorGen = (PAccessorGen) accessor;
    }
    else throw new PException( "Wrong type of accessor: " + accessor);
    try {
      if ( accessorSpec != null) {
        // Reference fields are handed over as decoded PNames with a null mapping, since the
        // setters here take the mapping argument but never use it.
        accessorSpec.paSetActivity( paGetActivity( mapping), null);
        accessorSpec.paSetAssignee( paGetAssignee( mapping), null);
        accessorSpec.paSetIdWfAssignment( paGetIdWfAssignment());
        accessorSpec.paSetTask( paGetTask( mapping), null);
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
    WfAssignmentAccessor accessorSpec = null;
    PAccessorGen accessorGen = null;
    if ( accessor == null)
      throw new PExceptionProtocol( "Accessor must not be null");
    // Unlike read, the null and wrong-type cases throw PExceptionProtocol.
    if ( accessor instanceof WfAssignmentAccessor) {
        accessorSpec = (WfAssignmentAccessor) accessor;
    } else if ( accessor instanceof PAccessorGen) {
      // generic accessors are accepted but not read
      accessorGen = (PAccessorGen) accessor;
    }
    else throw new PExceptionProtocol( "Wrong type of accessor: " + accessor);
    try {
      if ( accessorSpec != null) {
        // Each reference is decoded by the accessor using the given mapping, then re-encoded to
        // text by this object's setter.
        paSetActivity( accessorSpec.paGetActivity( mapping), null);
        paSetAssignee( accessorSpec.paGetAssignee( mapping), null);
        paSetIdWfAssignment( accessorSpec.paGetIdWfAssignment());
        paSetTask( accessorSpec.paGetTask( mapping), null);
      }
    } catch( PException pe) {
      throw pe;
    } catch( Exception e) {
      throw new PException( e.toString());
    }
    }
  
}
