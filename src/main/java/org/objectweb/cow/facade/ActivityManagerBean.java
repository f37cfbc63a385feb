package org.objectweb.cow.facade;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.apache.xerces.dom.DocumentImpl;
import org.objectweb.cow.WorkflowModel.WfActivityLocal;
import org.objectweb.cow.WorkflowModel.WfActivityLocalHome;
import org.objectweb.cow.WorkflowModel.WfAttributeLocal;
import org.objectweb.cow.WorkflowModel.WfAttributeLocalHome;
import org.objectweb.cow.WorkflowModel.WfFormalParameterLocal;
import org.objectweb.cow.WorkflowModel.WfFormalParameterLocalHome;
import org.objectweb.cow.WorkflowModel.WfProcessLocal;
import org.objectweb.cow.WorkflowModel.WfProcessLocalHome;
import org.objectweb.cow.util.XMLMessageGenerator;
import org.objectweb.util.monolog.api.BasicLevel;
import org.objectweb.util.monolog.api.Logger;
import org.objectweb.util.monolog.api.LoggerFactory;
import org.objectweb.util.monolog.wrapper.log4j.MonologLoggerFactory;
import org.omg.WfBase.BaseException;
import org.omg.WorkflowModel.AlreadySuspended;
import org.omg.WorkflowModel.CannotComplete;
import org.omg.WorkflowModel.CannotResume;
import org.omg.WorkflowModel.CannotStop;
import org.omg.WorkflowModel.CannotSuspend;
import org.omg.WorkflowModel.InvalidPriority;
import org.omg.WorkflowModel.NotRunning;
import org.omg.WorkflowModel.NotSuspended;
import org.omg.WorkflowModel.UpdateNotAllowed;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * 
 * Description de la classe : 
 * <BR><BR>Cette classe est chargée de gérer les instances d'activité.
 *
 */

public class ActivityManagerBean implements SessionBean
{
    /**
     * Shared by every business method. Each one reassigns it from the finder before use, so no
     * call relies on the activity a previous call left here.
     */
    private WfActivityLocal wfActivity;
    private WfActivityLocalHome wfActivityLocalHome;
    private WfProcessLocalHome wfProcessLocalHome;
    private WfAttributeLocalHome wfAttributeLocalHome;         
    private WfFormalParameterLocalHome wfFormalParameterLocalHome;     
    private SessionContext ctx;
    /**
     * Null between ejbPassivate and the next ejbActivate. Both lifecycle methods rebuild it before
     * any business method logs.
     */
    private Logger logger = null;
    private static final boolean DEBUG_ON = true;

    /**
     * Builds the logger first so a failed lookup in getBeanReferences can be logged. The lookup
     * failure is then rethrown as CreateException, so the container never hands out a bean without
     * its homes.
     */
    public void ejbCreate () throws CreateException
    {
        LoggerFactory loggerFactory = new MonologLoggerFactory();
        logger = loggerFactory.getLogger("org.objectweb.cow.facade.ActivityManager");
        try
        {
            // Every business method dereferences the homes without a null check, so all four must
            // be resolved here.
            getBeanReferences();
        }
        catch (NamingException ex)
        {
            logger.log (BasicLevel.ERROR,"ejbCreate: NamingException", ex);
            throw new CreateException();
        }
    }

    /**
     * La méthode <I>resumeActivityInstance</I> permet de reprendre l'exécution d'une activité
     * qui s'est précédemment suspendue.
     *
     * @param activityId : la clef primaire de l'instance d'activité
     * @return <B>true</B> si l'opération s'est déroulée avec succès, <B>false</B> sinon
     */
    public boolean resumeActivityInstance(String activityId)
    {
        try
        {
            // An unknown key ends in FinderException and a false result. The activity is never
            // touched in that case.
            wfActivity = wfActivityLocalHome.findByPrimaryKey(activityId);
                        
        }
        catch(FinderException ex)
        {
            logger.log (BasicLevel.ERROR,"resumeActivityInstance: FinderException", ex);
            return false;
        }

        try
        {
            // The container reports each refused transition as its own checked exception. All of
            // them collapse to false, so the caller only learns success or failure; the reason
            // goes to the log.
            wfActivity.resume();
        }
        catch(BaseException ex)
        {
            logger.log (BasicLevel.ERROR,"resumeActivityInstance: BaseException", ex);
            return false;
        }
        catch(CannotResume ex)
        {
            logger.log (BasicLevel.ERROR,"resumeActivityInstance: CannotResume", ex);
            return false;            
        }
        catch(NotRunning ex)
        {
            logger.log (BasicLevel.ERROR,"resumeActivityInstance: NotRunning", ex);
            return false;            
        }
        catch(NotSuspended ex)
        {
            logger.log (BasicLevel.ERROR,"resumeActivityInstance: NotSuspended", ex);
            return false;            
        }
        // Reached only when resume() returned normally.
        return true;
    }
    

    /**
     * La méthode <I>suspendActivityInstance</I> permet de suspendre l'exécution d'une activité
     * en cours.
     *
     * @param activityId : la clef primaire de l'instance d'activité
     * @return <B>true</B> si l'opération s'est déroulée avec succès, <B>false</B> sinon. 
     */
    public boolean suspendActivityInstance(String activityId)
    {
        try
        {
            // Same lookup-then-act pattern as resumeActivityInstance. A missing activity gives
            // false.
            wfActivity = wfActivityLocalHome.findByPrimaryKey(activityId);
                        
        }
        catch(FinderException ex)
        {
            logger.log (BasicLevel.ERROR,"suspendActivityInstance: FinderException", ex);
            return false;
        }
        try
        {
            // A suspend on an already suspended activity fails with NotRunning, so repeating
            // the call returns false rather than succeeding twice.
            wfActivity.suspend();
        }
        catch(BaseException ex)
        {
            logger.log (BasicLevel.ERROR,"suspendActivityInstance: BaseException", ex);
            return false;
        }
        catch(CannotSuspend ex)
        {
            logger.log (BasicLevel.ERROR,"suspendActivityInstance: CannotSuspend", ex);
            return false;            
        }
        catch(NotRunning ex)
        {
            logger.log (BasicLevel.ERROR,"suspendActivityInstance: NotRunning", ex);
            return false;            
        }
        catch(AlreadySuspended ex)
        {
            logger.log (BasicLevel.ERROR,"suspendActivityInstance: AlreadySuspended", ex);
            return false;            
        }

        return true;
    }
    

    /**
     * La méthode <I>terminateActivityInstance</I> permet de terminer l'exécution d'une activité
     * en cours.
     *
     * @param activityId : la clef primaire de l'instance d'activité.
     * @return <B>true</B> si l'opération s'est déroulée avec succès, <B>false</B> sinon.
     */
    public boolean terminateActivityInstance(String activityId)
    {
        try
        {
            // A missing activity gives false before terminate is attempted.
            wfActivity = wfActivityLocalHome.findByPrimaryKey(activityId);
        }
        catch(FinderException ex)
        {
            logger.log (BasicLevel.ERROR,"terminateActivityInstance: FinderException", ex);
            return false;
        }

        try
        {
            // The refusals NotRunning and CannotStop both map to false.
            wfActivity.terminate();
        }
        catch(BaseException ex)
        {
            logger.log (BasicLevel.ERROR,"terminateActivityInstance: BaseException", ex);
            return false;
        }
        catch(NotRunning ex)
        {
            logger.log (BasicLevel.ERROR,"terminateActivityInstance: NotRunning", ex);
            return false;            
        }
        catch(CannotStop ex)
        {
            logger.log (BasicLevel.ERROR,"terminateActivityInstance: CannotStop", ex);
            return false;            
        }

        return true;
    }
 
    /**
     * La méthode <I>completeActivityInstance</I> permet de compléter l'exécution d'une activité
     * en cours. 
     *
     * @param activityId : la clef primaire de l'instance d'activité
     * @return <B>true</B> si l'opération s'est déroulée avec succès, <B>false</B> sinon.
     */
    public boolean completeActivityInstance(String activityId)
    {
        try
        {
            // A missing activity gives false before complete is attempted.
            wfActivity = wfActivityLocalHome.findByPrimaryKey(activityId);
        }
        catch(FinderException ex)
        {
            logger.log (BasicLevel.ERROR,"completeActivityInstance: FinderException", ex);
            return false;
        }

        try
        {
            // CannotComplete is the only state refusal caught here. Any other outcome of
            // complete() is a success.
            wfActivity.complete();
        }
        catch(BaseException ex)
        {
            logger.log (BasicLevel.ERROR,"completeActivityInstance: BaseException", ex);
            return false;
        }
        catch(CannotComplete ex)
        {
            logger.log (BasicLevel.ERROR,"completeActivityInstance: CannotComplete", ex);
            return false;
        }

        return true;

    }

    /**
     * La méthode <I>abortActivityInstance</I> permet d'interrompre de manière anormale 
     * l'exécution d'une activité.
     *
     * @param activityId : la clef primaire de l'instance d'activité
     * @return <B>true</B> si l'opération s'est déroulée avec succès, <B>false</B> sinon.
     */
    public boolean abortActivityInstance(String activityId)
    {
        try
        {
            // A missing activity gives false before abort is attempted.
            wfActivity = wfActivityLocalHome.findByPrimaryKey(activityId);
        }
        catch(FinderException ex)
        {
            logger.log (BasicLevel.ERROR,"abortActivityInstance: FinderException", ex);
            return false;
        }

        try
        {
            // Abort shares CannotStop and NotRunning with terminate. Callers cannot tell from the
            // return value which one occurred.
            wfActivity.abort();
        }
        catch(BaseException ex)
        {
            logger.log (BasicLevel.ERROR,"abortActivityInstance: BaseException", ex);
            return false;
        }
        catch(CannotStop ex)
        {
            logger.log (BasicLevel.ERROR,"abortActivityInstance: CannotStop", ex);
            return false;
        }
        catch(NotRunning ex)
        {
            logger.log (BasicLevel.ERROR,"abortActivityInstance: NotRunning", ex);
            return false;
        }

        return true;
    }

    /**
     * La méthode <I>getActivityInstanceState</I> permet de connaître l'état dans lequel
     * se trouve une activité.
     *
     * @param activityId : la clef primaire de l'instance d'activité
     * @return l'état de l'activité, ERREUR en cas d'échec
     */
    public String getActivityInstanceState(String activityId)
    {
        try
        {
            wfActivity = wfActivityLocalHome.findByPrimaryKey(activityId);
        }
        catch(FinderException ex)
        {
            logger.log (BasicLevel.ERROR,"getActivityInstanceState: FinderException", ex);
            // "ERREUR" is returned in place of a state, both for an unknown key and for a failing
            // state() call.
            return "ERREUR";
        }

        try
        {
            // The state text comes straight from the entity, with no mapping.
            return wfActivity.state();
        }
        catch(BaseException ex)
        {
            logger.log (BasicLevel.ERROR,"getActivityInstanceState: BaseException", ex);
            return "ERREUR";
        }
    }

    /**
     * La méthode <I>getActivityInstanceInformations</I> permet de connaître
     * de nombreux attributs d'une activité spécifique.
     *
     * @param activityId : la clef primaire de l'instance d'activité
     * @return un objet Element ActivityInstanceInformations qui contient l'id, le nom, la description et l'état de l'activité, ou un message d'erreur
     */
    public Element getActivityInstanceInformations(String activityId)
    {
        // A fresh document per call. The result element is attached to it only at the very end, so
        // every early return discards the partial tree.
        Document doc = new DocumentImpl();
        Element result = doc.createElement("ActivityInstanceInformations");

        // On récupère l'objet Activity 
        try
        {
                // On a missing activity the caller receives an error element built by
                // XMLMessageGenerator, not an ActivityInstanceInformations element. The caller
                // must check the root name.
                wfActivity = wfActivityLocalHome.findByPrimaryKey(activityId);
        }
        catch (FinderException ex)
        {
                logger.log (BasicLevel.ERROR,"getActivityInstanceInformations : "+
                        "FinderException", ex);
                XMLMessageGenerator message = new XMLMessageGenerator();
                return message.createErrorMessage("FinderException",
                        "ActivityManager: getActivityInstanceInformations " + ex );
        }
     
        // récupération de l'identité de l'activité
        Element subRoot = doc.createElement("Id");
        // The Id child echoes the key the caller passed in; it is not read back from the entity.
        subRoot.appendChild(doc.createTextNode(activityId));
        result.appendChild (subRoot);

        // récupération du nom de l'activité
        try
        {
            // Children are appended in the fixed order Id, Name, Description, State. A failure at
            // any step returns an error element instead of the partial result.
            subRoot = doc.createElement("Name");
            subRoot.appendChild(doc.createTextNode(wfActivity.name()));
            result.appendChild(subRoot);

        }
        catch(BaseException ex)
        {
            logger.log (BasicLevel.ERROR,"getActivityInstanceInformations : "+
                    "BaseException", ex);
            XMLMessageGenerator message = new XMLMessageGenerator();
            return message.createErrorMessage("BaseException",
                    "ActivityManager: getActivityInstanceInformations " + ex );
        }

        // récupération de la description de l'activité
        try
        {
            subRoot = doc.createElement("Description");
            subRoot.appendChild(doc.createTextNode(wfActivity.description()));
            result.appendChild(subRoot);
        }
        catch(BaseException ex)
        {
            // The log text carries a numeric suffix so the three BaseException sites can be told
            // apart in the log.
            logger.log (BasicLevel.ERROR,"getActivityInstanceInformations : "+
                    "BaseException 2", ex);
            XMLMessageGenerator message = new XMLMessageGenerator();
            return message.createErrorMessage("BaseException",
                    "ActivityManager: getActivityInstanceInformations " + ex );
        }

        // récupération de l'état de l'activité
        try
        {
            subRoot = doc.createElement("State");
            subRoot.appendChild(doc.createTextNode(wfActivity.state()));
            result.appendChild(subRoot);

        }
        catch(BaseException ex)
        {
            logger.log (BasicLevel.ERROR,"getActivityInstanceInformations : "+
                    "BaseException 3", ex);
            XMLMessageGenerator message = new XMLMessageGenerator();
            return message.createErrorMessage("BaseException",
                    "ActivityManager: getActivityInstanceInformations " + ex );
        }
        // Attaching result as the document element is the last step, so getDocumentElement returns
        // it. Before this call the document has no root.
        doc.appendChild (result);
        return doc.getDocumentElement();
    }

    /**
     * La méthode <I>sendEvent2ActivityInstance</I> est destinée à envoyer un évènement 
     * à l'instance d'activité. L'envoi n'est pas encore réalisé : seule l'activité est recherchée.
     *
     * @param activityId : la clef primaire de l'instance d'activité
     * @param event :  l'évènement
     * @return toujours <B>false</B>
     */
    public boolean sendEvent2ActivityInstance(String activityId, Element event)
    {
        try
        {
            // The activity is looked up, but the event is not used. A found activity and a missing
            // one both end in false.
            wfActivity = wfActivityLocalHome.findByPrimaryKey(activityId);
        }
        catch(FinderException ex)
        {
            logger.log (BasicLevel.ERROR,"sendEvent2ActivityInstance: FinderException", ex);
        }
        // Always false, whatever the lookup gave.
        return false;
    }

    /**
     * La méthode <I>getActivityInstancePriority</I> permet de connaître la priorité
     * attribuée à une activité.
     *
     * @param activityId : la clef primaire de l'instance d'activité
     * @return la priorité de l'activité, -1 en cas d'échec
     */
    public short getActivityInstancePriority(String activityId)
    {
        try
        {
            wfActivity = wfActivityLocalHome.findByPrimaryKey(activityId);
        }
        catch(FinderException ex)
        {
            logger.log (BasicLevel.ERROR,
                    "getActivityInstancePriority : FinderException", ex);
            // -1 marks failure. A real priority of -1 would be indistinguishable from it.
            return (short)-1;
        }
        try
        {
            return wfActivity.priority();
        }
        catch(BaseException ex)
        {
            logger.log(BasicLevel.ERROR,
                    "getActivityInstancePriority : BaseException", ex);
            return (short)-1;
        }

    }

    /**
     * La méthode <I>setActivityInstancePriority</I> permet d'attribuer une priorité à une
     * activité, si sa priorité actuelle est celle attendue.
     *
     * @param activityId : la clef primaire de l'instance d'activité
     * @param oldPriority :  la priorité attendue
     * @param newPriority :  la nouvelle priorité
     * @return <B>true</B> si la priorité a été changée, <B>false</B> sinon.
     */
    public boolean setActivityInstancePriority(String activityId, short oldPriority,
            short newPriority)
    {
        // Holds the priority read at the start, for comparison with the caller's expected value.
        short priority;
        try
        {
            wfActivity = wfActivityLocalHome.findByPrimaryKey(activityId);
        }
        catch (FinderException ex)
        {
            logger.log (BasicLevel.ERROR,"setActivityInstancePriority: FinderException", ex);
            return false;
        }

        try
        {
            // Compare-then-set: the new priority is written only when the current value equals
            // oldPriority. For example, current 3, old 3, new 5 sets 5 and returns true. Current
            // 4, old 3 returns false with nothing logged and nothing changed.
            priority = wfActivity.priority();
            if (oldPriority == priority)
            {
                // InvalidPriority and UpdateNotAllowed from this call both end in false.
                wfActivity.set_priority(newPriority);
                return true;
            }
            return false;
                
        }
        catch(InvalidPriority ex)
        {
            logger.log(BasicLevel.ERROR,"setActivityInstancePriority:InvalidPriority", ex);
            return false;
        }
        catch(UpdateNotAllowed ex)
        {
            logger.log(BasicLevel.ERROR,"setActivityInstancePriority: UpdateNotAllowed", ex);
            return false;
        }
        catch(BaseException ex)
        {
            logger.log(BasicLevel.ERROR,"setActivityInstancePriority: BaseException", ex);
            return false;
        }
    }

    /**
     * La méthode <I>getActivityInstanceAttributeById</I> permet de fournir un objet
     * XML provenant d'un Attribut.
     * 
     * @param activityId : la clef primaire de l'instance d'activité
     * @param attributeId : l'id de l'attribut de l'instance d'activité
     * @return un attribut spécifique contenu dans une activité spécifique, null s'il n'est pas trouvé
     *
     */
    public Element getActivityInstanceAttributeById(String activityId, String attributeId)
    {
          try
          {
            // The attribute is found by its container (the activity key) together with its id. An
            // unknown pair returns null, not an error element.
            WfAttributeLocal attribute = wfAttributeLocalHome.findByContainerAndAttributeId(activityId, attributeId);
            Document doc = new DocumentImpl ();
            Element root = doc.createElement("Attribute");
	    Element subroot = doc.createElement("Key");
            // The primary key is cast to String, so the attribute entity's key must be a String.
            subroot.appendChild(doc.createTextNode((String)attribute.getPrimaryKey()));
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
            subroot = doc.createElement("DataType");
            subroot.appendChild(doc.createTextNode(attribute.getDataType()));
            root.appendChild(subroot);
			subroot = doc.createElement("Value");
            // The value is written with toString(), so a Boolean comes out as "true" or "false"
            // and numbers in Java's default text form.
            subroot.appendChild(doc.createTextNode(attribute.getValue().toString()));
            root.appendChild(subroot);
            return root;
          }
          catch (FinderException ex)
          {
            logger.log(BasicLevel.ERROR,"getActivityInstanceAttributeById: FinderException", ex);
            return null;
          }
    }

    /**
     * La méthode <I>changeActivityInstanceAttributeValue</I> permet de changer 
     * la valeur d'un attribut spécifique contenu dans une activité spécifique.
     * 
     * @param activityId : la clef primaire de l'instance d'activité
     * @param attributeId : l'id de l'attribut de l'instance d'activité
     * @param value : la nouvelle valeur de l'attribut
     * @return <B>true</B> si l'opération s'est déroulée avec succès, <B>false</B> sinon.
     */
    public boolean changeActivityInstanceAttributeValue(String activityId, String attributeId, String value)
    {
	try
	{
            // The attribute's stored dataType decides how the text is converted. The caller's text
            // is not checked against the type beforehand.
            WfAttributeLocal attribute = wfAttributeLocalHome.findByContainerAndAttributeId(activityId, attributeId);
            String dataType = attribute.getDataType();
            // The type names match exactly and are case-sensitive: String, boolean, int, float,
            // short. Any other stored type returns false without changing the value.
            if (dataType.equals("String"))
              attribute.setValue(value);
            else if (dataType.equals("boolean"))
            {
              // Boolean parsing gives true only for "true", ignoring case. Any other text,
              // including an empty string, stores false.
              Boolean temp = new Boolean(value);
              attribute.setValue(temp);
            }
          else if (dataType.equals("int"))
          {
            // Text that does not parse as a number throws NumberFormatException. It is not caught
            // here, so it leaves the method as a runtime exception.
            Integer temp = new Integer(value);
            attribute.setValue(temp);
          }
          else if (dataType.equals("float"))
          {
            Float temp = new Float(value);
            attribute.setValue(temp);
          }
          else if (dataType.equals("short"))
          {
            // Short values outside -32768..32767 fail to parse the same way, for example "40000".
            Short temp = new Short(value);
            attribute.setValue(temp);
          }
          else
            return false;
          // Reached only after one of the typed setValue calls.
          return true;
	}
	catch (FinderException ex)
	{
            logger.log(BasicLevel.ERROR,"changeActivityInstanceAttributeValue: FinderException", ex);
            return false;
	}
    }

    /**
     * La méthode <I>getActivityInstanceListByProcessInstance</I> permet
     * d'obtenir la liste des activités contenues dans un processus spécifique.
     * <BR>
     *
     * @param processId : la clef primaire du WfProcess
     * @return une liste des différentes activités à l'intérieur d'un processus spécifique
     */  
    public Element getActivityInstanceListByProcessInstance(String processId)
    {
        // Activities are listed through their owning process, so the process key, not an activity
        // key, is the input.
        WfProcessLocal wfProcess;
        Document doc = new DocumentImpl ();
        Element result = doc.createElement("ActivityInstanceList");

        // On récupère le processus concerné
        try
        {
            // An unknown process returns an error element. The caller gets no
            // ActivityInstanceList.
            wfProcess = wfProcessLocalHome.findByPrimaryKey(processId);
        }
        catch (FinderException ex)
        {
            logger.log (BasicLevel.ERROR,"getActivityInstanceListByProcessInstance :"
                    +"FinderException", ex);
            XMLMessageGenerator message = new XMLMessageGenerator();
            return message.createErrorMessage("FinderException",
                    "ActivityManager: getActivityInstanceListByProcessInstance " + ex );
        }       

        // On insere le processId dans la liste
        Element subRoot = doc.createElement("ProcessId");
        // ProcessId echoes the caller's key and is always the first child.
        subRoot.appendChild(doc.createTextNode(processId));
        result.appendChild(subRoot);
    
        try
        {
            // On récupère la liste des différentes activités
            // contenues dans le processus
            Collection steps = wfProcess.getSteps();
            // The count is written even when it is zero. A process with no steps yields ProcessId
            // plus NbActivities of 0 and no ActivityInstance children.
            long nbAI = steps.size();
            
            // Insertion dans le document XML du nombre d'activités se trouvant
            // dans le processus. 
            Element number = doc.createElement("NbActivities");
            number.appendChild(doc.createTextNode(Long.toString(nbAI)));
            result.appendChild(number);

            if (nbAI > 0)
            {
                // The elements are appended in the collection's iteration order.
                Iterator itr = steps.iterator();
                while (itr.hasNext())
                {
                    Element activityXML = doc.createElement("ActivityInstance");
                    WfActivityLocal activity =
                        (WfActivityLocal)itr.next();

                    // On insère l'id
                    Element id = doc.createElement("Id");
                    // Each step is cast to WfActivityLocal and its key to String. getSteps() is
                    // expected to return only activity entities with String keys.
                    id.appendChild(doc.createTextNode(
                                (String)activity.getPrimaryKey()));
                    activityXML.appendChild(id);

                    // On insere le nom
                    id = doc.createElement("Name");
                    String resultString = activity.name();
                    // A null name is written as a single space so every ActivityInstance keeps the
                    // same children, each with a text node.
                    if (resultString == null) {
                        resultString=" ";
                    }
                    id.appendChild(doc.createTextNode(resultString));
                    activityXML.appendChild(id);

                    //On insère la description
                    id = doc.createElement("Description");
                    resultString = activity.description();
                    if (resultString == null) {
                        resultString=" ";
                    }
                    id.appendChild(doc.createTextNode(resultString));
                    activityXML.appendChild(id);

                    // On insère l'état
                    id = doc.createElement("State");
                    resultString = activity.state();
                    if (resultString == null) {
                        resultString=" ";
                    }
                    id.appendChild(doc.createTextNode(resultString));
                    activityXML.appendChild(id);

                    result.appendChild(activityXML);

                }  // fin while
            }

        } // try
        catch (BaseException ex)
        {
            // A failure on any step discards the whole list, including the steps already built.
            logger.log (BasicLevel.ERROR,"getActivityInstanceListByProcessInstance: BaseException", ex);
            XMLMessageGenerator message = new XMLMessageGenerator();
            return message.createErrorMessage("BaseException",
                    "ActivityManager: getActivityInstanceListByProcessInstance " + ex );
        }

        // The root is attached only after the loop, as in getActivityInstanceInformations.
        doc.appendChild (result);
        return doc.getDocumentElement();
    } 
    
    /**
     * La méthode <I>getActivityInstanceAttributeList</I> permet de fournir la liste des attributs
     * contenus dans une activité.
     *
     * @param activityId : l'id de l'activité
     * @return le document XML qui contient les objets Attribute (qui contiennent key, id,
     * nom, description, dataType, valeur), ou un élément NoResult
     */
    public Element getActivityInstanceAttributeList(String activityId)
    {
        Collection list;
        Document doc = new DocumentImpl ();
        Element result = doc.createElement("AttributesList");
        try
        {
            // The ActivityId child is added only after the finder succeeds. The failure path below
            // returns a list without it.
            list = wfAttributeLocalHome.findByContainer(activityId);
            Element id = doc.createElement("ActivityId");
            id.appendChild(doc.createTextNode(activityId));
            result.appendChild(id);
        }
        catch(FinderException e)
        {
            logger.log(BasicLevel.WARN,"getActivityAttributeList: finder "
                    + "wfAttributeHome. V\ufffdrifiez que l'activity existe");
            // Attention, ne pas retourner null !!!!
            Element no = doc.createElement("NoResult");
            // A failing finder still returns an AttributesList root holding NoResult, so callers
            // always receive an element of the same name.
            no.appendChild(doc.createTextNode("Pas d'attribut actuellement"));
            result.appendChild(no);

            doc.appendChild(result);
            return doc.getDocumentElement();
        }
        // A null collection also yields NoResult. An empty, non-null one yields NBAttribute 0 and
        // no Attribute children.
        if (list != null)
        {
            // Copied into a Vector for indexed access. The written count is the size of this copy.
            // For example, three attributes give NBAttribute "3" followed by three Attribute
            // elements.
            Vector v = new Vector(list);
            int size = v.size();
            Element nb = doc.createElement("NBAttribute");
            nb.appendChild(doc.createTextNode(new Integer(size).toString()));
            result.appendChild(nb);

            for (int i=0; i<size; i++)
            {
                WfAttributeLocal attribute = (WfAttributeLocal)v.get(i);

                Element root = doc.createElement("Attribute");
                // Each Attribute carries the same six children as in
                // getActivityInstanceAttributeById, in the same order.
                Element subroot = doc.createElement("Key");
                subroot.appendChild(doc.createTextNode((String)attribute.getPrimaryKey()));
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
                o.getClass();
                // DataType comes from the stored type name, not from the runtime class of the
                // value.
                subroot = doc.createElement("DataType");
                subroot.appendChild(doc.createTextNode(attribute.getDataType()));
                root.appendChild(subroot);
                subroot = doc.createElement("Value");
                // Toutes les valeurs sont écrites telles quelles, sans parsage préalable
                    subroot.appendChild(doc.createTextNode(attribute.getValue().toString()));
                    root.appendChild(subroot);

                result.appendChild(root);
            }
        }
        else
        {
            Element no = doc.createElement("NoResult");
            no.appendChild(doc.createTextNode("Pas d'attribut actuellement"));
            result.appendChild(no);
        }     

        // The root is attached last, after whichever branch filled it.
        doc.appendChild(result);
        return doc.getDocumentElement();  
    }

    /**
     * La méthode <I>addActivityInstanceAttribute</I> permet d'ajouter à la suite 
     * un attribut à une activité.
     *
     * @param activityId : l'id de l'activité
     * @param attributeId : l'id de l'attribut
     * @param name : son nom
     * @param isArray : true si l'attribut est de type Array, false sinon
     * @param dataType : le type de la donnée
     * @param accessRight : les droits
     * @param user : le nom de l'utilisateur
     * @param value : la valeur de l'attribut
     * @param length : longueur
     * @param description: une description
     * @return la clef de l'attribut créé si tout se passe bien, ERREUR sinon
     */
    public String addActivityInstanceAttribute(String activityId,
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
        // The dataType selects the conversion of the text value. The same five names as in
        // changeActivityInstanceAttributeValue are accepted, case-sensitively; any other returns
        // "ERREUR" and creates nothing.
        if (dataType.equals("String"))
                return addActivityInstanceAttribute(activityId, attributeId, name, isArray,
                                            dataType, accessRight, user,
                                            (Object)value, length, description);
        else if (dataType.equals("boolean"))
        {
            // Any text other than "true", ignoring case, creates a false attribute.
            Boolean temp = new Boolean(value);
            return addActivityInstanceAttribute(activityId, attributeId, name, isArray,
                                                    dataType, accessRight, user, temp, length,
                                                    description);
        }
        else if (dataType.equals("int"))
        {
            // Unparsable text throws NumberFormatException out of this method, before any
            // attribute is created.
            Integer temp = new Integer(value);
            return addActivityInstanceAttribute(activityId, attributeId, name, isArray,
                                                    dataType, accessRight, user, temp, length,
                                                    description);
        }
        else if (dataType.equals("float"))
        {
            Float temp = new Float(value);
            return addActivityInstanceAttribute(activityId, attributeId, name, isArray,
                                                    dataType, accessRight, user, temp, length,
                                                    description);
        }
        else if (dataType.equals("short"))
        {
            Short temp = new Short(value);
            return addActivityInstanceAttribute(activityId, attributeId, name, isArray,
                                                    dataType, accessRight, user, temp, length,
                                                    description);
        }
        else
            return "ERREUR";
    }


    /**
     * Creates the entity from an already typed value. The String overload above funnels every
     * accepted type through here.
     */
    public String addActivityInstanceAttribute(String activityId, 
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
        try
        {
            // The trailing "ACTIVITY" tags the owner kind of the new attribute. Here the container
            // key is always an activity key.
            WfAttributeLocal a = wfAttributeLocalHome.create(
                activityId, attributeId, name, isArray, dataType,
                accessRight, user, value, length, description, "ACTIVITY");
            // Returns the generated primary key, not attributeId. Callers must use this key for
            // later Key lookups.
            return (String)a.getPrimaryKey();
        }
        catch(CreateException ex)
        {
            logger.log (BasicLevel.ERROR,"addActivityAttribute: CreateException", ex);
            // "ERREUR" is returned in place of a key when creation fails.
            return "ERREUR";
        }
    }

    /**
     * La méthode <I>getActivityInstanceId</I> permet de fournir la clef primaire d'une
     * activité provenant de son id.
     * 
     * @param _processId     key of the process
     * @param _key     key of the activity
     * @return String         the key of the activity instance, null if not found
     *
     */
    public String getActivityInstanceId(String _processId, String _key)
    {
      try
      {
        // The activity is found within the given process by its key there, not by primary key.
        WfActivityLocal result = wfActivityLocalHome.findByWfProcessAndByKey(_processId,_key);
        return (String)result.getPrimaryKey();
      }
      catch (FinderException ex)
      {
        logger.log (BasicLevel.ERROR,"getActivityInstanceId: FinderException", ex);
        // Null, not "ERREUR", signals a missing activity here.
        return null;
      }
    }

    /**
     * Lists the formal parameters of an activity. The layout matches
     * getActivityInstanceAttributeList, with an extra IOMode child. A failing finder gives
     * NoResult, without the ActivityId child and without a log entry.
     */
    public Element getFormalParameterList(String activityId)
    {
        Collection list;
        Document doc = new DocumentImpl( );
        Element result = doc.createElement("FormalParameterList");
        try
        {
            list = wfFormalParameterLocalHome.findByContainer(activityId);
            Element id = doc.createElement("ActivityId");
            id.appendChild(doc.createTextNode(activityId));
            result.appendChild(id);
        }
        catch(FinderException e)
        {
            Element no = doc.createElement("NoResult");
            no.appendChild(doc.createTextNode("No formal parameter at present time"));
            result.appendChild(no);

            doc.appendChild(result);
            return doc.getDocumentElement();
        }
        if (list != null)
        {
            // Copied into a Vector for indexed access. NBFormalParameter holds the size of this
            // copy.
            Vector v = new Vector(list);
            int size = v.size();
            Element nb = doc.createElement("NBFormalParameter");
            nb.appendChild(doc.createTextNode(new Integer(size).toString()));
            result.appendChild(nb);

            for (int i=0; i<size; i++)
            {
                WfFormalParameterLocal wfFormalParameter = (WfFormalParameterLocal)v.get(i);

                Element root = doc.createElement("FormalParameter");
                Element subroot = doc.createElement("Key");
                subroot.appendChild(doc.createTextNode(
                    (String)wfFormalParameter.getPrimaryKey()));
                root.appendChild(subroot);
                subroot = doc.createElement("Id");
                subroot.appendChild(doc.createTextNode(wfFormalParameter.getId()));
                root.appendChild(subroot);
                subroot = doc.createElement("Name");
                subroot.appendChild(doc.createTextNode(wfFormalParameter.getName()));
                root.appendChild(subroot);
                subroot = doc.createElement("Description");
                subroot.appendChild(doc.createTextNode(wfFormalParameter.getDescription()));
                root.appendChild(subroot);
                subroot = doc.createElement("IOMode");
                subroot.appendChild(doc.createTextNode(wfFormalParameter.getIOMode()));
                root.appendChild(subroot);
                Object o = wfFormalParameter.getValue();
                Class c = o.getClass();
                System.out.println("Value Class:" + c.getName() + ":");
                subroot = doc.createElement("DataType");
                // DataType comes from the stored type name; the value is written with toString()
                // below.
                subroot.appendChild(doc.createTextNode(wfFormalParameter.getDataType()));
                root.appendChild(subroot);
                subroot = doc.createElement("Value");
                subroot.appendChild(doc.createTextNode(wfFormalParameter.getValue().toString()));
                root.appendChild(subroot);
                
                result.appendChild(root);
            }
        }
        else
        {
            Element no = doc.createElement("NoResult");
            no.appendChild(doc.createTextNode("No formal parameter at present time"));
            result.appendChild(no);
        }
        // The root is attached last, as in the other list builders.
        doc.appendChild(result);
        return doc.getDocumentElement();
    }
    
    /**
     * Cette méthode <B>getBeanReferences</B> fournit une référence
     * sur les différents Entity Beans.  
     *
     * @exception NamingException
     */
    private void getBeanReferences() throws NamingException
    {
        // A new InitialContext per call. It is used only to resolve the four local homes.
        Context initial = new InitialContext();
        Object o;
                
        // These JNDI names must match the names the local homes are bound under. A missing one
        // raises NamingException, which fails creation or activation.
        o = initial.lookup ("wfActivityHome_L");
        wfActivityLocalHome = (WfActivityLocalHome) o;

        o = initial.lookup ("wfProcessHome_L");
        wfProcessLocalHome = (WfProcessLocalHome) o;

        o = initial.lookup ("wfAttributeHome_L");
        wfAttributeLocalHome = (WfAttributeLocalHome) o;

        o = initial.lookup("wfFormalParameterHome_L");
        wfFormalParameterLocalHome = (WfFormalParameterLocalHome)o;
    }

    public void ejbRemove () { }

    /**
     * Rebuilds what passivation dropped. The logger comes first so a lookup failure can be logged.
     */
    public void ejbActivate ()
    {
	LoggerFactory loggerFactory = new MonologLoggerFactory();
        logger = loggerFactory.getLogger("org.objectweb.cow.facade.ActivityManager");
     
        try
        {
            getBeanReferences();
        }
        catch (NamingException e)
        {
            logger.log (BasicLevel.ERROR,"NamingException");
            // Activation cannot throw checked exceptions, so the naming failure is rethrown as the
            // unchecked EJBException.
            throw new EJBException ();
        }
    }

    public void ejbPassivate()
    {
        // Only the logger is cleared. The homes stay assigned and are replaced on activation.
        logger = null;
    }

    public void setSessionContext (SessionContext ctx) {
        this.ctx = ctx;
    }
}
