/*
 * Drives the deployed back end through its remote facades and checks what comes back. The tests
 * cover activity control and state strings, refused state changes, answers for an unknown id, XOR
 * routing, the tool agents of a work item and the XML of an exported transition. Each test uses
 * its own prefix, AJa to AJf, for models, users and requesters, because all tests share one
 * deployment and one in-memory database. States come back as dotted strings such as open.running,
 * and failures as ERREUR, an Error element, -1, false or null depending on the call.
 */
package org.objectweb.cow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.objectweb.cow.WorkflowModel.WfRequesterHome;
import org.objectweb.cow.WorkflowModel.metamodel.Transition;
import org.objectweb.cow.facade.ActivityManager;
import org.objectweb.cow.facade.ActivityManagerHome;
import org.objectweb.cow.facade.ModelManager;
import org.objectweb.cow.facade.ModelManagerHome;
import org.objectweb.cow.facade.ProcessManager;
import org.objectweb.cow.facade.ProcessManagerHome;
import org.objectweb.cow.facade.WorkItemManager;
import org.objectweb.cow.facade.WorkItemManagerHome;
import org.omg.WorkflowModel.WfProcessMgr;
import org.w3c.dom.Element;

public class ActivityJobTest extends DeployedTestCase {

    /**
     * Text of the i-th element named tag anywhere below e; with fewer than i+1 such elements item
     * gives null, and the call ends in a NullPointerException that fails the test.
     */
    private static String text(Element e, String tag, int i) {
        return e.getElementsByTagName(tag).item(i).getTextContent();
    }

    /** Lists, reads, suspends, resumes, attributes, completes (the process moves on), aborts. */
    @Test
    public void controlsTheActivitiesOfARunningProcess() throws Exception {
        // Imports the example under AJa with user AJaanna as writer, then creates and starts one
        // instance of it.
        String pi = startProcess("AJa", importArticle("AJa", exampleXpdl("AJa"), "AJaanna"));
        ActivityManager am = home("activityManagerHome", ActivityManagerHome.class).create();
        Element list = am.getActivityInstanceListByProcessInstance(pi);
        // Right after the start only one activity instance exists; the count reaches 2 only once
        // the first one completes.
        assertEquals("1", text(list, "NbActivities", 0));
        // The entry activity is found under the name START and must be the single entry of the
        // list.
        String write = am.getActivityInstanceId(pi, "START");
        assertEquals(write, text(list, "Id", 0));
        assertEquals("open.running", am.getActivityInstanceState(write));
        // Name, description, priority 3 and the one INOUT parameter text are what the test expects
        // the example model to give this activity.
        Element info = am.getActivityInstanceInformations(write);
        assertEquals("Write the article", text(info, "Name", 0));
        assertEquals("First draft", text(info, "Description", 0));
        assertEquals(3, am.getActivityInstancePriority(write));
        Element params = am.getFormalParameterList(write);
        assertEquals("1", text(params, "NBFormalParameter", 0));
        assertEquals("text", text(params, "Id", 0));
        assertEquals("INOUT", text(params, "IOMode", 0));

        // Suspend moves the state to open.not_running.suspended and resume back to open.running,
        // each returning true when the change is made.
        assertTrue(am.suspendActivityInstance(write));
        assertEquals("open.not_running.suspended", am.getActivityInstanceState(write));
        assertTrue(am.resumeActivityInstance(write));
        assertEquals("open.running", am.getActivityInstanceState(write));

        // Adding an attribute returns its key, which the lookup by id must give back after the
        // value changes from 5 to 7.
        String key = am.addActivityInstanceAttribute(write, "pages", "Pages", false, "int", "rw", "AJa", "5", 0, "count");
        am.addActivityInstanceAttribute(write, "title", "Title", false, "String", "rw", "AJa", (Object) "Hello", 0, "t");
        Element attributes = am.getActivityInstanceAttributeList(write);
        // Both attributes, pages and title, are listed, so NBAttribute reads 2.
        assertEquals("2", text(attributes, "NBAttribute", 0));
        assertTrue(am.changeActivityInstanceAttributeValue(write, "pages", "7"));
        Element pages = am.getActivityInstanceAttributeById(write, "pages");
        assertEquals(key, text(pages, "Key", 0));
        assertEquals("7", text(pages, "Value", 0));

        // Completing the write activity closes it as closed.completed and lets the process create
        // AJaReview, already running, which raises the instance count to 2.
        assertTrue(am.completeActivityInstance(write));
        assertEquals("closed.completed", am.getActivityInstanceState(write));
        String review = am.getActivityInstanceId(pi, "AJaReview");
        assertEquals("open.running", am.getActivityInstanceState(review));
        assertEquals("2", text(am.getActivityInstanceListByProcessInstance(pi), "NbActivities", 0));
        // Abort is accepted on a running activity and closes it as closed.aborted.
        assertTrue(am.abortActivityInstance(review));
        assertEquals("closed.aborted", am.getActivityInstanceState(review));
    }

    /** A state change the state does not allow is refused and leaves the state as it was. */
    @Test
    public void refusesStateChangesTheStateDoesNotAllow() throws Exception {
        String pi = startProcess("AJb", importArticle("AJb", exampleXpdl("AJb"), "AJbanna"));
        ActivityManager am = home("activityManagerHome", ActivityManagerHome.class).create();
        String write = am.getActivityInstanceId(pi, "START");
        // Resume on an activity that is not suspended returns false rather than throwing.
        assertFalse(am.resumeActivityInstance(write));
        assertTrue(am.suspendActivityInstance(write));
        // While the activity is suspended, a second suspend, terminate and abort are all refused,
        // and the state stays suspended.
        assertFalse(am.suspendActivityInstance(write));
        assertFalse(am.terminateActivityInstance(write));
        assertFalse(am.abortActivityInstance(write));
        assertEquals("open.not_running.suspended", am.getActivityInstanceState(write));
        // Terminate succeeds once resume brings the activity back to running; after that, as it is
        // closed, suspend is refused.
        assertTrue(am.resumeActivityInstance(write));
        assertTrue(am.terminateActivityInstance(write));
        assertFalse(am.suspendActivityInstance(write));
        assertEquals("closed.terminated", am.getActivityInstanceState(write));
        // On a terminated activity, adding an attribute answers ERREUR in place of a key, and a
        // value change returns false.
        assertEquals("ERREUR", am.addActivityInstanceAttribute(write, "x", "X", false, "date", "rw", "AJb", "1", 0, "d"));
        assertFalse(am.changeActivityInstanceAttributeValue(write, "x", "2"));
    }

    /** An unknown activity id gets the answers the code gives for it. */
    @Test
    public void answersForAnUnknownActivity() throws Exception {
        // AJcNone names no activity instance; each call below answers with its own failure value
        // instead of throwing.
        ActivityManager am = home("activityManagerHome", ActivityManagerHome.class).create();
        assertEquals("ERREUR", am.getActivityInstanceState("AJcNone"));
        assertEquals("Error", am.getActivityInstanceInformations("AJcNone").getTagName());
        assertEquals(-1, am.getActivityInstancePriority("AJcNone"));
        assertFalse(am.completeActivityInstance("AJcNone"));
        assertFalse(am.suspendActivityInstance("AJcNone"));
        assertNull(am.getActivityInstanceAttributeById("AJcNone", "pages"));
        // The attribute list for an unknown id is not an Error element but an empty list with
        // NBAttribute 0.
        assertEquals("0", text(am.getActivityInstanceAttributeList("AJcNone"), "NBAttribute", 0));
        // The same unknown id, used as a process id, gives an Error root element.
        assertEquals("Error", am.getActivityInstanceListByProcessInstance("AJcNone").getTagName());
    }

    /** A XOR split takes the transition whose condition holds on the process's attribute amount. */
    @Test
    public void xorSplitTakesTheTransitionWhoseConditionHolds() throws Exception {
        // Split of AJdCheck: XOR over AJdT1 and AJdT2, so only one of the two branches may be
        // taken.
        String split = "<TransitionRestrictions><TransitionRestriction><Split Type=\"XOR\"><TransitionRefs><TransitionRef Id=\"AJdT1\"/>"
            + "<TransitionRef Id=\"AJdT2\"/></TransitionRefs></Split></TransitionRestriction></TransitionRestrictions>";
        // AJdCheck, performed by writer, leads to AJdApprove or AJdReject by the amount
        // conditions, and both reach AJdDone, which joins them as XOR. The comparison signs are
        // escaped as &lt; and &gt; inside the XML.
        String xpdl = "<Package xmlns=\"http://www.wfmc.org/2002/XPDL1.0\" Id=\"AJd\"><WorkflowProcesses><WorkflowProcess Id=\"AJd\"><Activities>"
            + "<Activity Id=\"AJdCheck\"><Performer>writer</Performer>" + split + "</Activity>"
            + "<Activity Id=\"AJdApprove\"><Route/></Activity><Activity Id=\"AJdReject\"><Route/></Activity><Activity Id=\"AJdDone\"><Route/>"
            + "<TransitionRestrictions><TransitionRestriction><Join Type=\"XOR\"/></TransitionRestriction></TransitionRestrictions></Activity></Activities><Transitions>"
            + "<Transition Id=\"AJdT1\" From=\"AJdCheck\" To=\"AJdApprove\"><Condition>amount &lt;= 1000</Condition></Transition>"
            + "<Transition Id=\"AJdT2\" From=\"AJdCheck\" To=\"AJdReject\"><Condition>amount &gt; 1000</Condition></Transition>"
            + "<Transition Id=\"AJdT3\" From=\"AJdApprove\" To=\"AJdDone\"/><Transition Id=\"AJdT4\" From=\"AJdReject\" To=\"AJdDone\"/>"
            + "</Transitions></WorkflowProcess></WorkflowProcesses></Package>";
        // The manager's primary key is its id as a String, the form createProcessInstance takes.
        String mgr = (String) importArticle("AJd", xpdl, "AJdanna").getPrimaryKey();
        ProcessManager pm = home("processManagerHome", ProcessManagerHome.class).create();
        ActivityManager am = home("activityManagerHome", ActivityManagerHome.class).create();
        // One requester, AJdInit, serves both runs below.
        home("wfRequesterHome", WfRequesterHome.class).create("AJdInit");
        // Each run gives the amount, the branch that must be created and the branch that must not:
        // 300 satisfies amount <= 1000 and goes to AJdApprove, while 2500 satisfies amount > 1000
        // and goes to AJdReject.
        String[][] runs = {{"300", "AJdApprove", "AJdReject"}, {"2500", "AJdReject", "AJdApprove"}};
        String pi = null;
        for (String[] run : runs) {
            pi = pm.createProcessInstance(mgr, "AJdArticle", "AJdInit", true);
            assertTrue(pm.startProcessInstance(pi));
            // The amount attribute is added after the start but before the first activity
            // completes, so it exists when the split conditions are evaluated.
            assertTrue(pm.addProcessInstanceAttribute(pi, "amount", "Amount", false, "int", "rw", "AJdanna", run[0], 0, "amount"));
            // Completing the entry activity, looked up as START, triggers the split.
            assertTrue(am.completeActivityInstance(am.getActivityInstanceId(pi, "START")));
            // The branch not taken is never instantiated, so its id lookup gives null.
            assertNotNull(am.getActivityInstanceId(pi, run[1]));
            assertNull(am.getActivityInstanceId(pi, run[2]));
            // The Route activities pass on without further calls, so END and the process are both
            // closed.completed right after the split.
            assertEquals("closed.completed", am.getActivityInstanceState(am.getActivityInstanceId(pi, "END")));
            assertEquals("closed.completed", pm.getProcessInstanceState(pi));
        }
        // the conditions are written back with the transitions
        assertTrue(pm.getAllFollowingTransitions(pi, "START").toString().contains("<condition>amount &lt;= 1000</condition>"));
    }

    /** Each real tool of a work item gets its tool agent, also those made within the same millisecond (of 100, some are). */
    @Test
    public void eachRealToolOfAWorkItemGetsItsToolAgent() throws Exception {
        // The instance model is edited after import but before any process starts, so the started
        // process sees the added tool assignment.
        WfProcessMgr mgr = importArticle("AJe", exampleXpdl("AJe"), "AJeanna");
        ModelManager models = home("modelManagerHome", ModelManagerHome.class).create();
        String tool = "<RealTool Type=\"APPLICATION\" Category=\"EDIT\"/>";
        // Inserts, before the closing WorkflowInstance tag, a ToolAssignment giving the tool
        // editor 100 identical RealTool entries.
        models.setInstanceModel("AJeArticle", models.getInstanceModel("AJeArticle").replace("</WorkflowInstance>",
            "<ToolAssignment><Tool Id=\"editor\">" + tool.repeat(100) + "</Tool></ToolAssignment></WorkflowInstance>"));
        startProcess("AJe", mgr);
        WorkItemManager items = home("workItemManagerHome", WorkItemManagerHome.class).create();
        // Pulls the work item id out of the work list text: the greedy leading .* leaves the last
        // <Id> value, and since . does not match line breaks this expects the list on one line.
        String id = items.getWorkList("AJeanna").replaceAll(".*<Id>([^<]*)</Id>.*", "$1");
        // Starting the work item creates its tool agents; one per RealTool gives 100.
        assertTrue(items.startWorkItem(id));
        assertEquals(100, items.getWorkItemTools(id).getElementsByTagName("ToolAgent").getLength());
    }

    /** A transition name holding markup characters is exported as XML that the transition's XML constructor reads back. */
    @Test
    public void exportedTransitionReadsBackItsName() throws Exception {
        // Renames the transition written with escaped &, quotes and angle brackets, which the XPDL
        // parser reads as written & "read" <ok>.
        String xpdl = exampleXpdl("AJf").replace("Name=\"written\"", "Name=\"written &amp; &quot;read&quot; &lt;ok&gt;\"");
        String pi = startProcess("AJf", importArticle("AJf", xpdl, "AJfanna"));
        // The first transition following START, as the XML string the process manager exports.
        String transition = (String) home("processManagerHome", ProcessManagerHome.class).create()
            .getAllFollowingTransitions(pi, "START").iterator().next();
        // The Transition constructor must decode the escapes back to the plain name, so the export
        // has to escape the name again.
        assertEquals("written & \"read\" <ok>", new Transition(transition).getName());
    }
}
