/*
 * Runs the workflow engine's event jobs against a deployed server: timer events that drive
 * deadline strategies, audit records that lead to mail, and direct mail sending. The first two
 * tests share one started process, imported once with Mark as deadline strategy. Mark records a
 * reached deadline by writing a fixed text into the object's description, and the tests then read
 * that text back. Mail checks go through mailsTo, which polls because a mail may arrive only after
 * the sending call has returned.
 */
package org.objectweb.cow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.mail.internet.MimeMessage;
import javax.naming.InitialContext;

import org.junit.Test;
import org.objectweb.cow.WorkflowModel.WfActivityHome;
import org.objectweb.cow.WorkflowModel.WfCreateWorkItemEventAuditLocalHome;
import org.objectweb.cow.WorkflowModel.WfProcessHome;
import org.objectweb.cow.WorkflowModel.WfTaskLocal;
import org.objectweb.cow.WorkflowModel.event.COWTimerPublisher;
import org.objectweb.cow.facade.FlexibilityManagerHome;
import org.objectweb.cow.facade.WorkItemManager;
import org.objectweb.cow.facade.WorkItemManagerHome;
import org.objectweb.cow.mail.SenderMail;
import org.objectweb.cow.mail.SenderMailHome;
import org.omg.WorkflowModel.WfActivity;
import org.omg.WorkflowModel.WfProcess;

public class EventJobTest extends DeployedTestCase {

    private static final String USER = "ejt-anna@example.org";
    private static final String REACHED = "deadline reached";
    /**
     * Id of the process started by process(), shared by every test of this class; null until the
     * first call.
     */
    private static String process;

    /** The deadline strategy the test's model names: it marks the object in its description. */
    public static class Mark implements org.objectweb.cow.WorkflowModel.strategy.deadLine.Strategy {
        public void strategy(WfProcess process) {
            mark(process);
        }

        public void strategy(WfActivity activity) {
            mark(activity);
        }

        public void strategy(WfTaskLocal workItem) {
            mark(workItem);
        }

        private static void mark(Object object) {
            try {
                // Looks up a public set_description(String) on the runtime class, so one method
                // serves process, activity and work item alike; a missing method or a failing call
                // surfaces as a RuntimeException from the strategy call.
                object.getClass().getMethod("set_description", String.class).invoke(object, REACHED);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Imports the example with Mark as end deadline strategy of the process and of Write, and starts it for USER, once. */
    private static synchronized String process() throws Exception {
        // Later calls, from any test, reuse the same process; the method is synchronized so two
        // tests cannot both import and start it.
        if (process != null) {
            return process;
        }
        String strategy = "<ExtendedAttribute Name=\"EndDeadLineStrategy\" Value=\"" + Mark.class.getName() + "\"/>";
        // String.replace needs the exact attribute text: if the example held other values, nothing
        // would be replaced and Mark would not be set.
        String xpdl = exampleXpdl("EJT").replace("<ExtendedAttribute Name=\"MaxTime\" Value=\"86400000\"/>", strategy)
            .replace("<ExtendedAttribute Name=\"EndDeadLine\" Value=\"604800000\"/>", strategy);
        process = startProcess("EJT", importArticle("EJT", xpdl, USER));
        return process;
    }

    /** Timer events for a work item (START), its activity and its process reach the objects' deadline strategies. */
    @Test
    public void timerEventTellsTheSenderItsDeadlineWasReached() throws Exception {
        String process = process();
        WorkItemManager workItems = home("workItemManagerHome", WorkItemManagerHome.class).create();
        // The greedy leading .* makes the group capture the last <Id> in the list, so
        // <Id>a</Id><Id>b</Id> yields b; with no <Id> at all the whole list comes back unchanged.
        String workItem = workItems.getWorkList(USER).replaceAll("(?s).*<Id>([^<]*)</Id>.*", "$1");
        String activity = workItems.getWorkItemContainerId(workItem);
        // Sets Mark on the work item of activity model EJTWrite too, so that the work item's START
        // event also reaches Mark.
        home("flexibilityManagerHome", FlexibilityManagerHome.class).create()
            .changeWorkItemDeadLineStrategy(activity, "EJTWrite", Mark.class.getName(), null);

        COWTimerPublisher publisher = new COWTimerPublisher();
        publisher.publish(workItem, "WORKITEM", "START");
        publisher.publish(activity, "ACTIVITY", "END");
        publisher.publish(process, "PROCESS", "END");
        // Closed only after all three events are published.
        publisher.close();

        WfActivity wfActivity = home("wfActivityHome", WfActivityHome.class).findByPrimaryKey(activity);
        WfProcess wfProcess = home("wfProcessHome", WfProcessHome.class).findByPrimaryKey(process);
        // Waits at most 50 × 100 ms, watching only the process, whose event is published last; the
        // work item and activity are not polled, only asserted after the wait.
        for (int i = 0; i < 50 && !REACHED.equals(wfProcess.description()); i++) {
            Thread.sleep(100);
        }
        // The work item's description is read from the work list XML rather than from the item
        // itself.
        assertTrue(workItems.getWorkList(USER).contains("<Description>" + REACHED + "</Description>"));
        assertEquals(REACHED, wfActivity.description());
        assertEquals(REACHED, wfProcess.description());
    }

    /** A new work item audit record publishes its event, which COWExceptionListener mails to the record's user. */
    @Test
    public void workItemAuditIsMailedToItsUser() throws Exception {
        String process = process();
        WfCreateWorkItemEventAuditLocalHome audits = (WfCreateWorkItemEventAuditLocalHome) new InitialContext().lookup("wfCreateWorkItemEventAuditHome_L");
        // The last argument is the address the record's mail goes to; the primary key is kept so
        // it can be found in the mail body.
        Object audit = audits.create(home("wfProcessHome", WfProcessHome.class).findByPrimaryKey(process),
            "EJTWrite", "Write", process, "Article", "EJTArticle", "1", "created", "ejt-audit@example.org").getPrimaryKey();
        MimeMessage[] mails = mailsTo("ejt-audit@example.org");
        assertEquals(1, mails.length);
        // getContent is cast to String, which holds for a plain text body.
        assertTrue(((String) mails[0].getContent()).contains("<EventAudit>" + audit + "</EventAudit>"));
    }

    /** SenderMail sends the text to the address; a malformed address is only logged and nothing is sent. */
    @Test
    public void sendMailDeliversToWellFormedAddressesOnly() throws Exception {
        SenderMail sender = home("senderMailHome", SenderMailHome.class).create();
        sender.sendMail("ejt-direct@example.org", "ejt text");
        // The space makes this address malformed; the last assertion checks that nothing reached
        // the part after the space.
        sender.sendMail("ejt bad@example.org", "ejt malformed");
        MimeMessage[] mails = mailsTo("ejt-direct@example.org");
        assertEquals(1, mails.length);
        // SenderMail gives this mail the subject Exception; the body is compared after trim, so
        // trailing line breaks don't matter.
        assertEquals("Exception", mails[0].getSubject());
        assertEquals("ejt text", ((String) mails[0].getContent()).trim());
        assertEquals(0, mailsTo("bad@example.org").length);
    }

    private static MimeMessage[] mailsTo(String address) throws Exception {
        MimeMessage[] mails = new MimeMessage[0];
        // Polls up to 30 times, sleeping 100 ms before each look, so it waits about 3 s at most
        // and returns an empty array if nothing arrived; it stops at the first non-empty result,
        // so a mail arriving later is not seen.
        for (int i = 0; i < 30 && mails.length == 0; i++) {
            Thread.sleep(100);
            mails = mail.getReceivedMessagesForDomain(address);
        }
        return mails;
    }
}
