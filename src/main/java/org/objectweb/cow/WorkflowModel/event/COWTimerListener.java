/*
 * Turns timer events read from a JMS topic into deadline callbacks on workflow entities. Each
 * message's text is parsed by ParserEvent3. Its sender type selects which local entity home to
 * look up in JNDI: ACTIVITY, WORKITEM or PROCESS. Its sender value is the primary key of the
 * entity to find. Activities get a single deadline call. Tasks and processes get a start or an end
 * deadline call depending on the event type. Lookup and finder failures are printed and the
 * message is dropped.
 */
package org.objectweb.cow.WorkflowModel.event;

import javax.ejb.EJBException;
import javax.ejb.FinderException;
import javax.ejb.MessageDrivenBean;
import javax.ejb.MessageDrivenContext;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.TextMessage;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.objectweb.cow.WorkflowModel.WfActivityLocal;
import org.objectweb.cow.WorkflowModel.WfActivityLocalHome;
import org.objectweb.cow.WorkflowModel.WfProcessLocal;
import org.objectweb.cow.WorkflowModel.WfProcessLocalHome;
import org.objectweb.cow.WorkflowModel.WfTaskLocal;
import org.objectweb.cow.WorkflowModel.WfTaskLocalHome;
import org.objectweb.cow.util.ParserEvent3;

public class COWTimerListener implements MessageDrivenBean, MessageListener {
    private MessageDrivenContext ctx = null;
    /**
     * Holds the text of the message currently being handled; it is overwritten at the start of
     * each onMessage call.
     */
    private String msg;
    

    public COWTimerListener() {
        
    }
  
// Les méthodes à lier avec le Container
// ------------------------------------------------------------

     public void setMessageDrivenContext(MessageDrivenContext ctx) throws EJBException {
        this.ctx = ctx;
    }

    public void ejbCreate() {
    }

    public void ejbRemove() {
        ctx = null;
    }

//  On appelle cette méthode à chaque fois qu'il y a un message arrivé à Topic

    public void onMessage(Message message) {
        
       
        // If the text cannot be read, the method returns at once. This stops the parser from
        // working on the text left over from the previous message.
        try{
           
            msg = ((TextMessage) message).getText();

          }
        catch (JMSException ex) {
                ex.printStackTrace();
                System.err.println("Erreur: COWTimerListener: onMessage: JMSException");
                return;
        }

       ParserEvent3 parser = new ParserEvent3(msg);

       // The three sender-type checks are separate ifs with exact, case-sensitive matches. A type
       // that matches none of "ACTIVITY", "WORKITEM" or "PROCESS" produces no call at all.
       if (parser.getSenderType().equals("ACTIVITY")){
            try {
                  Context initial = new InitialContext();
                  // Local homes are not remote stubs, so the looked-up object is cast directly
                  // without narrowing.
                  Object home = initial.lookup("wfActivityHome_L");
                  WfActivityLocalHome wfActivityHome = (WfActivityLocalHome) home;
                  // The sender string is used as the primary key. If no entity has that key,
                  // FinderException is thrown and only logged.
                  WfActivityLocal wfActivityLocal = wfActivityHome.findByPrimaryKey(parser.getSender());
                  wfActivityLocal.deadLineReached();

        }
//erreur si l'EJB activity n'existe plus
       catch (javax.naming.NamingException ex) {
                System.out.println("Erreur: COWTimerListener: onMessage: NamingException");
                ex.printStackTrace();

       } catch (FinderException ex){
                ex.printStackTrace();
                System.err.println("Erreur: COWTimerListener: onMessage: RemoteException");
       }

    }

    if (parser.getSenderType().equals("WORKITEM")){
            try {
                  Context initial = new InitialContext();
                  Object home = initial.lookup("wfTaskHome_L");
                  WfTaskLocalHome wfTaskHome = (WfTaskLocalHome) home;
                  WfTaskLocal wfTaskLocal = wfTaskHome.findByPrimaryKey(parser.getSender());

                  // Only the exact event type "START" fires the start deadline. Any other value,
                  // such as "END", fires the end deadline.
                  if (parser.getEventType().equals("START"))
                       wfTaskLocal.startDeadLineReached();
                  else
                      wfTaskLocal.endDeadLineReached();

        }
//erreur si l'EJB activity n'existe plus
        catch (javax.naming.NamingException ex) {
                System.out.println("Erreur: COWTimerListener: onMessage: NamingException");
                ex.printStackTrace();

       } catch (FinderException ex){
                ex.printStackTrace();
                System.err.println("Erreur: COWTimerListener: onMessage: RemoteException");
        }

    }

    if (parser.getSenderType().equals("PROCESS")){
            try {
                  Context initial = new InitialContext();
                  Object home = initial.lookup("wfProcessHome_L");
                  WfProcessLocalHome wfProcessHome = (WfProcessLocalHome) home;
                  // Same dispatch as for work items, but applied to the process entity found under
                  // the sender key.
                  WfProcessLocal wfProcessLocal = wfProcessHome.findByPrimaryKey(parser.getSender());

                  if (parser.getEventType().equals("START"))
                       wfProcessLocal.startDeadLineReached();
                  else
                      wfProcessLocal.endDeadLineReached();

        }
//erreur si l'EJB activity n'existe plus
        catch (javax.naming.NamingException ex) {
                System.out.println("Erreur: COWTimerListener: onMessage: NamingException");
                ex.printStackTrace();

       } catch (FinderException ex){
                ex.printStackTrace();
                System.err.println("Erreur: COWTimerListener: onMessage: RemoteException");
        }

    }


  }         // End onMessage()

}
