/*
 * A session-bean facade over the workflow entity beans that lets a client read and drive work
 * items (tasks) by id. ejbCreate looks up every entity home through JNDI into instance fields, so
 * it must succeed before any business method is called. The methods that act on one task share
 * findTask, which turns a missing key into null. Read methods build a fresh Xerces DOM on each
 * call and return either the serialised string or the root Element. Failures are caught, logged
 * and mapped to sentinels: false, null, -1, "ERREUR", or an error Element from
 * XMLMessageGenerator.
 */
package org.objectweb.cow.facade;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Iterator;

import javax.ejb.CreateException;
import javax.ejb.FinderException;
import javax.ejb.SessionContext;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.rmi.PortableRemoteObject;

import org.apache.axis.utils.XMLUtils;
import org.apache.log4j.Category;
import org.objectweb.cow.WorkflowModel.ValidatedByLocal;
import org.objectweb.cow.WorkflowModel.ValidatedByLocalHome;
import org.objectweb.cow.WorkflowModel.WfActivityLocal;
import org.objectweb.cow.WorkflowModel.WfActivityLocalHome;
import org.objectweb.cow.WorkflowModel.WfAssignmentLocal;
import org.objectweb.cow.WorkflowModel.WfAssignmentLocalHome;
import org.objectweb.cow.WorkflowModel.WfAttributeLocal;
import org.objectweb.cow.WorkflowModel.WfAttributeLocalHome;
import org.objectweb.cow.WorkflowModel.WfResourceLocal;
import org.objectweb.cow.WorkflowModel.WfResourceUtil;
import org.objectweb.cow.WorkflowModel.WfTaskLocal;
import org.objectweb.cow.WorkflowModel.WfTaskLocalHome;
import org.objectweb.cow.WorkflowModel.WfToolAgentHome;
import org.objectweb.cow.WorkflowModel.metamodel.Attribute;
import org.objectweb.cow.util.XMLMessageGenerator;
import org.omg.WfBase.BaseException;
import org.omg.WorkflowModel.WfActivity;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * WorkItem Manager: EJB to manage worklist<br>
 *  XML format of a workList:
 *<pre>
 *  &lt;WorkList&gt;
 *     &lt;User&gt;User&lt;/User&gt;
 *     &lt;NBWorkItem&gt;Nb&lt;/NBWorkItem&gt;
 *       &lt;WorkItem&gt;
 *           &lt;Id&gt;id1&lt;/Id&gt;
 *           &lt;Name&gt;name&lt;/Name&gt;
 *           &lt;Description&gt;des&lt;/Description&gt;
 *           &lt;State&gt;state&lt;/State&gt;
 *           &lt;MinTime&gt;time&lt;/MinTime&gt;
 *           &lt;MaxTime&gt;time&lt;/MaxTime&gt;
 *           &lt;StartDeadline&gt;time&lt;/StartDeadline&gt;
 *           &lt;EndDeadline&gt;time&lt;/EndDeadline&gt;
 *       &lt;/WorkItem&gt;
 *           &lt;WorkItem&gt;...&lt;/WorkItem&gt;
 *           ...
 *       &lt;WorkItem&gt;...&lt;/WorkItem&gt;
 *  &lt;/WorkList&gt;
 *</pre>
 * List of attributes:<br>
 *<pre>
 * &lt;AttributesList&gt;
 *   &lt;WorkItemId&gt;WorkItemId&lt;/WorkItemId&gt;
 *   &lt;NBAttribute&gt;Nb&lt;/NBAttribute&gt;
 *     &lt;Attribute&gt;
 *        &lt;Key&gt;ClefAttribute&lt;/Key&gt;
 *        &lt;Id&gt;AttributeId&lt;/Id&gt;
 *        &lt;Name&gt;AttributeName&lt;/Name&gt;
 *        &lt;Description&gt;description&lt;/Description&gt;
 *        &lt;DataType&gt;String&lt;/DataType&gt;
 *        &lt;Value&gt;AttributeValue&lt;/Value&gt;
 *     &lt;/Attribute&gt;
 *     &lt;Attribute&gt;...&lt;/Attribute&gt;
 *     ...
 *     &lt;Attribute&gt;...&lt;/Attribute&gt;
 * &lt;/AttributesList&gt;
 *</pre>
 */

public class WorkItemManagerBean
      implements javax.ejb.SessionBean 
{
    /**
     * Task home, filled by ejbCreate; findTask and most of the task methods use it. If the first
     * JNDI lookup fails, this and every home declared after it stay null.
     */
    private WfTaskLocalHome wfTaskLocalHome;
    /**
     * Assignment home, used to find a task's assignments in reassignWorkItem and getWorkItemTools.
     */
    private WfAssignmentLocalHome wfAssignmentLocalHome;
    /**
     * Attribute home, used to find, create and update the workflow-relevant data attached to a
     * work item.
     */
    private WfAttributeLocalHome wfAttributeLocalHome;
    /**
     * Activity home; getWorkItemListByActivityInstance uses it to resolve an activity id before
     * listing that activity's tasks.
     */
    private WfActivityLocalHome wfActivityLocalHome;
    /**
     * Remote home, unlike the other homes: ejbCreate obtains it with PortableRemoteObject.narrow
     * instead of a plain cast. Only getWorkItemTools uses it.
     */
    private WfToolAgentHome wfToolAgentHome;
    /**
     * Home of the records linking a resource name to a task it may validate; the three validation
     * methods query it.
     */
    private ValidatedByLocalHome validatedByLocalHome;
    /**
     * Set by the container through setSessionContext and set back to null in ejbPassivate.
     */
    private SessionContext ctx;
    /**
     * Logger; ejbCreate creates it and ejbActivate creates it again, because ejbPassivate clears
     * it.
     */
    private Category log;
    /**
     * Turns a DOM element into text; the methods that return String use it on the document root as
     * their last step.
     */
    private XMLUtils xmlUtils = null;
    
    /**
     * We get the specified Home for each entity bean used
     */
    public void ejbCreate() 
    {
        // The logger is created before the try block so that the NamingException handler below can
        // use it.
        log = Category.getInstance("WorkItemManager");
        xmlUtils = new XMLUtils();
        try 
	{
	    // Lookups run in a fixed order, and the first failure jumps to the catch. Every home
	    // assigned after the failing lookup is left null.
	    Context initial = new InitialContext();
            Object        o;
            // Local homes come back as local objects, so a direct cast is enough; no narrowing is
            // needed.
            o = initial.lookup("wfTaskHome_L");
            wfTaskLocalHome = (WfTaskLocalHome) o;
            o = initial.lookup("wfAssignmentHome_L");
            wfAssignmentLocalHome = (WfAssignmentLocalHome) o;
            o = initial.lookup("wfAttributeHome_L");
            wfAttributeLocalHome = (WfAttributeLocalHome) o;
            o = initial.lookup("wfActivityHome_L");
            wfActivityLocalHome = (WfActivityLocalHome) o;
            // This name is looked up without the "_L" suffix and is treated as a remote home; it
            // is narrowed further down.
            o = initial.lookup("wfToolAgentHome");

	    // The remote home class is loaded once and cached
	    Class c = wfToolAgentHomeClass;
	    // The Class object is loaded only when the static cache is still empty. Instances created
	    // later reuse it, because wfToolAgentHomeClass is static.
	    if (c == null) 
	    {
		try 
                {
		    // The name is resolved through Class.forName. A ClassNotFoundException is rethrown as
		    // NoClassDefFoundError, so bean creation fails with an Error rather than being caught
		    // by the NamingException handler.
		    c = Class.forName("org.objectweb.cow.WorkflowModel.WfToolAgentHome");
		} 
                catch (ClassNotFoundException x) 
                {
		    throw new NoClassDefFoundError(x.getMessage());
		}
		// Fills the static cache so that later ejbCreate calls skip the forName lookup.
		wfToolAgentHomeClass = c;
	    }
	    
	    // Remote references obtained through JNDI must be narrowed to the home interface before
	    // the cast. narrow throws ClassCastException if the object cannot be narrowed to that
	    // type.
	    wfToolAgentHome = (WfToolAgentHome) PortableRemoteObject.narrow(o, wfToolAgentHomeClass);
            o = initial.lookup("validatedByHome_L");
            validatedByLocalHome = (ValidatedByLocalHome) o;
        } 
        catch (javax.naming.NamingException ex) 
        {
            // A naming failure is only logged, so creation still completes. Homes not yet assigned
            // stay null for the life of this instance.
            log.error("ejbCreate: NamingException");
            ex.printStackTrace();
	}
    }

  /**
   * We do nothing
   */
  public void ejbRemove() {
  }

  /**
   * Activate the bean
   */
  public void ejbActivate() {
	  // Restores only the logger that ejbPassivate dropped. The homes and xmlUtils are left as
	  // they were.
	  this.log = Category.getInstance("WorkItemManager");
  }

  /**
   * Passivate the bean
   */
  public void ejbPassivate() {
	  // Passivation clears the context and the logger. ejbActivate brings the logger back, but
	  // nothing in this class restores ctx.
	  this.ctx = null;
	  this.log = null;
  }

  /**
   * Set the session context
   */
  public void setSessionContext(SessionContext _context) {
	  // Keeps the context the container passes in.
	  this.ctx = _context;
  }

  /**
   * Shared by the methods that act on a single task. It returns the task's local interface, or
   * null when the finder throws. Callers test for null and return their own failure value (false,
   * -1, "ERREUR" or null).
   */
  private WfTaskLocal findTask(String taskId)
  {
    WfTaskLocal task = null;
    try
      {
	  // A primary-key finder throws a FinderException (ObjectNotFoundException) when no row has
	  // this key; the catch below turns that into a null result.
	  task = this.wfTaskLocalHome.findByPrimaryKey(taskId);
      }
    catch (FinderException ex)
      {
      log.error("findTask: FinderException");
      log.error(": V\ufffdrifiez que l'id existe");
      ex.printStackTrace();
    }

    return task;
  }

  /**
   * get a list of workItem by user
   * @param userId userName.
   * @return a XML message with the worklist:
   *<pre>
   *    <b>If user doesn't have any task</b>
   *     &lt;WorkList&gt;
   *        &lt;User&gt;userName&lt;/User&gt;
   *        NoResult&lt;/NoResult&gt;
   *     &lt;/WorkList&gt;
   *    <b>Else</b>
   *     &lt;WorkList&gt;
   *        &lt;User&gt;userName&lt;/User&gt;
   *        &lt;NBWorkItem&gt;1&lt;/NBWorkItem&gt;
   *          &lt;WorkItem&gt;
   *            &lt;Id&gt;id1&lt;/Id&gt;
   *            &lt;Name&gt;name&lt;/Name&gt;
   *            &lt;Description&gt;des&lt;/Description&gt;
   *            &lt;State&gt;state&lt;/State&gt;
   *            &lt;MinTime&gt;time&lt;/MinTime&gt;
   *            &lt;MaxTime&gt;time&lt;/MaxTime&gt;
   *            &lt;StartDeadline&gt;time&lt;/StartDeadline&gt;
   *            &lt;EndDeadline&gt;time&lt;/EndDeadline&gt;
   *         &lt;/WorkItem&gt;
   *              &lt;WorkItem&gt;...&lt;/WorkItem&gt;
   *               ...
   *          &lt;WorkItem&gt;...&lt;/WorkItem&gt;
   *     &lt;/WorkList&gt;
   * </pre>
   */

  public String getWorkList(String userId)
  {
      // Each call builds its own document, so nothing is shared between calls. The root is added
      // to the document only at the end, on success.
      Document doc = new org.apache.xerces.dom.DocumentImpl();
      Element result = doc.createElement("WorkList");
      Collection list;

      // Recupere la liste des taches de l'utilisateur
      try {
          // If the finder throws, the reply holds only NoResult, with no User element. If it
          // returns an empty collection, the non-null branch below still runs and produces User
          // plus NBWorkItem 0.
          list = this.wfTaskLocalHome.findByUser(userId);
          Element id = doc.createElement("User");
          id.appendChild(doc.createTextNode(userId));
          result.appendChild(id);

      } catch (FinderException e) {

          log.warn("getWorkList: FinderException wfTaskHome");
          log.warn("V\ufffdrifiez que l'utilisateur existe");
          Element no = doc.createElement("NoResult");
          no.appendChild(doc.createTextNode("Pas de travail actuellement"));
          result.appendChild(no);
          doc.appendChild(result);
          return xmlUtils.ElementToString(doc.getDocumentElement());
      }

      try
      {
          // Example: a user with two tasks gets User, NBWorkItem "2" and two WorkItem blocks. The
          // NoResult element is produced here only for a null collection.
          if (list != null) {
              // The finder result is copied into a Vector so that the loop can read it by index,
              // and so that the count and the loop use the same snapshot.
              java.util.Vector v = new java.util.Vector(list);
              int size = v.size();

              //We create the result message
              Element nb = doc.createElement("NBWorkItem");
              // The count is written before the items, so NBWorkItem always equals the number of
              // WorkItem children that follow.
              nb.appendChild(doc.createTextNode(new Integer(size).toString()));
              result.appendChild(nb);

              for (int i = 0; i < size; i++) {

                  WfTaskLocal task = (WfTaskLocal) v.get(i);
                  Element root = doc.createElement("WorkItem");

                  Element subroot = doc.createElement("Id");
                  // Task primary keys are Strings; the cast relies on that, and the key becomes
                  // the work item id that the other methods take as input.
                  subroot.appendChild(doc.createTextNode((String) task.getPrimaryKey()));
                  root.appendChild(subroot);

                  subroot = doc.createElement("Name");
                  subroot.appendChild(doc.createTextNode(task.name()));
                  root.appendChild(subroot);

                  subroot = doc.createElement("Description");
                  subroot.appendChild(doc.createTextNode(task.description()));
                  root.appendChild(subroot);

                  subroot = doc.createElement("State");
                  subroot.appendChild(doc.createTextNode(task.state()));
                  root.appendChild(subroot);

                  subroot = doc.createElement("MinTime");
                  // Times are long values written as decimal text; for example, 3600 becomes
                  // "3600".
                  subroot.appendChild(doc.createTextNode(new Long(task.getMin_time()).toString()));
                  root.appendChild(subroot);

                  subroot = doc.createElement("MaxTime");
                  subroot.appendChild(doc.createTextNode(new Long(task.getMax_time()).toString()));
                  root.appendChild(subroot);

                  subroot = doc.createElement("StartDeadline");
                  subroot.appendChild(doc.createTextNode(new Long(task.getStart_deadline()).toString()));
                  root.appendChild(subroot);

                  subroot = doc.createElement("EndDeadline");
                  subroot.appendChild(doc.createTextNode(new Long(task.getEnd_deadline()).toString()));
                  root.appendChild(subroot);

                  result.appendChild(root);
              }
          } else {
              Element no = doc.createElement("NoResult");
              no.appendChild(doc.createTextNode("Pas de travail actuellement"));
              result.appendChild(no);
          }
      } catch (org.omg.WfBase.BaseException ex) {
          // A BaseException from any task accessor discards the partly built list, and the whole
          // call returns null.
          log.error("BaseException");
          ex.printStackTrace();
          return null;
      }
      doc.appendChild(result);
      return xmlUtils.ElementToString(doc.getDocumentElement());
  }

    // liste des autorisations de validation d'une tache
    public String getWorkItemValidationList(String workItemId) {

        Document doc = new org.apache.xerces.dom.DocumentImpl();
        Element result = doc.createElement("WorkItemValidationList");

        Element workItemIdElement = doc.createElement("WorkItemId");
        workItemIdElement.appendChild(doc.createTextNode(workItemId));
        result.appendChild(workItemIdElement);

        try
        {

            // The finder returns every ValidatedBy record whose task is workItemId. Each record
            // contributes its resource name, so two records for the same user produce two entries.
            Collection userCollection = this.validatedByLocalHome.findByWfTask(workItemId);
            Iterator userIterator = userCollection.iterator();

            while (userIterator.hasNext()) {

                String user = ((ValidatedByLocal) userIterator.next()).getResource_name();
                Element root = doc.createElement("ValidatedBy");
                root.appendChild(doc.createTextNode(user));
                result.appendChild(root);

            }
        } catch (FinderException ex) {
            ex.printStackTrace();
            log.error("getWorkItemByValidatedByWorkItem: FinderException");
            return null;
        }

        doc.appendChild(result);
        return xmlUtils.ElementToString(doc.getDocumentElement());
    }

    /**
     * get a list of tasks which users are able to validate.
     * @param user name.
     * @return a XML message with the worklist, or null on error:
     *<pre>
     *     &lt;ValidateWorkItemList&gt;
     *        &lt;User&gt;userName&lt;/User&gt;
     *        &lt;NBWorkItem&gt;1&lt;/NBWorkItem&gt;
     *          &lt;WorkItem&gt;
     *            &lt;Id&gt;id1&lt;/Id&gt;
     *            &lt;Name&gt;name&lt;/Name&gt;
     *            &lt;Description&gt;des&lt;/Description&gt;
     *            &lt;User&gt;NOT_KNOWN&lt;/User&gt;
     *            &lt;State&gt;state&lt;/State&gt;
     *         &lt;/WorkItem&gt;
     *              &lt;WorkItem&gt;...&lt;/WorkItem&gt;
     *               ...
     *          &lt;WorkItem&gt;...&lt;/WorkItem&gt;
     *     &lt;/ValidateWorkItemList&gt;
     * </pre>
     */

    public String getWorkItemsValidatedByUser(String user) {

        Document doc = new org.apache.xerces.dom.DocumentImpl();
        Element result = doc.createElement("ValidateWorkItemList");

        Element userElement = doc.createElement("User");
        userElement.appendChild(doc.createTextNode(user));
        result.appendChild(userElement);

        try {

            // The "WORKITEM" type limits the query to records of that type for this user.
            Collection workItemCollection = this.validatedByLocalHome.findByResourceNameAndByType(user, "WORKITEM");
            Iterator workItemIterator = workItemCollection.iterator();
            // The count is read from the collection before iterating, so NBWorkItem equals the
            // number of records found. Each record then adds one WorkItem.
            int size = workItemCollection.size();

            Element nb = doc.createElement("NBWorkItem");
            nb.appendChild(doc.createTextNode(new Integer(size).toString()));
            result.appendChild(nb);

            while (workItemIterator.hasNext()) {

                // The record's getId value is used as the task primary key in the lookup that
                // follows.
                String workItemId = ((ValidatedByLocal) workItemIterator.next()).getId();
                // If a record names a task that cannot be found, the FinderException aborts the
                // whole loop and the method returns null.
                WfTaskLocal task = this.wfTaskLocalHome.findByPrimaryKey(workItemId);

                Element root = doc.createElement("WorkItem");

                Element subroot = doc.createElement("Id");
                subroot.appendChild(doc.createTextNode((String) task.getPrimaryKey()));
                root.appendChild(subroot);

                subroot = doc.createElement("Name");
                subroot.appendChild(doc.createTextNode(task.name()));
                root.appendChild(subroot);

                subroot = doc.createElement("Description");
                subroot.appendChild(doc.createTextNode(task.description()));
                root.appendChild(subroot);

                subroot = doc.createElement("User");
                // The User field is always the fixed text NOT_KNOWN; this method does not look up
                // a performer.
                subroot.appendChild(doc.createTextNode("NOT_KNOWN"));
                root.appendChild(subroot);

                subroot = doc.createElement("State");
                subroot.appendChild(doc.createTextNode(task.state()));
                root.appendChild(subroot);

                result.appendChild(root);

            }
        } catch (org.omg.WfBase.BaseException ex)
        {
            log.error("getWorkItemByValidatedByUser: BaseException");
            ex.printStackTrace();
            return null;
        } catch (FinderException ex)
        {
            ex.printStackTrace();
            log.error("getWorkItemByValidatedByUser: FinderException");
            return null;
        }

        doc.appendChild(result);
        return xmlUtils.ElementToString(doc.getDocumentElement());

    }


/**
 * Answers whether a ValidatedBy record links this user to this task. A single-object finder throws
 * when nothing matches, so the catch leaves result false. A found record makes it true.
 */
public boolean isWorkItemValidatedByUser(String workItemId, String user)
{
    boolean result = false;
    try {

        ValidatedByLocal validatedByLocal = validatedByLocalHome.findByResourceNameAndByWfTask(user, workItemId);

        if (validatedByLocal != null)
            result = true;

    } catch (FinderException ex)
    {
        log.error("getWorkItemByValidated: FinderException");
        ex.printStackTrace();
    }

    return result;
}


  /**
   * get a workItem
   * @param workItemId workItem id.
   * @return a XML message with the workitem, or an error message if it can't be found:
   *<pre>
   *     &lt;WorkItemInformations&gt;
   *         &lt;Id&gt;id1&lt;/Id&gt;
   *         &lt;Description&gt;des&lt;/Description&gt;
   *         &lt;Name&gt;name&lt;/Name&gt;
   *         &lt;State&gt;state&lt;/State&gt;
   *         &lt;MinTime&gt;time&lt;/MinTime&gt;
   *         &lt;MaxTime&gt;time&lt;/MaxTime&gt;
   *         &lt;StartDeadline&gt;time&lt;/StartDeadline&gt;
   *         &lt;EndDeadline&gt;time&lt;/EndDeadline&gt;
   *     &lt;/WorkItemInformations&gt;
   * </pre>
   */
  public Element getWorkItemById(String workItemId)
  {
      // Returns the root Element rather than a string. Lookup or read failures return an error
      // Element from XMLMessageGenerator instead of a WorkItemInformations element.
      Document doc = new org.apache.xerces.dom.DocumentImpl();
      Element result = doc.createElement("WorkItemInformations");
      WfTaskLocal task = null;
      try
      {
          // The task must exist before any element is built. A FinderException returns the error
          // element at once, and the partly created document is discarded.
          task = this.wfTaskLocalHome.findByPrimaryKey(workItemId);
      } catch (FinderException ex) {
          log.warn("getWorkItemById: FinderException: wfTaskHome:");
          log.warn("V\ufffdrifiez que l'id existe");
          ex.printStackTrace();
          XMLMessageGenerator message = new XMLMessageGenerator();
          return message.createErrorMessage("FinderException",
                                            "Erreur finder wfTaskHome. V\ufffdrifiez que l'id existe" + ex);
      }

      // The Id text is the argument as passed in, not the key read back from the bean.
      Element root = doc.createElement("Id");
      root.appendChild(doc.createTextNode(workItemId));
      result.appendChild(root);

      // Fields are written in the order Description, Name, State, then the four times, which
      // differs from the WorkItem order in getWorkItemList.
      try {
          root = doc.createElement("Description");
          root.appendChild(doc.createTextNode(task.description()));
          result.appendChild(root);

          root = doc.createElement("Name");
          root.appendChild(doc.createTextNode(task.name()));
          result.appendChild(root);

          root = doc.createElement("State");
          root.appendChild(doc.createTextNode(task.state()));
          result.appendChild(root);

          root = doc.createElement("MinTime");
          root.appendChild(doc.createTextNode(new Long(task.getMin_time()).toString()));
          result.appendChild(root);

          root = doc.createElement("MaxTime");
          root.appendChild(doc.createTextNode(new Long(task.getMax_time()).toString()));
          result.appendChild(root);

          root = doc.createElement("StartDeadline");
          root.appendChild(doc.createTextNode(new Long(task.getStart_deadline()).toString()));
          result.appendChild(root);

          root = doc.createElement("EndDeadline");
          root.appendChild(doc.createTextNode(new Long(task.getEnd_deadline()).toString()));
          result.appendChild(root);

      } catch (org.omg.WfBase.BaseException ex)
      {
          log.error("getWorkItemById: BaseException");
          ex.printStackTrace();
          XMLMessageGenerator message = new XMLMessageGenerator();
          // A BaseException from any accessor replaces the whole reply with an error element; no
          // partial fields are returned.
          return message.createErrorMessage("BaseException", "Erreur BaseException " + ex);
      }
      result.appendChild(root);
      doc.appendChild(result);
      // The returned element is the root of the document built in this call.
      return doc.getDocumentElement();
   }

  /**
   * Start the workitem which id is workItemId
   * @param workItemId workitem id.
   * @return true if the workitem was started<br>
   * false if it was already running or is unknown
   */
  public boolean startWorkItem(String workItemId)
  {


    // A missing task gives false without calling start.
    WfTaskLocal task  = this.findTask(workItemId);

    if (task == null)
        return false;

    try
      {
	  // start throws AlreadyRunning when the task is already running, which the catch below maps
	  // to false. Any other failure start may raise is not caught here.
	  task.start();

      }
    catch (org.omg.WorkflowModel.AlreadyRunning ex)
    {
        log.error("startWorkItem: AlreadyRunning");
        ex.printStackTrace();
          return false;
    }

    return true;
  }

  /**
   * Complete the workitem which id is workItemId
   * @param workItemId workitem id.
   * @return false if the workitem is unknown, true otherwise
   */
  public boolean completeWorkItem(String workItemId)
  {
       // Unlike start, this method returns false only when findTask gives null.
       WfTaskLocal task  = this.findTask(workItemId);

    if (task == null)
        return false;

    try
      {
	  // Both exceptions from complete are printed and then execution reaches the final return
	  // true. So true means only that the task was found, not that it completed.
	  task.complete();

      }
    catch (org.omg.WfBase.BaseException ex)
      {
	  ex.printStackTrace();
      }
    catch (org.omg.WorkflowModel.CannotComplete ex)
      {
	  ex.printStackTrace();
      }

          return true;

  }

  /**
   * Suspend the workitem
   * @param workItemId the workItem id.
   * @return false on BaseException or if the workitem is unknown, already suspended, not running
   * or cannot be suspended<br>
   * true otherwise
   */
  public boolean suspendWorkItem(String workItemId)
  {
      // Unknown tasks return false before suspend is attempted.
      WfTaskLocal task  = this.findTask(workItemId);

      if (task == null)
          return false;

    try
      {
	  // Each of the four exceptions suspend can throw (BaseException, AlreadySuspended,
	  // CannotSuspend, NotRunning) maps to false; true is returned only when suspend returns
	  // normally.
	  task.suspend();
      }
    catch (org.omg.WfBase.BaseException ex)
    {
        log.error("suspendWorkItem: BaseException");
        ex.printStackTrace();
          return false;
    }
    catch (org.omg.WorkflowModel.AlreadySuspended ex)
    {
        log.error("suspendWorkItem: AlreadySuspended");
	ex.printStackTrace();
          return false;
    }
    catch (org.omg.WorkflowModel.CannotSuspend ex)
      {
	  ex.printStackTrace();
	  System.err.println("Erreur: MailRequesterJMSResourceStrategy:  CannotSuspend");
          return false;
      }
    catch (org.omg.WorkflowModel.NotRunning ex)
      {
	  ex.printStackTrace();
	  System.err.println("Erreur: MailRequesterJMSResourceStrategy:  NotRunning");
          return false;
      }

          return true;
  }

  /**
   * Resume the workitem
   * @param workItemId the workItem id.
   * @return true if the workitem was resumed<br>
   * false otherwise
   */
  public boolean resumeWorkItem(String workItemId)
  {
      // Unknown tasks return false before resume is attempted.
      WfTaskLocal task  = this.findTask(workItemId);

      if (task == null)
          return false;

    try
      {
	  // resume can fail with BaseException, CannotResume, NotRunning or NotSuspended; each maps to
	  // false, so true means the call returned normally.
	  task.resume();
      }
    catch (org.omg.WfBase.BaseException ex)
    {
        log.error("resumeWorkItem: BaseException");
        ex.printStackTrace();
          return false;
    }
    catch (org.omg.WorkflowModel.CannotResume ex)
    {
        log.error("resumeWorkItem: CannotResume");
	ex.printStackTrace();
          return false;
    }
    catch (org.omg.WorkflowModel.NotRunning ex)
    {
        log.error("resumeWorkItem: NotRunning");
	ex.printStackTrace();
          return false;
    }
    catch (org.omg.WorkflowModel.NotSuspended ex)
    {
        log.error("resumeWorkItem: NotSuspended");
	ex.printStackTrace();
          return false;
    }

          return true;
  }

  /**
   * Reassign the workItem: the old performer's assignment goes to the new performer, as
   * WfAssignment.set_assignee moves it, so the work item leaves one work list for the other.
   * @param workItemId the workItem id.
   * @param oldPerformer the last Performer
   * @param newPerformer the new Performer
   * @return true if it was reassigned<br>
   * false if the workItem or the new performer is unknown or the old performer does not hold it
   */
  public boolean reassignWorkItem(String workItemId,
                                             String oldPerformer,
                                             String newPerformer)
  {
      // The task must exist. Its assignments, not the task itself, are then searched for the old
      // performer.
      WfTaskLocal task  = this.findTask(workItemId);

      if (task == null)
          return false;

      try
      {
          // All assignments of the task are scanned in the finder's order, and only the first one
          // whose assignee key equals oldPerformer is changed.
          Iterator it = this.wfAssignmentLocalHome.findByWfTask(workItemId).iterator();
          while (it.hasNext()) {
              WfAssignmentLocal assignment = (WfAssignmentLocal) it.next();
              WfResourceLocal resource = assignment.getAssignee();
              // Assignments with no assignee are skipped. The match compares oldPerformer with the
              // resource's primary key, so oldPerformer must be a resource key.
              if (resource != null && oldPerformer.equals(resource.getPrimaryKey())) {
                  // The new resource is resolved through WfResourceUtil's home. An unknown
                  // newPerformer raises a FinderException before set_assignee is called, so the
                  // assignment is left unchanged and the method returns false.
                  assignment.set_assignee(WfResourceUtil.getHome().findByPrimaryKey(newPerformer));
                  return true;
              }
          }
      }
      catch (FinderException ex)
      {
          log.error("reassignWorkItem: FinderException");
          ex.printStackTrace();
      }
      catch (javax.naming.NamingException ex)
      {
          log.error("reassignWorkItem: NamingException");
          ex.printStackTrace();
      }
      catch (RemoteException ex)
      {
          log.error("reassignWorkItem: RemoteException");
          ex.printStackTrace();
      }
      catch (org.omg.WfBase.BaseException ex)
      {
          log.error("reassignWorkItem: BaseException");
          ex.printStackTrace();
      }
      catch (org.omg.WorkflowModel.InvalidResource ex)
      {
          log.error("reassignWorkItem: InvalidResource");
          ex.printStackTrace();
      }
      // Reached when no assignment held oldPerformer, or when any caught exception occurred.
      return false;
  }

  /**
   * Get the workItem priority
   * @param workItemId workItem id.
   * @return the priority, or -1 on error
   */
  public short getWorkItemPriority(String workItemId)
  {
      // Unknown task or a failed read gives -1, so a caller cannot tell those cases from a task
      // whose priority really is -1.
      WfTaskLocal task  = this.findTask(workItemId);

      if (task == null)
          return -1;

      short priority = -1;
      try
      {
          priority = task.priority();

      }
      catch (org.omg.WfBase.BaseException ex)
      {
          log.error("getWorkItemPriority:  BaseException");
          ex.printStackTrace();
          return -1;
      }

      return priority;
  }

  /**
   * Set the workItem priority
   * @param workItemId workItem id.
   * @param oldPriority old priority
   * @param newPriority new priority
   * @return true if the new priority was changed<br>
   * false otherwise (if the priority was different of oldPriority for example)
   */
  public boolean setWorkItemPriority(String workItemId,
                                     short oldPriority,
                                     short newPriority)
  {
      WfTaskLocal task  = this.findTask(workItemId);

      if (task == null)
          return false;

      // Starts at -1 so that the check below can treat that value as "no usable priority".
      int priority = -1;

      try
	  {
	  priority = task.priority();

	  }
      catch (org.omg.WfBase.BaseException ex)
	  {
          log.error("setWorkItemPriority: BaseException");
          ex.printStackTrace();
          return false;
	  }

      // A task whose priority reads as -1 is rejected here without any update.
      if (priority == -1)
          return false;

      // Compare-and-set: the update happens only if the current priority equals oldPriority. For
      // example, current 3, old 3, new 5 sets 5 and returns true; current 3, old 2 returns false
      // and changes nothing.
      if (priority == oldPriority)
      {
          try
          {
              // set_priority can refuse with InvalidPriority or UpdateNotAllowed; each refusal,
              // like a BaseException, returns false.
              task.set_priority(newPriority);

          }
          catch (org.omg.WfBase.BaseException ex)
          {
              log.error("setWorkItemPriority: BaseException 3");

              ex.printStackTrace();
              return false;

          }
          catch (org.omg.WorkflowModel.InvalidPriority ex)
          {
              log.error("setWorkItemPriority: InvalidPriority");

              ex.printStackTrace();
              return false;

          }
          catch (org.omg.WorkflowModel.UpdateNotAllowed ex)
          {
              log.error("setWorkItemPriority: UpdateNotAllowed");
              ex.printStackTrace();
              return false;

          }
      } else {

          return false;

      }

      return true;
  }

  /**
   * get a list of attribute (workflow relevant data) of a workItem
   * @param workItemId workItem id.
   * @return a XML message with the worklist:
   *<pre>
   *    <b>If the workitem doesn't have any attribute</b>
   *     &lt;AttributesList&gt;
   *         &lt;WorkItemId&gt;WorkItemId&lt;/WorkItemId&gt;
   *         &lt;NoResult&gt;&lt;/NoResult&gt;
   *     &lt;/AttributesList&gt;
   *    <b>Else:</b>
   *     &lt;AttributesList&gt;
   *        &lt;WorkItemId&gt;WorkItemId&lt;/WorkItemId&gt;
   *        &lt;NBAttribute&gt;Nb&lt;/NBAttribute&gt;
   *          &lt;Attribute&gt;
   *            &lt;Key&gt;ClefAttribute&lt;/Key&gt;
   *            &lt;Id&gt;AttributeId&lt;/Id&gt;
   *            &lt;Name&gt;AttributeName&lt;/Name&gt;
   *            &lt;Description&gt;description&lt;/Description&gt;
   *            &lt;DataType&gt;String&lt;/DataType&gt;
   *            &lt;Value&gt;AttributeValue&lt;/Value&gt;
   *         &lt;/Attribute&gt;
   *              &lt;Attribute&gt;...&lt;/Attribute&gt;
   *               ...
   *          &lt;Attribute&gt;...&lt;/Attribute&gt;
   *     &lt;/AttributesList&gt;
   * </pre>
   */
  public Element getWorkItemAttributeList(String workItemId)
  {
      // Returns the root Element of a fresh document. FinderException and a null result both
      // produce NoResult; an empty collection produces NBAttribute "0".
      Document doc = new org.apache.xerces.dom.DocumentImpl();
      Element result = doc.createElement("AttributesList");
      Collection list;

      try
      {
          // Attributes are found by their container, which here is the work item id. On a
          // FinderException the reply carries NoResult without a WorkItemId element.
          list = this.wfAttributeLocalHome.findByContainer(workItemId);

          Element id = doc.createElement("WorkItemId");
          id.appendChild(doc.createTextNode(workItemId));
          result.appendChild(id);

      } catch (FinderException e) {

          log.warn("getWorkItemAttributeList: finder wfAttributeHome");
          log.warn("V\ufffdrifiez que le WorkItem existe");

          Element no = doc.createElement("NoResult");
          no.appendChild(doc.createTextNode("Pas d'attribut actuellement"));
          result.appendChild(no);
          doc.appendChild(result);
          return doc.getDocumentElement();
      }

      if (list != null) {

          // The collection is copied into a Vector so the loop can use indexed access, and so the
          // count written below matches the items listed.
          java.util.Vector v = new java.util.Vector(list);
          int size = v.size();

          Element nb = doc.createElement("NBAttribute");
          nb.appendChild(doc.createTextNode(new Integer(size).toString()));
          result.appendChild(nb);

          for (int i = 0; i < size; i++) {
              WfAttributeLocal attribute = (WfAttributeLocal) v.get(i);
              Element root = doc.createElement("Attribute");

              Element subroot = doc.createElement("Key");
              // Key is the attribute's primary key, the value that addWorkItemAttribute returns.
              // Id is the attribute id supplied when it was created. Both appear in each entry.
              subroot.appendChild(doc.createTextNode((String) attribute.getPrimaryKey()));
              root.appendChild(subroot);

              subroot = doc.createElement("Id");
              subroot.appendChild(doc.createTextNode(attribute.getId()));
              root.appendChild(subroot);

              subroot = doc.createElement("Name");
              subroot.appendChild(doc.createTextNode(attribute.getName()));
              root.appendChild(subroot);

              subroot = doc.createElement("Description");
              subroot.appendChild(doc.createTextNode(attribute.getDescription()));
              root.appendChild(subroot);

              Object o = attribute.getValue();
              Class c = o.getClass();
              System.err.println("Value Classe:"+c.getName()+":");

              // DataType is the stored type name. changeWorkItemAttributeValue uses the same name
              // to choose how a new value is converted.
              subroot = doc.createElement("DataType");
              subroot.appendChild(doc.createTextNode(attribute.getDataType()));
              root.appendChild(subroot);

              subroot = doc.createElement("Value");
              // The value is written with toString. For example, an Integer 42 becomes "42" and a
              // Boolean true becomes "true".
              subroot.appendChild(doc.createTextNode(attribute.getValue().toString()));
              root.appendChild(subroot);
              result.appendChild(root);
          }

      } else {
          Element no = doc.createElement("NoResult");
          no.appendChild(doc.createTextNode("Pas d'attribut actuellement"));
          result.appendChild(no);

      }
      doc.appendChild(result);
      return doc.getDocumentElement();
  }

   /**
    * Builds one Attribute element with the same fields as an entry in getWorkItemAttributeList.
    * The element is created by a new document but returned without being appended to it. A
    * FinderException returns null.
    */
   public Element getWorkItemAttributeById(String workItemId, String attributeId)
   {
       try {
           // Looks up the attribute by work item id and attribute id together; no match raises the
           // FinderException handled below.
           WfAttributeLocal attribute = wfAttributeLocalHome.findByContainerAndAttributeId(workItemId, attributeId);
           Document doc = new org.apache.xerces.dom.DocumentImpl();

           Element root = doc.createElement("Attribute");

           Element subroot = doc.createElement("Key");
           subroot.appendChild(doc.createTextNode((String) attribute.getPrimaryKey()));
           root.appendChild(subroot);

           String primaryKey = (String) attribute.getPrimaryKey();

           subroot = doc.createElement("Id");
           subroot.appendChild(doc.createTextNode(attribute.getId()));
           root.appendChild(subroot);

           subroot = doc.createElement("Name");
           subroot.appendChild(doc.createTextNode(attribute.getName()));
           root.appendChild(subroot);

           subroot = doc.createElement("Description");
           subroot.appendChild(doc.createTextNode(attribute.getDescription()));
           root.appendChild(subroot);

           Object o = attribute.getValue();
           Class c = o.getClass();

           subroot = doc.createElement("DataType");
           subroot.appendChild(doc.createTextNode(attribute.getDataType()));
           root.appendChild(subroot);

           subroot = doc.createElement("Value");
           subroot.appendChild(doc.createTextNode(attribute.getValue().toString()));
           root.appendChild(subroot);

           return root;

       } catch (FinderException e)
       {
           log.error("getWorkItemAttributeById: FinderException");
           return null;
       }
   }

   public String getWorkItemAttributeValueById(String _workItemId, String _attributeId)
   {
       try {
           // A failed lookup returns null, which a caller cannot tell apart from an attribute
           // whose stored value is null.
           WfAttributeLocal attribute = wfAttributeLocalHome.findByContainerAndAttributeId(_workItemId, _attributeId);
           // Any stored value, such as a Boolean or Integer, is given as its text; null stays null.
           return java.util.Objects.toString(attribute.getValue(), null);

       } catch (FinderException e)
       {
           log.error("getWorkItemAttributeValueById: FinderException");
           return null;
       }
   }


  /**
   * Change an attribute value (workitem id,attribute id, new value)
   * @param workItemId workItem id.
   * @return true if it was done (attribute existe...) <br>
   * false otherwise
   */
public boolean changeWorkItemAttributeValue(String workItemId, String attributeId, String  value)
{
    // The attribute must already exist; a FinderException returns false and nothing is written.
    try {
        WfAttributeLocal attribute = wfAttributeLocalHome.findByContainerAndAttributeId(workItemId, attributeId);

        // The stored data type chooses the conversion. Only "String", "boolean", "int", "float"
        // and "short" are accepted; any other type returns false without changing the value.
        String dataType = attribute.getDataType();
        if (dataType.equals("String"))
        {
            attribute.setValue(value);
        } else if (dataType.equals("boolean"))
        {
            // new Boolean(String) yields true only for "true" in any letter case. For example,
            // "yes" stores false.
            Boolean temp = new Boolean(value);
            attribute.setValue(temp);
        } else if (dataType.equals("int"))
        {
            // Text that is not a valid int, such as "abc", makes the constructor throw
            // NumberFormatException. Only FinderException is caught here, so that exception leaves
            // the method.
            Integer temp = new Integer(value);
            attribute.setValue(temp);
        } else if (dataType.equals("float"))
        {
            // Float parsing accepts forms such as "2.5"; invalid text throws
            // NumberFormatException, which is not caught here.
            Float temp = new Float(value);
            attribute.setValue(temp);
        } else if (dataType.equals("short"))
        {
            // A value outside the short range, such as "40000", throws NumberFormatException,
            // which is not caught here.
            Short temp = new Short(value);
            attribute.setValue(temp);
        } else {
            return false;
        }
        return true;

    } catch (FinderException ex)
    {
        log.error("changeWorkItemAttributeValue: FinderException");
        ex.printStackTrace();
        return false;
    }
}


  /**
   * Add a new attribute to a workItem
   * @param workitemId workItem id.
   * @param attributeId id of the attribute
   * @param name name of the attribute
   * @param isArray if it's an array
   * @param dataType the dataType
   * @param accessRight the access right
   * @param user the owner
   * @param value a string representing the value
   * @param length
   * @param description a description
   * @return the attribute key (primary key) if it was done, ERREUR otherwise
   */
public String addWorkItemAttribute(String workitemId,
                                   String attributeId,
                                   String name,
                                   boolean isArray,
                                   String dataType,
                                   String accessRight,
                                   String user,
                                   String value,
                                   int length,
                                   String description)
{
    // The text value is converted according to dataType, then passed on to the Object overload.
    // The explicit (Object) cast selects that overload; without it this call would invoke the same
    // String overload again.
    if (dataType.equals("String"))
        return addWorkItemAttribute(workitemId, attributeId, name, isArray, dataType, accessRight, user, (Object) value, length, description);

    else if (dataType.equals("boolean")) {
        // As in changeWorkItemAttributeValue, any text other than a case-insensitive "true"
        // becomes false.
        Boolean temp = new Boolean(value);
        return addWorkItemAttribute(workitemId, attributeId, name, isArray, dataType, accessRight, user, (Object) temp, length, description);

    } else if (dataType.equals("int")) {
        Integer temp = new Integer(value);
        return addWorkItemAttribute(workitemId, attributeId, name, isArray, dataType, accessRight, user, (Object) temp, length, description);

    } else if (dataType.equals("float")) {
        Float temp = new Float(value);
        return addWorkItemAttribute(workitemId, attributeId, name, isArray, dataType, accessRight, user, (Object) temp, length, description);

    } else if (dataType.equals("short")) {
        Short temp = new Short(value);
        return addWorkItemAttribute(workitemId, attributeId, name, isArray, dataType, accessRight, user, (Object) temp, length, description);

    } else {
        // An unrecognised data type returns the sentinel without creating any attribute.
        return "ERREUR";
    }
}

/**
 * Creates the attribute through the home, always tagging it with the type "WORKITEM", and returns
 * its String primary key. That key is the Key field the listing methods show.
 */
public String addWorkItemAttribute(String workitemId,
                                   String attributeId,
                                   String name,
                                   boolean isArray,
                                   String dataType,
                                   String accessRight,
                                   String user,
                                   Object value,
                                   int length,
                                   String description)
{

    try {
        WfAttributeLocal created = this.wfAttributeLocalHome.create(workitemId,
                                                                    attributeId,
                                                                    name,
                                                                    isArray,
                                                                    dataType,
                                                                    accessRight,
                                                                    user,
                                                                    value,
                                                                    length,
                                                                    description,
                                                                    "WORKITEM");

        return (String) created.getPrimaryKey();

    } catch (CreateException ex)
    {
        log.error("addWorkItemAttribute: CreateException");
        ex.printStackTrace();
        // "ERREUR" is the failure sentinel shared by all three overloads; callers must compare
        // against it rather than check for null.
        return "ERREUR";
    }
}

/**
 * Creates the attribute from a metamodel Attribute definition bound to the given work item; it
 * returns the primary key, or "ERREUR" on a CreateException.
 */
public String addWorkItemAttribute(String workitemId, Attribute attribute)
{

    try {
        WfAttributeLocal created = this.wfAttributeLocalHome.create(attribute, workitemId);

        return (String) created.getPrimaryKey();

    } catch (CreateException ex)
    {
        log.error("addWorkItemAttribute: CreateException");
        ex.printStackTrace();
        return "ERREUR";
    }
}


  /**
   * Get the state of a workItem
   * @param workItemId workItem id.
   * @return the state or ERREUR if it was not possible to have it
   */
public String getWorkItemState(String workItemId)
  {
      // An unknown id gives "ERREUR" without reading any state.
      WfTaskLocal task = this.findTask(workItemId);

      if (task == null)
        return "ERREUR";

      // Callers compare this result with state names such as "open.running", or with "ERREUR" for a
      // missing task or failed read.
      try {
          String state = task.state();
          return state;

      } catch (org.omg.WfBase.BaseException ex)
      {
          log.error("BaseException priority");
          ex.printStackTrace();
	  return "ERREUR";
      }
  }

  /**
   * Get a list of tool
   *<pre>
   *   &lt;WorkItemTools&gt;
   *   &lt;Tool&gt;
   *   &lt;Key&gt;Id: Id tool&lt;/Key&gt;
   *   &lt;Name&gt;Name: NameTool&lt;/Name&gt;
   *   &lt;/Tool&gt;
   *   &lt;Tool&gt;...&lt;/Tool&gt;
   *   ...
   *   &lt;Tool&gt;...&lt;/Tool&gt;
   *   &lt;ToolAgent&gt;
   *   &lt;key&gt;TOOL_AGENT&lt;/key&gt;
   *   Name&gt;NAme&lt;/Name&gt;
   * &lt;/ToolAgent&gt;
   *   &lt;ToolAgent&gt;...&lt;/ToolAgent&gt;
   *   ...
   *   &lt;ToolAgent&gt;...&lt;/ToolAgent&gt;
   *   &lt;/WorkItemTools&lt;
   *</pre>
   * @param workItemId workItem id.
   * @return the list, or an empty WorkItemTools element if the workitem is not running
   */
public Element getWorkItemTools(String workItemId)
{
    // Lists the tools and tool agents assigned to a running task. Reading the state first means an
    // unknown or non-running task returns an empty WorkItemTools root.
    Document doc = new org.apache.xerces.dom.DocumentImpl();
    Element result = doc.createElement("WorkItemTools");

    Collection assignmentList=null;

    // getWorkItemState never returns null; it returns either a state name or "ERREUR". So the
    // equals call below is always made on a non-null string.
    String state = getWorkItemState(workItemId);

    Element subroot;

    // Tools are listed only for an open.running task. Any other state, including the "ERREUR" returned
    // for an unknown id, yields an empty WorkItemTools element.
    if (state.equals("open.running")) {
        try {
        System.out.println("wfAssignmentHome.findByWfTask"+workItemId);
        // The assignment finder is queried only for running tasks; if it fails, an error element
        // replaces the whole reply.
        assignmentList = this.wfAssignmentLocalHome.findByWfTask(workItemId);
        } catch (FinderException ex) {
            log.error("getWorkItemTools: wfAssignmentHome: FinderException:");
            ex.printStackTrace();
            XMLMessageGenerator message = new XMLMessageGenerator();
            return message.createErrorMessage("FinderException",
              "Erreur finder wfAssignmentHome. " + ex);
        }
    } else {
        subroot = doc.createElement("NOT_RUNNING");
        doc.appendChild(result);
        return doc.getDocumentElement();
    }

    // Each assignment contributes at most one entry, depending on its assignee's resource type.
    Iterator it = assignmentList.iterator();
    WfAssignmentLocal assignment;
    WfResourceLocal resource  = null;
    Element root;
    String resourceType;
    while (it.hasNext()) {

        assignment = (WfAssignmentLocal) it.next();
        resource = assignment.getAssignee();

        // Assignments with no assignee are skipped.
        if (resource != null) {
            resourceType= null;
            try {
                // If resource_type fails, resourceType stays null. Neither of the string
                // comparisons below matches null, so that resource is left out.
                resourceType = resource.resource_type();

            } catch (org.omg.WfBase.BaseException ex) {
                log.error("getWorkItemTools: BaseException: assignment.task()");
                ex.printStackTrace();
            }

            // Only the types "TOOL" and "TOOL_AGENT" are listed; resources of any other type add
            // nothing.
            if ("TOOL".equals(resourceType)) {
                try {
                    // If resource_key or resource_name fails, the catch skips appending this Tool,
                    // and the loop goes on with the next assignment.
                    root = doc.createElement("Tool");
                    subroot = doc.createElement("Key");
                    subroot.appendChild(doc.createTextNode(resource.resource_key()));
                    root.appendChild(subroot);

                    subroot = doc.createElement("Name");
                    subroot.appendChild(doc.createTextNode(resource.resource_name()));
                    root.appendChild(subroot);
                    result.appendChild(root);

                } catch (org.omg.WfBase.BaseException ex)
                {
                    log.error("getWorkItemTools: BaseException: assignment.task()");
                    ex.printStackTrace();
                }

            } else if ("TOOL_AGENT".equals(resourceType)) {
                try {
                    root = doc.createElement("ToolAgent");
                    // The tag is written in lower case as "key" here, while Tool entries use
                    // "Key"; readers of ToolAgent entries must match the lower-case name.
                    subroot = doc.createElement("key");
                    subroot.appendChild(doc.createTextNode(resource.resource_key()));
                    root.appendChild(subroot);

                    subroot = doc.createElement("Name");
                    subroot.appendChild(doc.createTextNode(resource.resource_name()));
                    root.appendChild(subroot);
                    // The ToolAgent entry is appended before the remote lookup below. So a failure
                    // in that lookup is only logged, and the entry stays in the reply.
                    result.appendChild(root);

                    // The remote home is searched by the resource name, not by the resource key
                    // written above.
                    this.wfToolAgentHome.findByPrimaryKey(resource.resource_name());

                } catch (RemoteException ex) {
                    log.error("getWorkItemTools: RemoteException: Tool agent");
                    ex.printStackTrace();

                } catch (org.omg.WfBase.BaseException ex) {
                    log.error("getWorkItemTools: BaseException: Tool agent");
                    ex.printStackTrace();
                } catch (FinderException ex) {
                    log.error("getWorkItemTools: FinderException: Tool agent");
                    ex.printStackTrace();
                }
            }
        }
    }
    doc.appendChild(result);
    return doc.getDocumentElement();
}

/**
 * Lists every task of one activity with its Id, Name, Description and State, prefixed by
 * ActivityId and NbWorkItem. An unknown activity or a BaseException yields an error element
 * instead.
 */
public Element getWorkItemListByActivityInstance(String activityId)
{
    Document doc = new org.apache.xerces.dom.DocumentImpl();
    Element result = doc.createElement("WorkItemList");
    WfActivityLocal wfActivity = null;
    try {
        // The activity must exist; otherwise an error element is returned before any list element
        // is built.
        wfActivity = this.wfActivityLocalHome.findByPrimaryKey(activityId);

    } catch (FinderException ex)
    {
        XMLMessageGenerator message = new XMLMessageGenerator();
        return message.createErrorMessage("FinderException",
                                        "WorkItemManager: getWorkItemInstanceListByActivityInstance " + ex);
    } 

    Element subRoot = doc.createElement("ActivityId");
    subRoot.appendChild(doc.createTextNode(activityId));
    result.appendChild(subRoot);

    try {
        // getTasks returns the tasks of the activity; its size gives the count written before the
        // loop.
        Collection c = wfActivity.getTasks();

        Element number = doc.createElement("NbWorkItem");
        // The int size is widened and written as decimal text, so an activity with three tasks
        // shows "3".
        number.appendChild(doc.createTextNode(Long.toString(c.size())));
        result.appendChild(number);

        Iterator itr = c.iterator();

        while (itr.hasNext())
        {
            Element taskXML = doc.createElement("WorkItem");
            WfTaskLocal task = (WfTaskLocal) itr.next();

            Element id = doc.createElement("Id");
            id.appendChild(doc.createTextNode((String) task.getPrimaryKey()));
            taskXML.appendChild(id);

            id = doc.createElement("Name");
            String resultString = task.name();
            // A null field is replaced by a single space so that the text node always has content;
            // State and Description are handled the same way.
            if (resultString == null)
                resultString = " ";

            id.appendChild(doc.createTextNode(resultString));
            taskXML.appendChild(id);

            id = doc.createElement("Description");
            resultString = task.description();
            if (resultString == null)
                resultString = " ";
            id.appendChild(doc.createTextNode(resultString));
            taskXML.appendChild(id);

            id = doc.createElement("State");
            resultString = task.state();
            if (resultString == null)
                resultString = " ";
            id.appendChild(doc.createTextNode(resultString));
            taskXML.appendChild(id);
            result.appendChild(taskXML);
        }

    } catch (BaseException ex) {
        // A BaseException from getTasks or from any task accessor replaces the whole reply with an
        // error element.
        ex.printStackTrace();
        XMLMessageGenerator message = new XMLMessageGenerator();
        return message.createErrorMessage("BaseException",
        "WorkItemManager: getWorkItemListByActivityInstance " + ex);
    }
    doc.appendChild(result);
    return doc.getDocumentElement();
}

/**
 * Returns the primary key of the activity that contains the task, or null if the task is unknown
 * or reading its container fails.
 */
public String getWorkItemContainerId(String workItemId)
{
    String activityId = null;
    try {
          WfTaskLocal wfTask = findTask(workItemId);
          if (wfTask == null)
              return null;
          // container returns the owning activity through the WfActivity interface; its primary
          // key is cast to String and becomes the result.
          WfActivity wfActivity = wfTask.container();
          activityId = (String) wfActivity.getPrimaryKey();

    } catch (BaseException e) {
         return null;
    }
    catch (java.rmi.RemoteException e) {
         return null;
    }

    return  activityId;
}

/**
 * Class cache shared by all instances. ejbCreate fills it on first use and passes it to
 * PortableRemoteObject.narrow.
 */
static Class wfToolAgentHomeClass;

}
