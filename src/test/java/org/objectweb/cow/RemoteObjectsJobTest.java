/*
 * Works through the OMG WorkflowModel interfaces as remote EJB objects, without the string
 * facades. A process manager imported from XPDL creates processes for a requester, resources list
 * their work items as assignments, and audits come back through history iterators and sequences.
 * Failures are thrown as exceptions here, such as AlreadyRunning, NotEnabled, and BaseException at
 * the end of an iterator. A handle gives back the same remote object, and a session removed by its
 * handle leaves the server able to serve new sessions.
 */
package org.objectweb.cow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import javax.ejb.Handle;
import javax.rmi.PortableRemoteObject;

import org.junit.Test;
import org.objectweb.cow.WorkflowModel.WfCreateActivityEventAuditHome;
import org.objectweb.cow.WorkflowModel.WfEventAuditIteratorHome;
import org.objectweb.cow.WorkflowModel.WfRequesterHome;
import org.objectweb.cow.WorkflowModel.WfResourceHome;
import org.objectweb.cow.facade.ProcessManagerHome;
import org.omg.WfBase.BaseException;
import org.omg.WorkflowModel.AlreadyRunning;
import org.omg.WorkflowModel.NotEnabled;
import org.omg.WorkflowModel.WfActivity;
import org.omg.WorkflowModel.WfActivityIterator;
import org.omg.WorkflowModel.WfAssignment;
import org.omg.WorkflowModel.WfAssignmentIterator;
import org.omg.WorkflowModel.WfCreateActivityEventAudit;
import org.omg.WorkflowModel.WfEventAudit;
import org.omg.WorkflowModel.WfEventAuditIterator;
import org.omg.WorkflowModel.WfExecutionObject;
import org.omg.WorkflowModel.WfStateEventAudit;
import org.omg.WorkflowModel.WfProcess;
import org.omg.WorkflowModel.WfProcessMgr;
import org.omg.WorkflowModel.WfResource;
import org.omg.WorkflowModel.process_mgr_stateType;

public class RemoteObjectsJobTest extends DeployedTestCase {

    /** A client creates, starts and walks a process through the remote workflow objects. */
    @Test
    public void job() throws Exception {
        WfProcessMgr mgr = importArticle("ROJ", exampleXpdl("ROJ"), "rojAnna");
        // The resource named at import is found by its key, so it exists after the import.
        WfResource anna = home("wfResourceHome", WfResourceHome.class).findByPrimaryKey("rojAnna");
        WfProcess process = mgr.create_process(home("wfRequesterHome", WfRequesterHome.class).create("rojReq"), "ROJArticle", true);
        assertEquals("open.not_running.not_started", process.state());
        process.start();
        assertEquals("open.running", process.state());

        // how_many_step counts the process's activities, and asking the iterator for that many
        // returns all of them.
        long n = process.how_many_step();
        assertTrue(n > 0);
        WfActivityIterator steps = process.get_iterator_step();
        assertEquals(n, steps.get_next_n_sequence(n).length);

        // Once the process starts, the user holds exactly one work item, which is its first
        // assignment.
        assertEquals(1, anna.how_many_work_item());
        WfAssignmentIterator items = anna.get_iterator_work_item();
        WfAssignment item = items.get_next_object();
        // isIdentical compares the remote objects' identity, not their keys.
        assertTrue(item.assignee().isIdentical(anna));
        WfActivity activity = item.activity();
        assertTrue(process.is_member_of_step(activity));
        assertEquals(activity.how_many_assignment(), activity.get_iterator_assignment().how_many());
        WfResource carl = home("wfResourceHome", WfResourceHome.class).create("rojCarl", "USER", "Carl");
        item.set_assignee(carl); // writes a WfAssignmentEventAudit
        assertTrue(item.assignee().isIdentical(carl));
        // After the assignee changes, the item leaves the first user's work list.
        assertEquals(0, anna.how_many_work_item());

        // Scans every create-activity audit for the one that matches both this process and this
        // activity. If several match, the last one found is kept, and if none match, the key stays
        // null.
        String auditKey = null;
        for (Object o : home("wfCreateActivityEventAuditHome", WfCreateActivityEventAuditHome.class).findAll()) {
            WfCreateActivityEventAudit audit = (WfCreateActivityEventAudit) o;
            if (audit.process_key().equals(process.key()) && audit.activity_key().equals(activity.key())) {
                auditKey = (String) audit.getPrimaryKey();
            }
        }
        // The filter names an audit type and a key, and the second argument is passed as null.
        WfEventAuditIterator history = activity.get_iterator_history("WfCreateActivityEventAudit = " + auditKey, null);
        assertEquals(1, history.how_many());
        WfEventAudit created = history.get_next_object();
        assertEquals(activity.key(), created.activity_key());
        assertEquals("CreateActivity", created.event_type());
        assertEquals(process.key(), created.process_key());
        // Reading past the single record throws BaseException, which ends the list.
        try {
            history.get_next_object();
            fail();
        } catch (BaseException endOfList) {
        }

        Handle handle = process.getHandle();
        // The object from the handle is narrowed to WfProcess, the cast that RMI-IIOP stubs need.
        WfProcess again = (WfProcess) PortableRemoteObject.narrow(handle.getEJBObject(), WfProcess.class);
        assertTrue(again.isIdentical(process));
        assertEquals(process.key(), again.key());

        try {
            // The process is running, so starting it again throws AlreadyRunning.
            again.start();
            fail();
        } catch (AlreadyRunning expected) {
        }
    }

    /** A process and its first activity list the records written for them, oldest first, each giving its source. */
    @Test
    public void history() throws Exception {
        // Start, suspend and resume add three state records to the process after its creation
        // record.
        WfProcess process = importArticle("ROH", exampleXpdl("ROH"), "rohAnna").create_process(home("wfRequesterHome", WfRequesterHome.class).create("rohReq"), "ROHArticle", true);
        process.start();
        process.suspend();
        process.resume();
        // The activity is reached through the first work item of the user named at import.
        WfActivity activity = home("wfResourceHome", WfResourceHome.class).findByPrimaryKey("rohAnna").get_iterator_work_item().get_next_object().activity();
        String states = "";
        for (WfExecutionObject source : new WfExecutionObject[] {process, activity}) {
            // Asking for how_many_history records fetches the whole history at once.
            WfEventAudit[] records = source.get_sequence_history(source.how_many_history());
            for (int i = 0; i < records.length; i++) {
                assertTrue(records[i].source().isIdentical(source));
                assertTrue(i == 0 || records[i - 1].time_stamp().time <= records[i].time_stamp().time);
                // The first record is a creation and gets no state. Every later record is cast to
                // WfStateEventAudit, so any other kind of record would make the test throw.
                states += " " + records[i].event_type() + (i == 0 ? "" : "/" + ((WfStateEventAudit) records[i]).new_state());
            }
        }
        // The process's four records must appear in this exact order, followed by the activity's
        // CreateActivity and at least one state change of any state. The collected string is the
        // failure message.
        assertTrue(states, states.matches(" CreateProcess processStateChanged/open.running processStateChanged/open.not_running.suspended"
                + " processStateChanged/open.running CreateActivity( activityStateChanged/\\S+)+"));
    }

    /** An unknown audit key gives an empty history; a disabled manager refuses new processes. */
    @Test
    public void unknownAuditAndDisabledManager() throws Exception {
        // The iterator is created straight from its home with a filter whose key matches no audit.
        WfEventAuditIterator none = home("wfEventAuditIteratorHome", WfEventAuditIteratorHome.class).create("WfStateEventAudit = rojNone");
        assertEquals(0, none.how_many());

        WfProcessMgr mgr = importArticle("ROJOff", exampleXpdl("ROJOff"), "rojBob");
        mgr.set_process_mgr_state(process_mgr_stateType.disabled);
        try {
            mgr.create_process(home("wfRequesterHome", WfRequesterHome.class).create("rojOffReq"), "ROJOffArticle", true);
            fail();
        } catch (NotEnabled expected) {
        }
        // The refused create leaves the disabled manager with no process.
        assertEquals(0, mgr.how_many_process());
    }

    /** A session object removed by its handle through its home: the call returns, and the server serves the next one. */
    @Test(timeout = 60000)
    public void sessionObjectRemovedThroughItsHome() throws Exception {
        ProcessManagerHome managers = home("processManagerHome", ProcessManagerHome.class);
        // Removing the session by its handle through the home must return; the timeout fails the
        // test if it hangs.
        managers.remove(managers.create().getHandle());
        // A new session still answers, giving Erreur for an unknown instance.
        assertEquals("Erreur", managers.create().getProcessInstanceInstance("none"));
    }
}
