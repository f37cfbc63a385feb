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
 * Serializable implementation for WfActivityMgrAccessor.
 */
public class WfActivityMgrSerializable
  implements PSerializable, WfActivityMgrAccessor
{
  // Fields

  /**
   * Name of the object (needed for PSerializable).
   */
  protected String pName;

    /**
     * Reference fields such as _activities and wfActivityModel hold encoded name strings, not
     * PName objects.
     */
    protected String _activities;
    /**
     * activity_mgr_state is a primitive and defaults to 0 until written.
     */
    protected int activity_mgr_state;
    protected String category;
    protected String description;
    protected String idWfActivityMgr;
    protected String name;
    protected String version;
    protected String wfActivityModel;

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
        // A PName that supports string coding is stored in encoded form; an encoding exception is
        // dropped and the previous value stays.
        this.pName = (String) pName.encodeString();
      } catch (Exception e) {
      }
    } else { // coding is not supported => it is not a persistent object
      // A non-encodable name is stored as the text "null" so the field is never a Java null after
      // this branch.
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
      // The binder receives the stored text unchanged, including the "null" text.
      n = (PName) binder.decodeString(pName);
    } catch (Exception e) {
      // Only the message of the original failure is kept in the naming exception.
      throw new PExceptionNaming("Cannot decode to a PName: " + e.getMessage());
    }
    return n;
  }

  /**
   * This method returns our mapped class name.
   * @ return We return jorm.WfActivityMgr.
   */
  public String getClassName() {
    return "jorm.WfActivityMgr";
  }

    /**
     * The mapping argument is not used here; encoding relies only on the PName, and a null PName
     * fails on the coding check.
     */
    public void paSet_activities(PName _activities, Object mapping) {
        // if codingSupported => encode the PName into a String
        if (_activities.codingSupported(1024)) {
            try {
                // An encoding exception is dropped, leaving _activities with its earlier value.
                this._activities = (String) _activities.encodeString();
            } catch (Exception e) {
            }
        } else{ // coding is not supported => it is not a persistent object
            this._activities = "null";
        }
    }

    /**
     * The mapping decides which coder decodes the stored string: a class mapping supplies the
     * coder registered under "_activities", or a coder can be passed directly.
     */
    public PName paGet_activities(Object mapping) {
        PNameCoder coder = null;
        if (mapping instanceof PClassMapping) {
            coder = ((PClassMapping) mapping).getPNameCoder("_activities");
        } else if (mapping instanceof PNameCoder) {
            coder = (PNameCoder) mapping;
        } else {
            // A null or unrecognised mapping yields null instead of an exception.
            return null;
        }
        PName _activities = null;
        try {
            // A PException from decoding is dropped and null is returned.
            _activities = (PName) coder.decodeString(this._activities);
        } catch (PException e) {
        }
        return _activities;
    }
    public void paSetActivity_mgr_state(int activity_mgr_state) { this.activity_mgr_state = activity_mgr_state; }
    public int paGetActivity_mgr_state() { return this.activity_mgr_state; }
    public void paSetCategory(String category) { this.category = category; }
    public String paGetCategory() { return this.category; }
    public void paSetDescription(String description) { this.description = description; }
    public String paGetDescription() { return this.description; }
    public void paSetIdWfActivityMgr(String idWfActivityMgr) { this.idWfActivityMgr = idWfActivityMgr; }
    public String paGetIdWfActivityMgr() { return this.idWfActivityMgr; }
    public void paSetName(String name) { this.name = name; }
    public String paGetName() { return this.name; }
    public void paSetVersion(String version) { this.version = version; }
    public String paGetVersion() { return this.version; }
    /**
     * Same encoding rule as _activities; the mapping argument is ignored.
     */
    public void paSetWfActivityModel(PName wfActivityModel, Object mapping) {
        // if codingSupported => encode the PName into a String
        if (wfActivityModel.codingSupported(1024)) {
            try {
                this.wfActivityModel = (String) wfActivityModel.encodeString();
            } catch (Exception e) {
            }
        } else{ // coding is not supported => it is not a persistent object
            this.wfActivityModel = "null";
        }
    }

    /**
     * A class mapping is asked for the coder registered under "wfActivityModel"; any other mapping
     * type yields null.
     */
    public PName paGetWfActivityModel(Object mapping) {
        PNameCoder coder = null;
        if (mapping instanceof PClassMapping) {
            coder = ((PClassMapping) mapping).getPNameCoder("wfActivityModel");
        } else if (mapping instanceof PNameCoder) {
            coder = (PNameCoder) mapping;
        } else {
            return null;
        }
        PName wfActivityModel = null;
        try {
            // Decoding errors are dropped, so callers get null for both a missing coder and a bad
            // string.
            wfActivityModel = (PName) coder.decodeString(this.wfActivityModel);
        } catch (PException e) {
        }
        return wfActivityModel;
    }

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
    // Reference fields print in their encoded string form, and activity_mgr_state prints as a
    // number.
    StringBuffer sb = new StringBuffer();
    sb.append("data(");
        sb.append(_activities + ",  ");
        sb.append(activity_mgr_state + ",  ");
        sb.append(category + ",  ");
        sb.append(description + ",  ");
        sb.append(idWfActivityMgr + ",  ");
        sb.append(name + ",  ");
        sb.append(version + ",  ");
        sb.append(wfActivityModel + ",  ");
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
    WfActivityMgrAccessor obj = null;
    PAccessorGen gen2 = null;

    // read reports a null or unsupported accessor as a plain PException; write uses
    // PExceptionProtocol.
    if (accessor == null) {
      throw new PException("Accessor must not be null");
    }
    // Only accessors of this class's interface get fields copied; PAccessorGen is accepted with no
    // copying.
    if (accessor instanceof WfActivityMgrAccessor) {
      obj = (WfActivityMgrAccessor) accessor;
    } else if (accessor instanceof PAccessorGen) {
      gen2 = (PAccessorGen) accessor;
    } else {
      throw new PException("Wrong type of accessor: " + accessor);
    }

    try { // Set jonas object field with value from the real instance
      if (obj != null) { // is the object given by jonas
        // we call setter for jonas object fields
            obj.paSet_activities(this.paGet_activities(mapping), null);
            obj.paSetActivity_mgr_state(this.paGetActivity_mgr_state());
            obj.paSetCategory(this.paGetCategory());
            obj.paSetDescription(this.paGetDescription());
            obj.paSetIdWfActivityMgr(this.paGetIdWfActivityMgr());
            obj.paSetName(this.paGetName());
            obj.paSetVersion(this.paGetVersion());
            // If decoding yields null, the target setter's coding check on a null name fails and
            // the error surfaces as a PException from the catch below.
            obj.paSetWfActivityModel(this.paGetWfActivityModel(mapping), null);
      }
    } catch (PException e) {
      // PException subtypes pass through unchanged.
      throw e;
    } catch (Exception e) {
      // Other exceptions, including a failure on a null name, become a PException holding only
      // their toString text.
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
    WfActivityMgrAccessor obj = null;
    PAccessorGen gen2 = null;

    if (accessor == null) {
      // A null accessor is refused before any field changes.
      throw new PExceptionProtocol("Accessor must not be null");
    }
    if (accessor instanceof WfActivityMgrAccessor) {
      obj = (WfActivityMgrAccessor) accessor;
    } else if (accessor instanceof PAccessorGen) {
      gen2 = (PAccessorGen) accessor;
    } else {
      throw new PExceptionProtocol("Wrong type of accessor: " + accessor);
    }

    try {
      if (obj != null) {
        // we call getter for jonas object instance fields
            this.paSet_activities(obj.paGet_activities(mapping), null);
            this.paSetActivity_mgr_state(obj.paGetActivity_mgr_state());
            this.paSetCategory(obj.paGetCategory());
            this.paSetDescription(obj.paGetDescription());
            this.paSetIdWfActivityMgr(obj.paGetIdWfActivityMgr());
            this.paSetName(obj.paGetName());
            this.paSetVersion(obj.paGetVersion());
            // A null PName from the accessor makes this setter fail, and the catch below converts
            // that failure to a PException.
            this.paSetWfActivityModel(obj.paGetWfActivityModel(mapping), null);
      }
    } catch (PException e) {
      // Fields set before a failure keep their new values, so a failed write can leave the
      // instance partly updated.
      throw e;
    } catch (Exception e) {
      throw new PException(e.toString());
    }
  }
}
