/*
 * Publishes timer events to the JMS topic "topic/COWTimerTopic" as small XML documents. Each
 * document holds a sender, a sender type and an event type. The constructor looks up the
 * connection factory and the topic through JNDI, then opens one connection, one session and one
 * publisher, all kept in fields. publish may be called any number of times on them. close releases
 * the session and then the connection, after which publish can no longer be used.
 */
package org.objectweb.cow.WorkflowModel.event;

import java.util.Hashtable;

import javax.jms.JMSException;
import javax.jms.Session;
import javax.jms.TextMessage;
import javax.jms.Topic;
import javax.jms.TopicConnection;
import javax.jms.TopicConnectionFactory;
import javax.jms.TopicPublisher;
import javax.jms.TopicSession;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.apache.axis.utils.XMLUtils;
import org.apache.xerces.dom.DocumentImpl;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class COWTimerPublisher {

    private TopicConnection topicConnection;
    private TopicSession topicSession;
    private TopicPublisher topicPublisher;
    private Topic topic;

    private String topicString = "topic/COWTimerTopic";


    public COWTimerPublisher() throws JMSException, NamingException{

        // JNDI is reached through the JNP naming context factory at localhost:1099, not through
        // the caller's default environment.
        Hashtable props = new Hashtable();
        props.put(Context.INITIAL_CONTEXT_FACTORY, "org.jnp.interfaces.NamingContextFactory");
        props.put(Context.PROVIDER_URL, "localhost:1099");
        props.put("java.naming.rmi.security.manager","yes");
        props.put("java.naming.factory.url.pkgs","org.jboss.naming");
        Context context = new InitialContext(props);
        TopicConnectionFactory topicFactory = (TopicConnectionFactory) context.lookup("ConnectionFactory");
        topicConnection = topicFactory.createTopicConnection();
        // The session is not transacted and uses auto-acknowledge, so each publish is sent without
        // any commit step.
        topicSession = topicConnection.createTopicSession(false, Session.AUTO_ACKNOWLEDGE);
        topic = (Topic) context.lookup(topicString);
        topicPublisher = topicSession.createPublisher(topic);

    }

  /**
  *   Cette méthode permet de publier un message à Topic
  */

    public void publish(String sender, String senderType, String eventType)throws JMSException{

        String msg;

        Document doc = new DocumentImpl();
        // The document has the shape Event containing Sender, SenderType and EventType, in that
        // order. For example, ("a1", "ACTIVITY", "START") yields three child elements with those
        // texts.
        Element root = doc.createElement("Event");

           Element element = doc.createElement("Sender");
           element.appendChild(doc.createTextNode(sender));
           root.appendChild(element);

           element = doc.createElement("SenderType");
           element.appendChild(doc.createTextNode(senderType));
           root.appendChild(element);

           element = doc.createElement("EventType");
           element.appendChild(doc.createTextNode(eventType));
           root.appendChild(element);

        doc.appendChild(root);

        // The DOM tree is serialized to a string because it travels as the body of a JMS
        // TextMessage.
        msg = XMLUtils.DocumentToString(doc);

        TextMessage message = topicSession.createTextMessage();
        message.setText(msg);
        topicPublisher.publish(topic, message);

        // Boucle d'attente après la publication
        
        for (int i = 0; i < 1000000; i++);

       

    }           // Fin method publish message



    public void close() throws JMSException{
        // The session is closed before the connection that created it.
        topicSession.close();
        topicConnection.close();
    }

}
