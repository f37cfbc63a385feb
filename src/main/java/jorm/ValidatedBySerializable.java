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
 * Serializable implementation for ValidatedByAccessor.
 */
public class ValidatedBySerializable
  implements PSerializable, ValidatedByAccessor
{
  // Fields

  /**
   * Name of the object (needed for PSerializable).
   */
  protected String pName;

    /**
     * Persistent fields are held exactly as copied from or to the accessor; read and write move
     * them in declaration order.
     */
    protected String id;
    protected String idValidatedBy;
    protected String resource_name;
    protected String type;

  // Methods required for PSerializable implementation

  /**
   * Set the object name in its serialized form instead of its PName object.
   * If name is not encoded, set it to 'null'.
   * @ param pName A mapped class persistent name.
   * @ return The new pName value.
   */
  public String setPName(PName pName) {
    // if codingSupported (1024: string coding) => encode the PName into a String
    if (pName.codingSupported(1024)) {
      // A PName that reports string coding support is stored in its encoded string form so the
      // object carries no live name reference.
      try {
        // If encoding throws, the exception is dropped and the field keeps whatever value it had
        // before this call.
        this.pName = (String) pName.encodeString();
      } catch (Exception e) {
      }
    } else { // coding is not supported => it is not a persistent object
      // A name without string coding is recorded as the literal text "null", not a Java null, so
      // toString and getPName still see a non-null string.
      this.pName = "null";
    }
    // The return value is the stored string, which may be the "null" text or the earlier value
    // when encoding failed.
    return this.pName;
  }

  /**
   * Decode a String object and return the corresponding PName.
   * @ param binder The binder used to perform the decoding.
   * @ return The decoded PName.
   * @exception PExceptionNaming If decoding failed.
   */
  public PName getPName(PBinder binder)
    throws PExceptionNaming {
    PName n = null;
    try {
      // Decoding is left to the binder, which receives the stored text as is, including the "null"
      // text written by setPName.
      n = (PName) binder.decodeString(pName);
    } catch (Exception e) {
      // Any decoding failure is rethrown as PExceptionNaming with only the original message, so
      // the original exception type and stack trace are not kept.
      throw new PExceptionNaming("Cannot decode to a PName: " + e.getMessage());
    }
    return n;
  }

  /**
   * This method returns our mapped class name.
   * @ return We return jorm.ValidatedBy.
   */
  public String getClassName() {
    // The returned text must match the mapped class name used by the mapping for this class.
    return "jorm.ValidatedBy";
  }

    public void paSetId(String id) { this.id = id; }
    public String paGetId() { return this.id; }
    public void paSetIdValidatedBy(String idValidatedBy) { this.idValidatedBy = idValidatedBy; }
    public String paGetIdValidatedBy() { return this.idValidatedBy; }
    public void paSetResource_name(String resource_name) { this.resource_name = resource_name; }
    public String paGetResource_name() { return this.resource_name; }
    public void paSetType(String type) { this.type = type; }
    public String paGetType() { return this.type; }

  /**
   * Get the memory instance corresponding to this object.
   * @ return A reference to the object itself.
   */
  public Object getMemoryInstance() {
    return this;
  }

  /**
   * Concatenate the value of all object fields.
   * @ return A String with all object fields separated by commas.
   */
  public String toString() {
    // Output has the form data(id,  idValidatedBy,  resource_name,  type,  pName), with unset
    // fields printed as null.
    StringBuffer sb = new StringBuffer();
    sb.append("data(");
        sb.append(id + ",  ");
        sb.append(idValidatedBy + ",  ");
        sb.append(resource_name + ",  ");
        sb.append(type + ",  ");
        sb.append(pName + ")");
    return sb.toString();
  }

  /**
   * Read the object.
   *
   * This method sets in the given object each field of this instance
   * through the accessor's paSet methods.
   *
   * @param mapping The mapping set that maps the accessed class.
   * @param accessor The given object must implement the PAccessor interface.
   * @exception PException If an internal error occurs.
   */
  public void read(PClassMapping mapping, PAccessor accessor)
    throws PException {
    // object given by jonas
    ValidatedByAccessor obj = null;
    PAccessorGen gen2 = null;

    // A null accessor is rejected before any field is touched, so the instance stays unchanged.
    if (accessor == null) {
      throw new PException("Accessor must not be null");
    }
    // An accessor of this class's own interface gets field-by-field copying; a PAccessorGen is
    // accepted but no fields are copied for it.
    if (accessor instanceof ValidatedByAccessor) {
      obj = (ValidatedByAccessor) accessor;
    } else if (accessor instanceof PAccessorGen) {
      gen2 = (PAccessorGen) accessor;
    } else {
      // Any other accessor type is refused, and read reports it as a plain PException.
      throw new PException("Wrong type of accessor: " + accessor);
    }

    try { // Set jonas object field with value from the real instance
      if (obj != null) { // is the object given by jonas
        // we call setter for jonas object fields
            obj.paSetId(this.paGetId());
            obj.paSetIdValidatedBy(this.paGetIdValidatedBy());
            obj.paSetResource_name(this.paGetResource_name());
            obj.paSetType(this.paGetType());
      }
    } catch (PException e) {
      // PException is rethrown unchanged so callers see the original naming or protocol type.
      throw e;
    } catch (Exception e) {
      // Any other runtime failure is converted to a PException carrying only its toString text.
      throw new PException(e.toString());
    }
  }

  /**
   * Write the object.
   *
   * This method gets from the given object each field through the
   * accessor's paGet methods and stores it in this instance.
   *
   * @param mapping The mapping set that maps the accessed class.
   * @param accessor The given object must implement the PAccessor interface.
   * @exception PException If an internal error occurs.
   */
  public void write(PClassMapping mapping, PAccessor accessor)
    throws PException {
    // object given by jonas
    ValidatedByAccessor obj = null;
    PAccessorGen gen2 = null;

    // Unlike read, write reports a null or unsupported accessor as PExceptionProtocol.
    if (accessor == null) {
      throw new PExceptionProtocol("Accessor must not be null");
    }
    if (accessor instanceof ValidatedByAccessor) {
      obj = (ValidatedByAccessor) accessor;
    } else if (accessor instanceof PAccessorGen) {
      gen2 = (PAccessorGen) accessor;
    } else {
      throw new PExceptionProtocol("Wrong type of accessor: " + accessor);
    }

    try {
      if (obj != null) {
        // we call getter for jonas object instance fields
            this.paSetId(obj.paGetId());
            this.paSetIdValidatedBy(obj.paGetIdValidatedBy());
            this.paSetResource_name(obj.paGetResource_name());
            this.paSetType(obj.paGetType());
      }
    } catch (PException e) {
      throw e;
    } catch (Exception e) {
      throw new PException(e.toString());
    }
  }
}
