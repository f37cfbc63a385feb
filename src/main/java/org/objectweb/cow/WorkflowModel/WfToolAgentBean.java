package org.objectweb.cow.WorkflowModel;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.ejb.CreateException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.RemoveException;

import org.objectweb.cow.util.ParserToolAgent2;
import org.objectweb.util.monolog.api.BasicLevel;
import org.objectweb.util.monolog.api.Logger;
import org.objectweb.util.monolog.api.LoggerFactory;
import org.objectweb.util.monolog.wrapper.log4j.MonologLoggerFactory;
import org.w3c.dom.Element;

/**
 * ToolAgent Bean
 *
 */

public abstract class WfToolAgentBean implements EntityBean{
  /**
   * Set by setEntityContext and cleared by unsetEntityContext, both called by the container.
   */
  private EntityContext ctx;
  /**
   * Used only in ejbCreate. It is rebuilt in ejbActivate and set to null in ejbPassivate.
   */
  private Logger logger=null;
  private static final boolean DEBUG_ON=true;

  /**
   * Creates a new instance of WfToolAgent class
   */


  public WfToolAgentBean(){

  }

  //  accessor methods for container managed fields

  /** toolAgentType getter */

  public abstract String getToolAgentType();

  /** toolAgentType setter */

  public abstract void  setToolAgentType(String _toolAgentType);

  /** toolAgentCategory getter */
  public abstract String getToolAgentCategory();

  /** toolAgentCategory setter */

  public abstract void setToolAgentCategory(String _toolAgentCategory);

  /** toolAgentSessionId getter */

  public abstract String getToolAgentSessionId();

  /** toolAgentSessionId setter */

  public abstract void setToolAgentSessionId(String _toolAgentSessionId);

  /** parameters getter */

  public abstract String getParameters();

  /** parameters setter */

  public abstract void setParameters(String _parameters);

  /**
   * Returns null as container-managed persistence requires, because the container derives the
   * primary key itself.
   */
  public String ejbCreate(String _toolAgentType, 
                            String _toolAgentCategory,
                            String _toolAgentSessionId,
                            String _parameters) throws CreateException{
       // Create Logger
      LoggerFactory loggerFactory=new MonologLoggerFactory();
      logger=loggerFactory.getLogger("org.objectweb.cow.WorkflowModel.WfToolAgent");

      if (logger.isLoggable(BasicLevel.DEBUG))
	  logger.log (BasicLevel.DEBUG, "ejbCreate");

      // Only CMP fields may be set during ejbCreate. Relationship fields must wait for
      // ejbPostCreate.
      setToolAgentType(_toolAgentType);
      setToolAgentCategory(_toolAgentCategory);
      setToolAgentSessionId(_toolAgentSessionId);
      setParameters(_parameters);
      return null;
  }

  /**
   * This is the required counterpart of ejbCreate with the same parameters. It does nothing.
   */
  public void ejbPostCreate(String _toolAgentType, 
                            String _toolAgentCategory,
                            String _toolAgentSessionId,
                            String _parameters){}

  /**
   * operational method: connectToolAgent
   * Description: Connects to an Active ToolAgent
   *
   * @param _userIdentification User Identification
   * @param _password Password
   * @param _toolAgentName Tool Agent Name
   * @param _scope ToolAgent scope
   * @return the session handle
   */

  public int connectToolAgent(String _userIdentification, 
                              String _password, 
                              String _toolAgentName, 
                              String _scope 
			      ){ 

  return 0;
  }

  /**
   * Description: operational method Disconnects from a Tool Agent
   *
   * @param _sessionHandle Session handle
   * @return 0 if successful, non-zero or throw if failure
   */

  public int disconnectToolAgent(int _sessionHandle){

   
    return 0;
  }

  /**
   * Description: operational method Invokes an application managed by the
   * tool agent. If application mode is synchronous, the output parameters
   * of the application as an xml coded structure are returned.
   * Otherwise, if the application mode is asynchronous, a processInstanceId
   * is returned.
   *
   * @param _sessionHandle Session handle
   * @param _applicationName Name of the application to be invoked
   * @param _processInstanceId Identifier of the process instance invoking
   *  the application
   * @param _workItemId Work item id of the activity requesting the invocation
   * @param _attributeList a list of the data values (resources) passed to
   *  and returned from the application
   * @param _applicationMode Asynchronous or synchronous invocation mode
   * @return processInstanceId or list of attributes containing the result
   *  of the invoked application.
   */

  public String invokeApplication(int _sessionHandle,
				  String _applicationName,
				  String _processInstanceId,
				  String _workItemId,
				  Map _attributeList,
				  int _applicationMode){

 

    return "0";
  }

  /**
   * operational method invokeApplication
   * @return String
   */

  public String invokeApplication(){

     // The comparison is case-sensitive, and a null type throws NullPointerException here.
     if (getToolAgentType().equals("WEB")){
     // The parameters string is parsed again on every call, and nothing is kept between
     // invocations.
     ParserToolAgent2 parser = new ParserToolAgent2(getParameters());
     Map map = parser.getParams();
     // SessionId always comes first, so each later pair can be appended followed by a trailing
     // '&'.
     String url = parser.getUrl();
     //session ID
     url = url.concat("?SessionId=" + getToolAgentSessionId() + "&");
    
     Set set = map.entrySet();
     Iterator i = set.iterator();
    while (i.hasNext()){
	Map.Entry e = (Map.Entry)i.next();
	url  = url.concat(( (String) e.getKey()) + "=" +   ((String) e.getValue()) + "&");
    }
    // The result always ends in '&', even when the map is empty.
    return url;
     }

     if (getToolAgentType().equals("WS")){}
     // Any type other than WEB yields the literal "Erreur", so callers must test for that string.
     return "Erreur";
  }

  /**
   * operational method: requestAppStatus
   * Description: This interface allows a process to request the status
   * of an application invoked with an asynchronous mode.
   *
   * @param _sessionHandle Session handle
   * @param _processInstanceId Form an application invocation
   * @param workItemId Form an application invocation
   * @return null if failure else
   * another document shall be returned containing newly
   * provided values for the attributes accessible by the process
   * instance.
   */

  public Element requestAppStatus(int _sessionHandle,
				     String _processInstanceId,
				     String workItemId){

    return null;
  }

  /**
   * operational method: terminateApp
   * Description: This method allows a process to notify the tool
   * agent a that an asynchronous application invoked previously is
   * to be terminated.
   *
   * @param _sessionHandle Session handle
   * @param _processInstanceId From an application invocation
   * @param workItemId From an application invocation
   *
   * @return 0 if successful, non-zero or throw if failure
   */

  public int terminateApp(int _sessionHandle,
				    String _processInstanceId,
				    String workItemId){

   
    return 0;
  }

  /**
   * operational method: sendEvent2ToolAgent
   * Description: Allows an event to be delivered to a tool agent. The event
   * is passed to the target tool agent as an XML structure
   *
   * @param _sessionHandle Session handle
   * @param _event Event in the sent to the tool agent
   * @return true if successful, false if failure
   */

  public boolean sendEvent2ToolAgent(int _sessionHandle, 
				     Element _event){

  

    return true;
  }

  /**
   * operational method: getToolAgentAttributeList
   * Description: Returns an array of ToolAgentAttribute structures
   * containing tool agent metadata. Only providers that can provide this
   * kind of information shall implement it.
   *
   * @param _sessionHandle Session handle
   * @return array of ToolAttribute structures
   */

  public Element getToolAgentAttributeList(int _sessionHandle){

   

    return null;
  }

  /**
   * operational method: getToolAgentAttributeById
   * Description: Returns the value of an attribute referenced by an
   * attribute ID
   *
   * @param _sessionHandle Session handle
   * @param _attributeId Name of the attribute to be modified
   * @return named value
   */

 public Element getToolAgentAttributeById(int _sessionHandle, String _attributeId){

  

    return null;
 }

 public void ejbRemove() throws RemoveException {}
    
    
 public void setEntityContext(EntityContext c) {
     this.ctx = c;
 }
    
    
 public void unsetEntityContext() {
     this.ctx = null;
 }
    
    
 /**
  * The logger is rebuilt here because ejbPassivate sets it to null, and an activated instance has
  * not necessarily run ejbCreate.
  */
 public void ejbActivate() {
     LoggerFactory loggerFactory=new MonologLoggerFactory();
     logger=loggerFactory.getLogger("org.objectweb.cow.WorkflowModel.WfToolAgent");
 }
    
    
 public void ejbPassivate() {
     logger=null;
 }
    
    
 /**
  * Does nothing because the container loads and stores the CMP fields itself.
  */
 public void ejbLoad() {}
    
    
 public void ejbStore() {}
    



}
