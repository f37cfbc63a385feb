/*
 * Sends workflow events as XML text messages over JMS. The constructor looks up a connection
 * factory and the topic in the default naming context, then opens a connection, a non-transacted
 * auto-acknowledge session and a publisher. Each publish call builds one Event document and sends
 * it, and close releases the session and connection. Calls must follow that order, since
 * publishing after close fails once the session is gone.
 */
package org.objectweb.cow.WorkflowModel.event;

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

/**
 * Publishes the events of the workflow beans to the COWExceptionTopic, which COWExceptionListener
 * consumes, as small XML documents. Used inside the server: the naming is the server's own.
 */
public class COWPublisher {

    /**
     * Session, connection and publisher live from the constructor until close, and each instance
     * holds its own connection.
     */
    private TopicConnection topicConnection;
    private TopicSession topicSession;
    private TopicPublisher topicPublisher;
    private Topic topic;

    /**
     * JNDI name of the destination, read only once, in the constructor.
     */
    private String topicString = "topic/COWExceptionTopic";


    public COWPublisher() throws JMSException, NamingException{

        Context context = new InitialContext();
        TopicConnectionFactory topicFactory = (TopicConnectionFactory) context.lookup("ConnectionFactory");
        topicConnection = topicFactory.createTopicConnection();
        // false means no transaction, so each publish is sent at once without a commit.
        topicSession = topicConnection.createTopicSession(false, Session.AUTO_ACKNOWLEDGE);
        topic = (Topic) context.lookup(topicString);
        topicPublisher = topicSession.createPublisher(topic);

    }

  /**
  *   Publishes an Event element holding Sender, SenderType, EventType, EventAudit (the key of
  *   the audit record of the event) and Address (where COWExceptionListener mails it), in that
  *   order.
  */

    public void publish(String sender, String senderType, String eventType, String eventAudit, String address)throws JMSException{

        Document doc = new DocumentImpl();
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

           element = doc.createElement("EventAudit");
           element.appendChild(doc.createTextNode(eventAudit));
           root.appendChild(element);

           element = doc.createElement("Address");
           element.appendChild(doc.createTextNode(address));
           root.appendChild(element);

        doc.appendChild(root);

        TextMessage message = topicSession.createTextMessage();
        // The message text is the whole serialized document, a root Event with five child
        // elements.
        message.setText(XMLUtils.DocumentToString(doc));
        topicPublisher.publish(topic, message);

    }



    /**
     * Closing the session also closes the publisher made from it, so only the session and
     * connection need closing.
     */
    public void close() throws JMSException{
        topicSession.close();
        topicConnection.close();
    }

}
