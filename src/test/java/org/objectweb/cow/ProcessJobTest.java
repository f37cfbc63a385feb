/*
 * Drives the ProcessManager session facade against a deployed workflow server, checking the
 * strings, booleans and numbers it answers. Each test imports an article model from an example
 * XPDL under its own prefix, creates the requesters it names, then creates process instances and
 * moves them through dotted states such as open.running and closed.terminated. Failures are not
 * thrown: the facade answers ERREUR, Erreur, false, -1 or null, and the tests pin down which
 * answer each call gives. Each test uses its own prefix for model, process and user keys, so no
 * test relies on keys another one made.
 */
package org.objectweb.cow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.junit.Test;
import org.objectweb.cow.WorkflowModel.WfRequesterHome;
import org.objectweb.cow.facade.ActivityManager;
import org.objectweb.cow.facade.ActivityManagerHome;
import org.objectweb.cow.facade.ProcessManager;
import org.objectweb.cow.facade.ProcessManagerHome;
import org.omg.WorkflowModel.WfProcess;
import org.omg.WorkflowModel.WfProcessMgr;

/** Process instances run through ProcessManager, on a model imported from XPDL. */
public class ProcessJobTest extends DeployedTestCase {

    /** No facade creates a user requester: the test creates it through the deployed bean. */
    private static void requester(String key) throws Exception {
        // Looks up the requester home by its name and creates a requester under the given key. A
        // user must exist this way before it is named as an initiator: unknownIds shows that an
        // unknown one gives ERREUR wfRequester.
        home("wfRequesterHome", WfRequesterHome.class).create(key);
    }

    private static ProcessManager manager() throws Exception {
        // Each call creates a new session object, and each test creates one and reuses it for all
        // its calls.
        return home("processManagerHome", ProcessManagerHome.class).create();
    }

    /**
     * Maps a facade collection of WfProcess objects to their primary keys, so they can be compared
     * with the string ids that the other facade calls return. Every element must be a WfProcess,
     * or the cast throws ClassCastException.
     */
    private static List<Object> keys(Collection processes) throws Exception {
        List<Object> keys = new ArrayList<Object>();
        for (Object p : processes) {
            keys.add(((WfProcess) p).getPrimaryKey());
        }
        return keys;
    }

    /** The job: create, run, read and change, list, inspect and delete an instance. */
    @Test
    public void runsAProcessInstance() throws Exception {
        // the instance model PJaArticle names who plays the role "writer" of the Write activity
        String mgr = (String) importArticle("PJa", exampleXpdl("PJa"), "pjAnn").getPrimaryKey();
        // pjAnn is needed as the initiator of the new instance, and pjBob as the new initiator set
        // further down.
        requester("pjAnn");
        requester("pjBob");
        ProcessManager pm = manager();
        // the last argument is passed on as the root flag: the instance is a root, not yet started
        String p = pm.createProcessInstance(mgr, "PJaArticle", "pjAnn", true);
        // A new instance is open but not started until startProcessInstance is called.
        assertEquals("open.not_running.not_started", pm.getProcessInstanceState(p));
        // Because the root flag is true, the instance is listed both by id and as an object among
        // the roots, as well as among all instances.
        assertTrue(pm.getProcessInstanceRootId().contains(p));
        assertTrue(keys(pm.getProcessInstanceRoot()).contains(p));
        assertTrue(keys(pm.getAllProcessInstance()).contains(p));

        // Start, suspend and resume each return true and move the state, so the resume brings the
        // instance back to open.running.
        assertTrue(pm.startProcessInstance(p));
        assertEquals("open.running", pm.getProcessInstanceState(p));
        assertTrue(pm.suspendProcessInstance(p));
        assertEquals("open.not_running.suspended", pm.getProcessInstanceState(p));
        assertTrue(pm.resumeProcessInstance(p));
        assertEquals("open.running", pm.getProcessInstanceState(p));

        // getProcessInstanceInstance gives the instance model name passed at creation, while
        // getProcessInstanceName gives the process name the model holds.
        assertEquals("PJaArticle", pm.getProcessInstanceInstance(p));
        assertEquals("Write an article", pm.getProcessInstanceName(p));
        // The setter takes the current name as its first value and the new one second; with a
        // wrong old name it answers false, as refusesWhatTheRulesDoNotAllow shows.
        assertTrue(pm.setProcessInstanceName(p, "Write an article", "pjName"));
        assertTrue(pm.setProcessInstanceDescription(p, "pjDesc"));
        // The old priority is read first, so the value passed matches the stored one; the new
        // priority 4 is then read back.
        assertTrue(pm.setProcessInstancePriority(p, pm.getProcessInstancePriority(p), (short) 4));
        assertEquals(4, pm.getProcessInstancePriority(p));
        // The information XML gives name, description and state in this order, reflecting both
        // setters above.
        assertTrue(pm.getProcessInstanceInformations(p).contains(
            "<Name>pjName</Name><Description>pjDesc</Description><State>open.running</State>"));
        // The initiator changes from pjAnn to pjBob only because pjAnn is the current one and
        // pjBob is a known requester.
        assertTrue(pm.setProcessInstanceInitiator(p, "pjAnn", "pjBob"));
        assertEquals("pjBob", pm.getProcessInstanceInitiator(p));
        assertEquals(p, pm.getProcessInstanceIDListByInitiator("pjBob").get(0));
        // The list for pjBob counts one process, and that process's id is its first entry.
        assertTrue(pm.getProcessInstanceListByInitiator("pjBob").contains("<NbProcess>1</NbProcess><ProcessInstance><Id>" + p));

        // The int attribute is given its value as the string "5"; the String attribute gets "hi".
        assertTrue(pm.addProcessInstanceAttribute(p, "pjCount", "count", false, "int", "rw", "pjAnn", "5", 0, "a count"));
        assertTrue(pm.addProcessInstanceAttribute(p, "pjNote", "note", false, "String", "rw", "pjAnn", (Object) "hi", 0, "a note"));
        assertTrue(pm.changeProcessInstanceAttributeValue(p, "pjCount", "7"));
        // The change from 5 to 7 shows in the attribute XML, which keeps the int data type.
        assertTrue(pm.getProcessInstanceAttributeById(p, "pjCount").contains("<DataType>int</DataType><Value>7</Value>"));
        String list = pm.getProcessInstanceAttributeList(p);
        // Both added attributes are counted, and the String one keeps its value.
        assertTrue(list.contains("<NBAttribute>2</NBAttribute>") && list.contains("<Value>hi</Value>"));

        // the model's first activity is named START, the last END
        assertTrue(pm.getStartActivity(p).contains("<Id>START</Id><Name>Write the article</Name>"));
        // The model has three activities: START, PJaReview and END.
        assertEquals(3, pm.getAllActivities(p).size());
        // The first transition leaving START, in its string form, leads to PJaReview.
        assertTrue(pm.getAllFollowingTransitions(p, "START").iterator().next().toString().contains("to=\"PJaReview\""));
        assertTrue(pm.searchActivity(p, "PJaReview").contains("<Name>Review the article</Name>"));
        // The answer for START holds two entries: a kind label, here WorkItem, followed by the
        // work item's description. It is copied into a list so the entries can be read by index.
        List work = new ArrayList(pm.getSubProcessOrWorkItem(p, "START"));
        assertEquals(2, work.size());
        assertEquals("WorkItem", work.get(0));
        assertTrue(work.get(1).toString().contains("<Name>Write the article</Name>"));

        // Terminating closes the instance, and the instance stays readable until it is deleted.
        assertTrue(pm.terminateProcessInstance(p));
        assertEquals("closed.terminated", pm.getProcessInstanceState(p));
        // only a completed instance is deleted; the forced delete removes it with its activities
        assertFalse(pm.deleteProcessInstance(p));
        assertTrue(pm.deleteForcedProcessInstance(p));
        // Once the instance is gone, the state lookup gives ERREUR, the answer for an unknown id,
        // and the instance is no longer among the roots.
        assertEquals("ERREUR", pm.getProcessInstanceState(p));
        assertFalse(pm.getProcessInstanceRootId().contains(p));
    }

    /** Unknown requester, model and process ids give the failure answers of the code. */
    @Test
    public void unknownIds() throws Exception {
        // Only pjCid is made a requester, so pjNobody stays unknown.
        String mgr = (String) importArticle("PJb", exampleXpdl("PJb"), "pjCid").getPrimaryKey();
        requester("pjCid");
        ProcessManager pm = manager();
        // Each create call keeps one argument valid, so the answer names the one unknown part: the
        // requester here, the model on the next line.
        assertEquals("ERREUR wfRequester", pm.createProcessInstance(mgr, "pjCtxB", "pjNobody", true));
        assertEquals("ERREUR wfProcessMgr", pm.createProcessInstance("pjNoModel", "pjCtxB", "pjCid", true));
        // An unknown initiator gives null, while a known one with no process gives an empty list.
        assertNull(pm.getProcessInstanceIDListByInitiator("pjNobody"));
        assertEquals(0, pm.getProcessInstanceIDListByInitiator("pjCid").size());

        // No process has this id, so every call below gets its failure answer: false for actions,
        // ERREUR for the initiator, -1 for the priority and null for the XML reads.
        String none = "pjNoProcess";
        assertFalse(pm.startProcessInstance(none));
        assertFalse(pm.abortProcessInstance(none));
        assertEquals("ERREUR", pm.getProcessInstanceInitiator(none));
        assertEquals(-1, pm.getProcessInstancePriority(none));
        assertNull(pm.getStartActivity(none));
        assertNull(pm.getProcessInstanceAttributeById(none, "x"));
        assertFalse(pm.changeProcessInstanceAttributeValue(none, "x", "1"));
        assertFalse(pm.deleteForcedProcessInstance(none));
        // after a known process, an unknown id reports nothing of it; an unknown initiator has no process
        String known = pm.createProcessInstance(mgr, "PJbArticle", "pjCid", true);
        assertEquals("PJbArticle", pm.getProcessInstanceInstance(known));
        // The unknown id gives Erreur, written in a different case from the ERREUR that the other
        // getters answer.
        assertEquals("Erreur", pm.getProcessInstanceInstance(none));
        assertFalse(pm.getProcessInstanceInformations(none).contains("<Name>"));
        assertTrue(pm.getProcessInstanceListByInitiator("pjNobody").contains("<NbProcess>0</NbProcess></ProcessInstanceList>"));
    }

    /** State changes the state does not allow, and the compare-and-set rules of the setters. */
    @Test
    public void refusesWhatTheRulesDoNotAllow() throws Exception {
        String mgr = (String) importArticle("PJc", exampleXpdl("PJc"), "pjDan").getPrimaryKey();
        requester("pjDan");
        ProcessManager pm = manager();
        // With the root flag false, the new instance is not among the roots.
        String p = pm.createProcessInstance(mgr, "pjCtxC", "pjDan", false);
        assertFalse(pm.getProcessInstanceRootId().contains(p));
        // A not-started instance cannot be suspended, resumed or terminated; it can only be
        // started, and only once.
        assertFalse(pm.suspendProcessInstance(p));
        assertFalse(pm.resumeProcessInstance(p));
        assertFalse(pm.terminateProcessInstance(p));
        assertTrue(pm.startProcessInstance(p));
        assertFalse(pm.startProcessInstance(p));
        assertFalse(pm.resumeProcessInstance(p));
        // A running instance can be aborted, but a closed one cannot be aborted again.
        assertTrue(pm.abortProcessInstance(p));
        assertEquals("closed.aborted", pm.getProcessInstanceState(p));
        assertFalse(pm.abortProcessInstance(p));

        // On the aborted instance, a set of the name with a wrong old name is refused, and so are
        // both priority changes.
        assertFalse(pm.setProcessInstanceName(p, "not the name", "x"));
        assertFalse(pm.setProcessInstancePriority(p, (short) 2, (short) 4));
        assertFalse(pm.setProcessInstancePriority(p, pm.getProcessInstancePriority(p), (short) 6));
        // a wrong old initiator and an unknown new one are refused
        assertFalse(pm.setProcessInstanceInitiator(p, "pjOther", "pjDan"));
        assertFalse(pm.setProcessInstanceInitiator(p, "pjDan", "pjNobody"));
        // After both refusals, the initiator is still the one given at creation.
        assertEquals("pjDan", pm.getProcessInstanceInitiator(p));
        // Both the add of a date-typed attribute and the later change of its value are refused on
        // this instance.
        assertFalse(pm.addProcessInstanceAttribute(p, "pjD", "d", false, "date", "rw", "pjDan", "x", 0, ""));
        assertFalse(pm.changeProcessInstanceAttributeValue(p, "pjD", "1"));
    }

    /** With START completed, the process's changes reach its running activity, the closed one is left. */
    @Test
    public void changesAnInstanceWithAClosedActivity() throws Exception {
        WfProcessMgr mgr = importArticle("PJs", exampleXpdl("PJs"), "pjSue");
        ProcessManager pm = manager();
        ActivityManager am = home("activityManagerHome", ActivityManagerHome.class).create();
        // Two instances of one manager: p is started by the helper, and q through the facade.
        String p = startProcess("PJs", mgr);
        String q = pm.createProcessInstance((String) mgr.getPrimaryKey(), "PJsArticle", "PJsInit", true);
        assertTrue(pm.startProcessInstance(q));
        String[] review = new String[2];
        // Completes START in each instance and records that instance's PJsReview activity id, so
        // review[0] belongs to p and review[1] belongs to q.
        for (int i = 0; i < 2; i++) {
            String pi = i == 0 ? p : q;
            assertTrue(am.completeActivityInstance(am.getActivityInstanceId(pi, "START")));
            review[i] = am.getActivityInstanceId(pi, "PJsReview");
        }
        // Suspending and resuming p also suspends and resumes its running review activity.
        assertTrue(pm.suspendProcessInstance(p));
        assertEquals("open.not_running.suspended", pm.getProcessInstanceState(p));
        assertEquals("open.not_running.suspended", am.getActivityInstanceState(review[0]));
        assertTrue(pm.resumeProcessInstance(p));
        assertEquals("open.running", pm.getProcessInstanceState(p));
        assertEquals("open.running", am.getActivityInstanceState(review[0]));
        assertTrue(pm.terminateProcessInstance(p));
        assertEquals("closed.terminated", am.getActivityInstanceState(review[0]));
        // The abort of q reaches its review activity in the same way that the terminate of p does.
        assertTrue(pm.abortProcessInstance(q));
        assertEquals("closed.aborted", pm.getProcessInstanceState(q));
        assertEquals("closed.aborted", am.getActivityInstanceState(review[1]));
    }

    /** A suspended process is suspended and resumed once only, and its suspended time stays out of its duration. */
    @Test
    public void suspendedTimeIsNotRunningTime() throws Exception {
        String p = startProcess("PJt", importArticle("PJt", exampleXpdl("PJt"), "pjTom"));
        ProcessManager pm = manager();
        assertTrue(pm.suspendProcessInstance(p));
        // A second suspend, like a second resume, is refused while the instance is already in that
        // state.
        assertFalse(pm.suspendProcessInstance(p));
        assertTrue(pm.resumeProcessInstance(p));
        assertFalse(pm.resumeProcessInstance(p));
        assertTrue(pm.suspendProcessInstance(p));
        // Reads the duration stored for the instance while it is suspended, for example d.
        long suspended = storedDuration("WfProcess", p);
        Thread.sleep(300);
        // Terminating from the suspended state after the 300 ms wait must still leave d, so the
        // wait counts as suspended time and not as running time.
        assertTrue(pm.terminateProcessInstance(p));
        assertEquals(suspended, storedDuration("WfProcess", p));
    }
}
