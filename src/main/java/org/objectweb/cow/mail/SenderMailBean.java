/*
 * Stateless session bean that sends a plain text mail. sendMail looks up the mail Session under
 * java:/Mail in JNDI and narrows it to javax.mail.Session. It then builds a MimeMessage to one
 * recipient, stamped with the current date, and sends it with Transport.send. Naming and messaging
 * failures are printed to standard error instead of being thrown to the caller.
 */
package org.objectweb.cow.mail;

import java.rmi.RemoteException;
import java.util.Date;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

/**
 * Utilisation: stateless
 */
public class SenderMailBean implements SessionBean {

    /**
     * Cache for the javax.mail.Session class, filled on the first sendMail call and reused
     * afterwards.
     */
    static Class sessionClass;

    /**
     * 
     * SessionBean Create
     */
    public void ejbCreate() {
    }

    /**
     * 
     * SessionBean post create
     */
    public void ejbPostCreate() {
    }

    /**
     * Sends a plain text mail with the subject "Exception".
     * 
     * @param user recipient address
     * @param msg message body
     * @throws RemoteException
     */
    public void sendMail(String user, String msg) throws RemoteException {
        // Declared outside the first try so the message-building block below can use it.
        Session session = null;
        try {
            Context ctx = new InitialContext();
            Object o = ctx.lookup("java:/Mail");
            Class c = sessionClass;
            if (c == null) {
                try {
                    c = Class.forName("javax.mail.Session");
                } catch (ClassNotFoundException e) {
                    throw new NoClassDefFoundError(e.getMessage());
                }
                sessionClass = c;
            }
            // narrow checks that the looked-up object can be used as a Session before the cast.
            session = (Session) PortableRemoteObject.narrow(o, c);
        } catch (NamingException ex) {
            System.err.println("Erreur: SenderMail: sendMail: NamingException");
            ex.printStackTrace();
        }
        try {
            MimeMessage m = new MimeMessage(session);
            // With no argument, the sender is taken from the session's configured local address.
            m.setFrom();
            // user must parse as one address; otherwise the InternetAddress constructor throws
            // AddressException, a MessagingException, which is caught below.
            InternetAddress[] recipients = { new InternetAddress(user) };
            m.setRecipients(Message.RecipientType.TO, recipients);
            m.setSubject("Exception");
            m.setSentDate(new Date());            
            m.setContent(msg, "text/plain");
            Transport.send(m);
        } catch (MessagingException ex) {
            System.err.println("Erreur: SenderMail: sendMail: MessagingException");
            ex.printStackTrace();
        }
    }

    /**
     * SessionBean activate
     */
    public void ejbActivate() {
    }

    /**
     * SessionBean passivate
     */
    public void ejbPassivate() {
    }

    /**
     * SessionBean remove
     */
    public void ejbRemove() {
    }

    /**
     * SessionBean setSessionContext
     * 
     * @param context session context (unused)
     */
    public void setSessionContext(SessionContext context) {
    }

}
