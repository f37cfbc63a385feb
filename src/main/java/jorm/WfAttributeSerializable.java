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
 * Persistent Class for WfAttributeSerializable in database Serializable mapping.
 */
public class WfAttributeSerializable
 implements PSerializable, WfAttributeAccessor
{
  
  //Fields----------------------------------------
  /** Unexposed Field pName */
  protected String pName;
  /** Exposed Field accessRight */
  protected String accessRight;
  /** Exposed Field container */
  protected String container;
  /** Exposed Field containerType */
  protected String containerType;
  /** Exposed Field dataType */
  protected String dataType;
  /** Exposed Field description */
  protected String description;
  /** Exposed Field id */
  protected String id;
  /** Exposed Field isArray */
  protected boolean isArray;
  /** Exposed Field key */
  protected String key;
  /** Exposed Field length */
  protected int length;
  /** Exposed Field name */
  protected String name;
  /** Exposed Field user */
  protected String user;
  /** Exposed Field value */
  protected Serializable value;
  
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
    return "jorm.WfAttribute";
  }
  
  //Exposed Field accessRight getter and setter
  public void paSetAccessRight(String value ) {
    accessRight = value ;
  }
  
  public String paGetAccessRight() {
    return accessRight;
  }
  
  //Exposed Field container getter and setter
  public void paSetContainer(String value ) {
    container = value ;
  }
  
  public String paGetContainer() {
    return container;
  }
  
  //Exposed Field containerType getter and setter
  public void paSetContainerType(String value ) {
    containerType = value ;
  }
  
  public String paGetContainerType() {
    return containerType;
  }
  
  //Exposed Field dataType getter and setter
  public void paSetDataType(String value ) {
    dataType = value ;
  }
  
  public String paGetDataType() {
    return dataType;
  }
  
  //Exposed Field description getter and setter
  public void paSetDescription(String value ) {
    description = value ;
  }
  
  public String paGetDescription() {
    return description;
  }
  
  //Exposed Field id getter and setter
  public void paSetId(String value ) {
    id = value ;
  }
  
  public String paGetId() {
    return id;
  }
  
  //Exposed Field isArray getter and setter
  public void paSetIsArray(boolean value ) {
    // A primitive field: a fresh instance reads false here until a value is written.
    isArray = value ;
  }
  
  public boolean paGetIsArray() {
    return isArray;
  }
  
  //Exposed Field key getter and setter
  public void paSetKey(String value ) {
    key = value ;
  }
  
  public String paGetKey() {
    return key;
  }
  
  //Exposed Field length getter and setter
  public void paSetLength(int value ) {
    // A primitive field: a fresh instance reads 0 here until a value is written.
    length = value ;
  }
  
  public int paGetLength() {
    return length;
  }
  
  //Exposed Field name getter and setter
  public void paSetName(String value ) {
    name = value ;
  }
  
  public String paGetName() {
    return name;
  }
  
  //Exposed Field user getter and setter
  public void paSetUser(String value ) {
    user = value ;
  }
  
  public String paGetUser() {
    return user;
  }
  
  //Exposed Field value getter and setter
  public void paSetValue(Serializable value ) {
    // The value object is stored as given; its own state is shared with the caller.
    this.value = value ;
  }
  
  public Serializable paGetValue() {
    return value;
  }
  
  //Serializable Accessor
    /** Get the memory instance of the data  */
  public Object getMemoryInstance() {
    // This object is itself the in-memory instance; no copy is made.
    return this;
  }
  
  /** toString method */
  public String toString() {
    // Fields are listed in declaration order with pName last; null references print as "null".
    StringBuffer buff = new StringBuffer();
    buff.append( "data(");
    buff.append( accessRight+",  ");
    buff.append( container+",  ");
    buff.append( containerType+",  ");
    buff.append( dataType+",  ");
    buff.append( description+",  ");
    buff.append( id+",  ");
    buff.append( isArray+",  ");
    buff.append( key+",  ");
    buff.append( length+",  ");
    buff.append( name+",  ");
    buff.append( user+",  ");
    buff.append( value+",  ");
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
    WfAttributeAccessor accessorSpec = null;
    PAccessorGen accessorGen = null;
    if ( accessor == null)
      throw new PException( "Accessor must not be null");
    // The specific accessor type is tested first, so an accessor implementing both interfaces is
    // filled field by field.
    if ( accessor instanceof WfAttributeAccessor) {
        accessorSpec = (WfAttributeAccessor) accessor;
    } else if ( accessor instanceof PAccessorGen) {
      // generic accessors are accepted but not filled
      accessorGen = (PAccessorGen) accessor;
    }
    else throw new PException( "Wrong type of accessor: " + accessor);
    // All fields of this class are plain values, so the mapping is never consulted in the copy.
    try {
      if ( accessorSpec != null) {
        accessorSpec.paSetAccessRight( paGetAccessRight());
        accessorSpec.paSetContainer( paGetContainer());
        accessorSpec.paSetContainerType( paGetContainerType());
        accessorSpec.paSetDataType( paGetDataType());
        accessorSpec.paSetDescription( paGetDescription());
        accessorSpec.paSetId( paGetId());
        accessorSpec.paSetIsArray( paGetIsArray());
        accessorSpec.paSetKey( paGetKey());
        accessorSpec.paSetLength( paGetLength());
        accessorSpec.paSetName( paGetName());
        accessorSpec.paSetUser( paGetUser());
        accessorSpec.paSetValue( paGetValue());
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
    WfAttributeAccessor accessorSpec = null;
    PAccessorGen accessorGen = null;
    // Unlike read, the null and wrong-type cases throw PExceptionProtocol.
    if ( accessor == null)
      throw new PExceptionProtocol( "Accessor must not be null");
    if ( accessor instanceof WfAttributeAccessor) {
        accessorSpec = (WfAttributeAccessor) accessor;
    } else if ( accessor instanceof PAccessorGen) {
      // generic accessors are accepted but not read
      accessorGen = (PAccessorGen) accessor;
    }
    else throw new PExceptionProtocol( "Wrong type of accessor: " + accessor);
    try {
      // A generic accessor leaves this object untouched; only the specific accessor's values are
      // copied in.
      if ( accessorSpec != null) {
        paSetAccessRight( accessorSpec.paGetAccessRight());
        paSetContainer( accessorSpec.paGetContainer());
        paSetContainerType( accessorSpec.paGetContainerType());
        paSetDataType( accessorSpec.paGetDataType());
        paSetDescription( accessorSpec.paGetDescription());
        paSetId( accessorSpec.paGetId());
        paSetIsArray( accessorSpec.paGetIsArray());
        paSetKey( accessorSpec.paGetKey());
        paSetLength( accessorSpec.paGetLength());
        paSetName( accessorSpec.paGetName());
        paSetUser( accessorSpec.paGetUser());
        // The value reference is taken from the accessor as is, so both end up sharing the same
        // object.
        paSetValue( accessorSpec.paGetValue());
      }
    } catch( PException pe) {
      throw pe;
    } catch( Exception e) {
      throw new PException( e.toString());
    }
    }
  
}
