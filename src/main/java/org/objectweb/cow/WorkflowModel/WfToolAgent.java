package org.objectweb.cow.WorkflowModel;

import java.rmi.RemoteException;
import java.util.Map;

import javax.ejb.EJBObject;

import org.w3c.dom.Element;

/**
 * Remote view of the tool agent bean. It gives the operations of WfToolAgentLocal to remote
 * clients; each call may throw RemoteException and its arguments are copied.
 */
public interface WfToolAgent extends EJBObject
{
    /**
     * operational method: connectToolAgent
     * Description: Connects to an Active ToolAgent
     *
     * @param userIdentification User Identification
     * @param password Password
     * @param toolAgentName Tool Agent Name
     * @param scope ToolAgent scope
     * @return the session handle
     */
   public int connectToolAgent(String userIdentification,
                               String password,
                               String toolAgentName,
                               String scope) throws RemoteException;

    /**
     * Description: operational method Disconnects from a Tool Agent
     *
     * @param sessionHandle Session handle
     * @return 0 if successful, non-zero or throw if failure
     */
    public int disconnectToolAgent(int sessionHandle) throws RemoteException;

    /**
     * Description: operational method Invokes an application managed by the
     * tool agent. If application mode is synchronous, the output parameters
     * of the application as an xml coded structure are returned.
     * Otherwise, if the application mode is asynchronous, a processInstanceId
     * is returned.
     *
     * @param sessionHandle Session handle
     * @param applicationName Name of the application to be invoked
     * @param processInstanceId Identifier of the process instance invoking
     *  the application
     * @param workItemId Work item id of the activity requesting the invocation
     * @param attributeList a list of the data values (resources) passed to
     *  and returned from the application
     * @param applicationMode Asynchronous or synchronous invocation mode
     * @return processInstanceId or list of attributes containing the result
     *  of the invoked application.
     */

    public String invokeApplication(int sessionHandle,
				    String applicationName,
				    String processInstanceId,
				    String workItemId,
				    Map attributeList,
				    int applicationMode) throws RemoteException;

    /**
     * In WfToolAgentBean this returns a URL built from the stored parameters when the type is WEB,
     * and the string "Erreur" for any other type.
     */
    public String invokeApplication() throws RemoteException;

    /**
     * operational method: requestAppStatus
     * Description: This interface allows a process to request the status
     * of an application invoked with an asynchronous mode.
     *
     * @param sessionHandle Session handle
     * @param processInstanceId Form an application invocation
     * @param workItemId Form an application invocation
     * @return null if failure else
     * another document shall be returned containing newly
     * provided values for the attributes accessible by the process
     * instance.
     */
    public Element requestAppStatus(int sessionHandle,
				    String processInstanceId,
				    String workItemId) throws RemoteException;

    /**
     * operational method: terminateApp
     * Description: This method allows a process to notify the tool
     * agent a that an asynchronous application invoked previously is
     * to be terminated.
     *
     * @param sessionHandle Session handle
     * @param processInstanceId From an application invocation
     * @param workItemId From an application invocation
     *
     * @return 0 if successful, non-zero or throw if failure
     */
    public int terminateApp(int sessionHandle,
			    String processInstanceId,
			    String workItemId) throws RemoteException;


    /**
     * operational method: sendEvent2ToolAgent
     * Description: Allows an event to be delivered to a tool agent. The event
     * is passed to the target tool agent as an XML structure
     *
     * @param sessionHandle Session handle
     * @param event Event in the sent to the tool agent
     * @return true if successful, false if failure
     */

    public boolean sendEvent2ToolAgent(int sessionHandle,
                                       Element event) throws RemoteException;

    /**
     * operational method: getToolAgentAttributeList
     * Description: Returns an array of ToolAgentAttribute structures
     * containing tool agent metadata. Only providers that can provide this
     * kind of information shall implement it.
     *
     *  @param sessionHandle Session handle
     *  @return array of ToolAttribute structures
     */
    public Element getToolAgentAttributeList(int sessionHandle) throws RemoteException;

    /**
     * operational method: getToolAgentAttributeById
     * Description: Returns the value of an attribute referenced by an
     * attribute ID
     *
     *  @param sessionHandle Session handle
     *  @param attributeId Name of the attribute to be modified
     *  @return named values
     */
    public Element getToolAgentAttributeById(int sessionHandle,
                                             String attributeId) throws RemoteException;


  //accessor methods

    public String getToolAgentType() throws RemoteException;

    /**
     * Clients can change these persisted values after creation, and the no-argument
     * invokeApplication reads their current values on each call.
     */
    public void   setToolAgentType(String _toolAgentType) throws RemoteException;

    /**
     * The category is persisted with the type, session id and parameters.
     */
    public String getToolAgentCategory() throws RemoteException;

    /**
     * The value is persisted as given, with no check against any list of categories.
     */
    public void   setToolAgentCategory(String _toolAgentCategory) throws RemoteException;

    /**
     * For WEB agents, the session id becomes the value of the SessionId query parameter in the
     * returned URL.
     */
    public String getToolAgentSessionId() throws RemoteException;

    /**
     * A new id takes effect in the URL returned by the next no-argument invokeApplication of a WEB
     * agent.
     */
    public void   setToolAgentSessionId(String _toolAgentSessionId) throws RemoteException;

    /**
     * ParserToolAgent2 reads this string and yields the base URL and the name/value pairs that get
     * appended to it.
     */
    public String getParameters() throws RemoteException;

    /**
     * The string must be in the form that ParserToolAgent2 reads. A changed value is used by the
     * next no-argument invokeApplication call.
     */
    public void setParameters(String _parameters) throws RemoteException;
}
