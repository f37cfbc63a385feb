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
public class WfToolAgentSerializable implements PSerializable, WfToolAgentAccessor {

  /**
   * Jorm attributes
   */
  protected String   pName; // JORM PName

  /**
   * Persistent data
   */
  protected String   parameters;
  protected String   toolAgentCategory;
  protected String   toolAgentSessionId;
  protected String   toolAgentType;


  /**
   * Constructor for null transient instances of WfToolAgentSerializable.
   */
  public WfToolAgentSerializable() {
  }

  /**
   * Method setPName
   *
   * @param n a PName 
   * @return the encoded name
   */
  public String setPName(PName n) {
    // The name is encoded to a string when supported. A failure leaves pName as it was, and names
    // without string coding are stored as the text "null".
    if (n.codingSupported(1024)) {
      try {
        pName = n.encodeString();
      } catch (Exception ignored) {} 
    } else {
      pName = "null";
    }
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
      // The stored string is decoded with the given binder. Any failure surfaces as
      // PExceptionNaming.
      return binder.decodeString(pName);
    } catch (Exception e) {
      throw new PExceptionNaming("Cannot decode to a PName: " + e.getMessage());
    }
  }

  public String getClassName() {
    // This must equal the persistent class name registered in the mapping.
    return "jorm.WfToolAgent";
  }

  /**
   * Method paSetParameters.
   *
   * @param parameters a String
   */
  public void paSetParameters(String parameters) {
    this.parameters = parameters;
  }

  /**
   * Method paGetParameters.
   *
   * @return String       
   */
  public String paGetParameters() {
    return this.parameters;
  }

  /**
   * Method paSetToolAgentCategory.
   *
   * @param toolAgentCategory a String
   */
  public void paSetToolAgentCategory(String toolAgentCategory) {
    this.toolAgentCategory = toolAgentCategory;
  }

  /**
   * Method paGetToolAgentCategory.
   *
   * @return String       
   */
  public String paGetToolAgentCategory() {
    return this.toolAgentCategory;
  }

  /**
   * Method paSetToolAgentSessionId.
   *
   * @param toolAgentSessionId a String
   */
  public void paSetToolAgentSessionId(String toolAgentSessionId) {
    this.toolAgentSessionId = toolAgentSessionId;
  }

  /**
   * Method paGetToolAgentSessionId.
   *
   * @return String       
   */
  public String paGetToolAgentSessionId() {
    return this.toolAgentSessionId;
  }

  /**
   * Method paSetToolAgentType.
   *
   * @param toolAgentType a String
   */
  public void paSetToolAgentType(String toolAgentType) {
    this.toolAgentType = toolAgentType;
  }

  /**
   * Method paGetToolAgentType.
   *
   * @return String       
   */
  public String paGetToolAgentType() {
    return this.toolAgentType;
  }


  public Object getMemoryInstance() {
    // The object is its own memory instance. No copy is made.
    return this;
  }

  public String toString() {
    StringBuffer result = new StringBuffer();
    result.append("data(");
    result.append(this.parameters + ",  ");
    result.append(this.toolAgentCategory + ",  ");
    result.append(this.toolAgentSessionId + ",  ");
    result.append(this.toolAgentType + ",  ");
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

    WfToolAgentAccessor acWfToolAgent = null;
    PAccessorGen acGen = null;
    // Only a typed accessor receives the fields. A PAccessorGen passes the checks, but nothing is
    // copied.
    if (accessor == null) {
      throw new PException("Accessor must not be null");
    }
    if (accessor instanceof WfToolAgentAccessor) {
      acWfToolAgent = (WfToolAgentAccessor) accessor;
    }
    else if (accessor instanceof PAccessorGen) {
      acGen = (PAccessorGen) accessor;
    } else {
      throw new PException("Wrong type of accessor: " + accessor);
    }
    try {
      if (acWfToolAgent != null) {
        // read copies from this object into the accessor, in declaration order.
        acWfToolAgent.paSetParameters(paGetParameters());
        acWfToolAgent.paSetToolAgentCategory(paGetToolAgentCategory());
        acWfToolAgent.paSetToolAgentSessionId(paGetToolAgentSessionId());
        acWfToolAgent.paSetToolAgentType(paGetToolAgentType());
      }
    } catch (PException ejme) {
      // A PException keeps its type. Any other exception becomes a PException with its toString
      // text.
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

    WfToolAgentAccessor acWfToolAgent = null;
    PAccessorGen acGen = null;
    if (accessor == null) {
      // write throws PExceptionProtocol for a null or unsupported accessor, before touching any
      // field.
      throw new PExceptionProtocol("Accessor must not be null");
    }
    if (accessor instanceof WfToolAgentAccessor) {
      acWfToolAgent = (WfToolAgentAccessor) accessor;
    }
    else if (accessor instanceof PAccessorGen) {
      acGen = (PAccessorGen) accessor;
    } else {
      throw new PExceptionProtocol("Wrong type of accessor: " + accessor);
    }
    try {
      if (acWfToolAgent != null) {
        // write copies from the accessor into this object. A failure partway leaves earlier fields
        // already replaced.
        paSetParameters(acWfToolAgent.paGetParameters());
        paSetToolAgentCategory(acWfToolAgent.paGetToolAgentCategory());
        paSetToolAgentSessionId(acWfToolAgent.paGetToolAgentSessionId());
        paSetToolAgentType(acWfToolAgent.paGetToolAgentType());
      }
    } catch (PException ejme) {
      throw ejme;
    } catch (Exception e) {
      throw new PException(e.toString());
    }
  }

}
