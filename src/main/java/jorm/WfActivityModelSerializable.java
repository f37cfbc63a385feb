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
 * Serializable implementation for WfActivityModelAccessor.
 */
public class WfActivityModelSerializable
  implements PSerializable, WfActivityModelAccessor
{
  // Fields

  /**
   * Name of the object (needed for PSerializable).
   */
  protected String pName;

    /**
     * The jonasCMRWfActivityMgr_to_WfActivityModel field holds an encoded name string; the others
     * are copied as plain strings.
     */
    protected String ancestor;
    protected String jonasCMRWfActivityMgr_to_WfActivityModel;
    protected String key;
    protected String model;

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
      try {
        // An encoding exception is dropped and pName keeps its earlier value.
        this.pName = (String) pName.encodeString();
      } catch (Exception e) {
      }
    } else { // coding is not supported => it is not a persistent object
      // The literal text "null" marks a name that could not be encoded as a string.
      this.pName = "null";
    }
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
      // The stored text, including the "null" text, is passed to the binder unchanged.
      n = (PName) binder.decodeString(pName);
    } catch (Exception e) {
      // The original exception survives only as its message.
      throw new PExceptionNaming("Cannot decode to a PName: " + e.getMessage());
    }
    return n;
  }

  /**
   * This method returns our mapped class name.
   * @ return We return jorm.WfActivityModel.
   */
  public String getClassName() {
    // The returned text must match the class name used by the mapping for this class.
    return "jorm.WfActivityModel";
  }

    public void paSetAncestor(String ancestor) { this.ancestor = ancestor; }
    public String paGetAncestor() { return this.ancestor; }
    /**
     * The mapping argument is unused; a null PName fails on the coding check.
     */
    public void paSetJonasCMRWfActivityMgr_to_WfActivityModel(PName jonasCMRWfActivityMgr_to_WfActivityModel, Object mapping) {
        // if codingSupported => encode the PName into a String
        if (jonasCMRWfActivityMgr_to_WfActivityModel.codingSupported(1024)) {
            try {
                // On an encoding exception the field keeps its previous string.
                this.jonasCMRWfActivityMgr_to_WfActivityModel = (String) jonasCMRWfActivityMgr_to_WfActivityModel.encodeString();
            } catch (Exception e) {
            }
        } else{ // coding is not supported => it is not a persistent object
            this.jonasCMRWfActivityMgr_to_WfActivityModel = "null";
        }
    }

    /**
     * With a class mapping, the coder is looked up under this field's own name; a mapping of any
     * other type yields null.
     */
    public PName paGetJonasCMRWfActivityMgr_to_WfActivityModel(Object mapping) {
        PNameCoder coder = null;
        if (mapping instanceof PClassMapping) {
            coder = ((PClassMapping) mapping).getPNameCoder("jonasCMRWfActivityMgr_to_WfActivityModel");
        } else if (mapping instanceof PNameCoder) {
            coder = (PNameCoder) mapping;
        } else {
            return null;
        }
        PName jonasCMRWfActivityMgr_to_WfActivityModel = null;
        try {
            // A decoding PException is dropped, so null also covers a bad or "null" string.
            jonasCMRWfActivityMgr_to_WfActivityModel = (PName) coder.decodeString(this.jonasCMRWfActivityMgr_to_WfActivityModel);
        } catch (PException e) {
        }
        return jonasCMRWfActivityMgr_to_WfActivityModel;
    }
    public void paSetKey(String key) { this.key = key; }
    public String paGetKey() { return this.key; }
    public void paSetModel(String model) { this.model = model; }
    public String paGetModel() { return this.model; }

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
    // Produces data(ancestor,  relation,  key,  model,  pName), where relation is the encoded name
    // string.
    StringBuffer sb = new StringBuffer();
    sb.append("data(");
        sb.append(ancestor + ",  ");
        sb.append(jonasCMRWfActivityMgr_to_WfActivityModel + ",  ");
        sb.append(key + ",  ");
        sb.append(model + ",  ");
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
    WfActivityModelAccessor obj = null;
    PAccessorGen gen2 = null;

    // read refuses a null accessor with a plain PException.
    if (accessor == null) {
      throw new PException("Accessor must not be null");
    }
    // Only this class's accessor interface gets its fields copied; PAccessorGen is accepted but
    // not copied.
    if (accessor instanceof WfActivityModelAccessor) {
      obj = (WfActivityModelAccessor) accessor;
    } else if (accessor instanceof PAccessorGen) {
      gen2 = (PAccessorGen) accessor;
    } else {
      throw new PException("Wrong type of accessor: " + accessor);
    }

    try { // Set jonas object field with value from the real instance
      if (obj != null) { // is the object given by jonas
        // we call setter for jonas object fields
            obj.paSetAncestor(this.paGetAncestor());
            // The name is decoded here using the caller's mapping; a null result makes the target
            // setter fail, and that failure becomes a PException.
            obj.paSetJonasCMRWfActivityMgr_to_WfActivityModel(this.paGetJonasCMRWfActivityMgr_to_WfActivityModel(mapping), null);
            obj.paSetKey(this.paGetKey());
            obj.paSetModel(this.paGetModel());
      }
    } catch (PException e) {
      // PException subtypes are rethrown unchanged.
      throw e;
    } catch (Exception e) {
      // Other failures are converted to a PException carrying only their toString text.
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
    WfActivityModelAccessor obj = null;
    PAccessorGen gen2 = null;

    if (accessor == null) {
      // write uses PExceptionProtocol for a null or unsupported accessor.
      throw new PExceptionProtocol("Accessor must not be null");
    }
    if (accessor instanceof WfActivityModelAccessor) {
      obj = (WfActivityModelAccessor) accessor;
    } else if (accessor instanceof PAccessorGen) {
      gen2 = (PAccessorGen) accessor;
    } else {
      throw new PExceptionProtocol("Wrong type of accessor: " + accessor);
    }

    try {
      if (obj != null) {
        // we call getter for jonas object instance fields
            this.paSetAncestor(obj.paGetAncestor());
            // The name is decoded by the accessor and re-encoded here; a failure after
            // paSetAncestor leaves that field already updated.
            this.paSetJonasCMRWfActivityMgr_to_WfActivityModel(obj.paGetJonasCMRWfActivityMgr_to_WfActivityModel(mapping), null);
            this.paSetKey(obj.paGetKey());
            this.paSetModel(obj.paGetModel());
      }
    } catch (PException e) {
      throw e;
    } catch (Exception e) {
      throw new PException(e.toString());
    }
  }
}
