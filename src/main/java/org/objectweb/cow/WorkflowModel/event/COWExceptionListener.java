/*
 * Forwards each incoming JMS text message by mail to an address found inside it. The container
 * injects and clears the context, and onMessage runs once per message. Each call looks up the mail
 * session bean's home in the component's JNDI environment, parses the message text with
 * ParserEvent3 to get the recipient, creates a SenderMail bean and sends it the full raw text as
 * the mail. Checked failures are printed and swallowed, so onMessage always returns normally for
 * them.
 */
package org.objectweb.cow.WorkflowModel.event;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.MessageDrivenBean;
import javax.ejb.MessageDrivenContext;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.TextMessage;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

import org.objectweb.cow.mail.SenderMail;
import org.objectweb.cow.mail.SenderMailHome;
import org.objectweb.cow.util.ParserEvent3;

public class COWExceptionListener implements MessageDrivenBean, MessageListener {
    /**
     * Set by the container before any message arrives and nulled in ejbRemove; onMessage does not
     * read it.
     */
    private MessageDrivenContext ctx = null;

    public COWExceptionListener() {
       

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

  // On appelle cette méthode à chaque fois qu'il y a un message arrivé à Topic

    public void onMessage(Message message) {
        ParserEvent3 parser;
        String msg;

        // Get the SenderMailHome Interface of session bean

        try{
            Context initial = new InitialContext();
            Object home = initial.lookup("java:comp/env/ejb/senderMailHome");

             // The home Class is loaded by name only on the first call and then kept in the static
             // field shared by all instances. A missing class becomes NoClassDefFoundError, which
             // none of the catch blocks below handle.
             Class homeClass = senderMailHomeClass;
             if (homeClass == null){
                 try {
                     homeClass = Class.forName ("org.objectweb.cow.mail.SenderMailHome");
                  } catch (java.lang.ClassNotFoundException e) {
                       throw new java.lang.NoClassDefFoundError (e.getMessage());
                  }
                  senderMailHomeClass = homeClass;
              }

              // The JNDI lookup can return a remote stub, so it is narrowed to the home interface
              // before the cast.
              org.objectweb.cow.mail.SenderMailHome senderMailHome= (org.objectweb.cow.mail.SenderMailHome) PortableRemoteObject
                                                             .narrow(home, homeClass);

             // The cast assumes a TextMessage; any other message type throws ClassCastException,
             // which is not caught here.
             msg = ((TextMessage) message).getText();
             parser = new ParserEvent3(msg);

             String address = parser.getAddress();
             SenderMail senderMail = senderMailHome.create();
             senderMail.sendMail(address, msg);
       }
        catch (CreateException ex) {
                ex.printStackTrace();
                System.err.println("Erreur: COWExceptionListener: onMessage: CreateException");
        }
        catch (RemoteException ex) {
               ex.printStackTrace();
               System.err.println("Erreur: COWExceptionListener: onMessage: RemoteException");
        }
         catch (javax.naming.NamingException ex) {
                ex.printStackTrace();
                System.err.println("Erreur: COWExceptionListener: onMessage: NamingException");
        }
         catch (JMSException ex) {
                ex.printStackTrace();
                System.err.println("Erreur: COWExceptionListener: onMessage: JMSException");
        }



    }         // End onMessage()
/**
 * Lazily filled cache of the SenderMailHome Class object, shared across every bean instance.
 */
static Class senderMailHomeClass;
}
