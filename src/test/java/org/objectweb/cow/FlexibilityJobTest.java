/*
 * Tests the flexibility manager against deployed beans. The first four tests start an Article
 * process instance through helpers and home lookups that this class inherits, change it with
 * FlexibilityManager calls that answer OK or ERREUR, and read the effects back through the model,
 * process, activity and work item managers. Each of those tests uses its own prefix, FJ1 to FJ4,
 * for models, users and ids, so their data stays apart on the shared server. The last test drives
 * the ModelManager2 lock directly, without the server.
 */
package org.objectweb.cow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.rmi.RemoteException;

import org.apache.axis.utils.XMLUtils;
import org.junit.Test;
import org.objectweb.cow.WorkflowModel.WfProcessHome;
import org.objectweb.cow.WorkflowModel.metamodel.ModelManager2;
import org.objectweb.cow.facade.ActivityManagerHome;
import org.objectweb.cow.facade.FlexibilityManager;
import org.objectweb.cow.facade.FlexibilityManagerHome;
import org.objectweb.cow.facade.ModelManager;
import org.objectweb.cow.facade.ModelManagerHome;
import org.objectweb.cow.facade.ProcessManager;
import org.objectweb.cow.facade.ProcessManagerHome;
import org.objectweb.cow.facade.ResourceManagerHome;
import org.objectweb.cow.facade.WorkItemManager;
import org.objectweb.cow.facade.WorkItemManagerHome;
import org.omg.WorkflowModel.WfProcessMgr;

public class FlexibilityJobTest extends DeployedTestCase {

    /**
     * Imports the example as model {@code p}Article (its Write activity model given alternative
     * deadlines when {@code adjusted}), with user {@code p}ann as the writer of instance model
     * {@code p}Article, and gives a started instance.
     */
    private static String runningInstance(String p, boolean adjusted) throws Exception {
        // Imports the model from the example XPDL built for the prefix and makes the prefixed ann
        // its writer; the returned manager is the one startProcess instantiates.
        WfProcessMgr mgr = importArticle(p, exampleXpdl(p), p + "ann");
        // Creates the prefixed bob, for example FJ1bob, whom the tests later add as a performer or
        // give work items.
        home("resourceManagerHome", ResourceManagerHome.class).create().createResource(p + "bob", "user", "bob");
        if (adjusted) {
            ModelManager mm = home("modelManagerHome", ModelManagerHome.class).create();
            // String.replace changes every occurrence. Each Performer gets an AdjustedTime end
            // deadline of 1000 placed in front of it, and each WorkItem gets an AdjustedTime start
            // deadline of 5000000 before its closing tag; the first test reads that 5000000 back
            // from bob's work list.
            mm.setActivityModel(p + "Write", mm.getActivityModel(p + "Write")
                .replace("<Performer", "<AdjustedTime><EndDeadLine Strategy=\"fast\">1000</EndDeadLine></AdjustedTime><Performer")
                .replace("</WorkItem>", "<AdjustedTime><StartDeadLine Strategy=\"fast\">5000000</StartDeadLine></AdjustedTime></WorkItem>"));
        }
        // Returns the id of the started process, used as the ProcessId in each modification below.
        return startProcess(p, mgr);
    }

    /**
     * Builds a model modification that adds the user as a real performer of the writer
     * participant; Key must match the process's instance model, or the manager refuses it.
     */
    private static String addRealPerformer(String key, String process, String user) {
        return "<ModelModification><Key>" + key + "</Key><ProcessId>" + process + "</ProcessId><Add><RealPerformer>"
            + "<ParticipantId>writer</ParticipantId><User>" + user + "</User></RealPerformer></Add></ModelModification>";
    }

    /** The job: a running instance and its model changed through the flexibility manager, read back. */
    @Test
    public void changesRunningInstanceItsModelAndStrategies() throws Exception {
        // The adjusted variant is needed here, because the same adjusted-time changes are refused
        // for the unadjusted FJ2 instance.
        String process = runningInstance("FJ1", true);
        FlexibilityManager fm = home("flexibilityManagerHome", FlexibilityManagerHome.class).create();
        ModelManager mm = home("modelManagerHome", ModelManagerHome.class).create();
        ProcessManager pm = home("processManagerHome", ProcessManagerHome.class).create();

        // One modification adds both the Extra activity and a transition from Review to Extra, so
        // all three checks below must hold together.
        assertEquals("OK", fm.modifyInstance("<InstanceModification><ProcessId>" + process + "</ProcessId><Add>"
            + "<ActivityAddition><ActivityLink><Id>FJ1Extra</Id><Name>Extra</Name><URL>FJ1Review</URL></ActivityLink></ActivityAddition>"
            + "<TransitionAddition><Transition id=\"FJ1T3\" from=\"FJ1Review\" to=\"FJ1Extra\" name=\"more\"/></TransitionAddition>"
            + "</Add></InstanceModification>"));
        // After this first change the instance runs on a derived process model whose name carries
        // one _M suffix.
        assertTrue(mm.getProcessModel("FJ1Article_M").contains("<Id>FJ1Extra</Id>"));
        assertTrue(pm.getAllActivities(process).toString().contains("<Id>FJ1Extra</Id>"));
        assertTrue(pm.getAllFollowingTransitions(process, "FJ1Review").toString().contains("id=\"FJ1T3\""));

        // write is the running START activity instance whose strategies the next four calls
        // change.
        String write = home("activityManagerHome", ActivityManagerHome.class).create().getActivityInstanceId(process, "START");
        assertEquals("OK", fm.changeActivityDeadLineStrategy(write, "FJ1ActDL"));
        assertEquals("OK", fm.changeActivityAdjustedTimeStrategy(write, "fast"));
        assertEquals("OK", fm.changeWorkItemDeadLineStrategy(write, "FJ1Write", "FJ1WiStart", "FJ1WiEnd"));
        assertEquals("OK", fm.changeWorkItemAdjustedTimeStrategy(write, "FJ1Write", "fast", null));
        // Each of the four activity changes is expected to add one _M suffix, so after four the
        // model is FJ1Write_M_M_M_M, and all five strategy values must appear in that single
        // model.
        String activityModel = mm.getActivityModel("FJ1Write_M_M_M_M");
        for (String value : new String[] {"Strategy=\"FJ1ActDL\"", "EndStrategy=\"fast\"", "Strategy=\"FJ1WiStart\"", "Strategy=\"FJ1WiEnd\"", "StartStrategy=\"fast\""}) {
            assertTrue(value, activityModel.contains(value));
        }
        // ann's work item of the running activity now starts by the adjusted deadline (less the time since it was made)
        String annWork = home("workItemManagerHome", WorkItemManagerHome.class).create().getWorkList("FJ1ann");
        assertFalse(annWork, annWork.contains("<StartDeadline>0<"));

        assertEquals("OK", fm.changeProcessDeadLineStrategy(process, "FJ1PrStart", "FJ1PrEnd"));
        assertEquals("OK", fm.changeProcessAdjustedTimeStrategy(process, "FJ1PrAdjStart", null));
        // Three process-level changes so far, the instance modification and two strategy calls,
        // give the expected manager name FJ1Article_M_M_M.
        WfProcessMgr manager = home("wfProcessHome", WfProcessHome.class).findByPrimaryKey(process).manager();
        assertEquals("FJ1Article_M_M_M", manager.name());
        for (String value : new String[] {"<Id>FJ1Extra</Id>", "Strategy=\"FJ1PrStart\"", "Strategy=\"FJ1PrEnd\"", "StartStrategy=\"FJ1PrAdjStart\""}) {
            assertTrue(value, manager.getModel().contains(value));
        }

        // a new real performer of the writer role: a new instance model, and a work item for bob made from the changed activity model
        assertEquals("OK", fm.modifyModel(addRealPerformer("FJ1Article", process, "FJ1bob")));
        // Once a performer is added, the instance model key must no longer be the original
        // FJ1Article.
        String instance = pm.getProcessInstanceInstance(process);
        assertNotEquals("FJ1Article", instance);
        assertTrue(mm.getInstanceModel(instance).contains("<RealPerformer>FJ1bob</RealPerformer>"));
        String bobWork = home("workItemManagerHome", WorkItemManagerHome.class).create().getWorkList("FJ1bob");
        // bob gets exactly one item, and it carries the 5000000 start deadline that
        // runningInstance wrote into the WorkItem's adjusted time.
        assertTrue(bobWork, bobWork.contains("<NBWorkItem>1</NBWorkItem>") && bobWork.contains("<StartDeadline>5000000</StartDeadline>"));
    }

    /** Unknown ids, a stale instance model key, a known performer, and a refused step that rolls back the rest. */
    @Test
    public void refusesWhatTheRulesForbid() throws Exception {
        String process = runningInstance("FJ2", false);
        FlexibilityManager fm = home("flexibilityManagerHome", FlexibilityManagerHome.class).create();
        ProcessManager pm = home("processManagerHome", ProcessManagerHome.class).create();

        // A process id that does not exist is refused outright.
        assertEquals("ERREUR", fm.modifyInstance("<InstanceModification><ProcessId>FJ2none</ProcessId></InstanceModification>"));
        // the added activity is taken back when removing the running START activity is refused
        assertEquals("ERREUR", fm.modifyInstance("<InstanceModification><ProcessId>" + process + "</ProcessId>"
            + "<Add><ActivityAddition><ActivityLink><Id>FJ2Extra</Id><URL>FJ2Review</URL></ActivityLink></ActivityAddition></Add>"
            + "<Remove><ActivityRemoval><ActivityId>START</ActivityId></ActivityRemoval></Remove></InstanceModification>"));
        // Extra must be absent, because the refused removal rolled back the addition made in the
        // same modification.
        assertFalse(pm.getAllActivities(process).toString().contains("FJ2Extra"));

        // A real performer cannot be added to an unknown process.
        assertEquals("ERREUR", fm.modifyModel(addRealPerformer("FJ2Article", "FJ2none", "FJ2bob")));
        // A key that is not the process's instance model key gets its own message instead of
        // ERREUR.
        assertEquals("Erreur correspondance Key-ProcessId", fm.modifyModel(addRealPerformer("FJ2other", process, "FJ2bob")));
        // ann is already the writer, so adding her again is refused.
        assertEquals("ERREUR", fm.modifyModel(addRealPerformer("FJ2Article", process, "FJ2ann")));

        String write = home("activityManagerHome", ActivityManagerHome.class).create().getActivityInstanceId(process, "START");
        // FJ2 was started without adjusted time, so the adjusted-time changes that succeeded for
        // FJ1 are refused here.
        assertEquals("ERREUR", fm.changeActivityAdjustedTimeStrategy(write, "fast"));
        assertEquals("ERREUR", fm.changeWorkItemAdjustedTimeStrategy(write, "FJ2Write", "fast", null));
        // Unknown activity and process ids are refused by the strategy changes too.
        assertEquals("ERREUR", fm.changeActivityDeadLineStrategy("FJ2none", "x"));
        assertEquals("ERREUR", fm.changeProcessDeadLineStrategy("FJ2none", "x", "y"));
    }

    /** New work items given to users in the running activity, by addNewWorkItem2Activity and by WorkItemAddition, then removed by their ids; an id no task has is refused. */
    @Test
    public void addsAndRemovesWorkItemsOfRunningInstance() throws Exception {
        String process = runningInstance("FJ3", false);
        FlexibilityManager fm = home("flexibilityManagerHome", FlexibilityManagerHome.class).create();
        WorkItemManager items = home("workItemManagerHome", WorkItemManagerHome.class).create();
        String write = home("activityManagerHome", ActivityManagerHome.class).create().getActivityInstanceId(process, "START");

        // The return value is not checked; the work list assertions below confirm the new item.
        fm.addNewWorkItem2Activity(write, "FJ3bob", "<WorkItem><Id>FJ3Extra</Id><Name>Extra</Name><Description>more</Description><MinTime>7</MinTime></WorkItem>");
        String bobWork = items.getWorkList("FJ3bob");
        assertTrue(bobWork, bobWork.contains("<Name>Extra</Name><Description>more</Description>") && bobWork.contains("<MinTime>7</MinTime>"));
        // XMLUtils.ElementToString turns the returned DOM element into text so it can be searched.
        assertTrue(XMLUtils.ElementToString(items.getWorkItemListByActivityInstance(write)).contains("<Name>Extra</Name>"));

        // %s takes the work item id of each removal.
        String remove = "<InstanceModification><ProcessId>" + process + "</ProcessId><Remove><WorkItemRemoval><WorkItemId>%s</WorkItemId></WorkItemRemoval></Remove></InstanceModification>";
        assertEquals("ERREUR", fm.modifyInstance(String.format(remove, "FJ3none")));
        assertEquals("OK", fm.modifyInstance(String.format(remove, "FJ3Extra")));
        String activityWork = XMLUtils.ElementToString(items.getWorkItemListByActivityInstance(write));
        // Adding Extra made two items; removing it leaves one. The tag is NbWorkItem here, unlike
        // NBWorkItem in getWorkList output.
        assertTrue(activityWork, !activityWork.contains("<Name>Extra</Name>") && activityWork.contains("<NbWorkItem>1</NbWorkItem>"));

        // a work item added by WorkItemAddition, for the writer role (ann) and for bob, is removed by its id too
        assertEquals("OK", fm.modifyInstance("<InstanceModification><ProcessId>" + process + "</ProcessId><Add><WorkItemAddition><ActivityId>START</ActivityId>"
            + "<WorkItem><Id>FJ3Added</Id><Name>Added</Name><Performer>writer</Performer><Performer Type=\"HUMAN\">FJ3bob</Performer></WorkItem></WorkItemAddition></Add></InstanceModification>"));
        // One existing item plus two added under FJ3Added, one for the writer role and one for
        // bob, gives 3.
        assertTrue(XMLUtils.ElementToString(items.getWorkItemListByActivityInstance(write)).contains("<NbWorkItem>3</NbWorkItem>"));
        assertEquals("OK", fm.modifyInstance(String.format(remove, "FJ3Added")));
        activityWork = XMLUtils.ElementToString(items.getWorkItemListByActivityInstance(write));
        // Removing by the id FJ3Added takes away both items made under it, which leaves 1.
        assertTrue(activityWork, !activityWork.contains("<Name>Added</Name>") && activityWork.contains("<NbWorkItem>1</NbWorkItem>"));
    }

    /** A work item for an activity the instance lacks, and a step that throws: refused, nothing kept, and the instance open to the next change. */
    @Test(timeout = 60000)
    public void failedModificationsLeaveTheInstanceAsItWas() throws Exception {
        String process = runningInstance("FJ4", false);
        FlexibilityManager fm = home("flexibilityManagerHome", FlexibilityManagerHome.class).create();
        ProcessManager pm = home("processManagerHome", ProcessManagerHome.class).create();
        String add = "<InstanceModification><ProcessId>" + process + "</ProcessId><Add>%s</Add></InstanceModification>";

        assertEquals("ERREUR", fm.modifyInstance(String.format(add, "<WorkItemAddition><ActivityId>FJ4none</ActivityId>"
            + "<WorkItem><Id>FJ4Added</Id><Name>Added</Name><Performer Type=\"HUMAN\">FJ4bob</Performer></WorkItem></WorkItemAddition>")));
        // bob must have no work items, showing nothing of the refused addition was kept.
        assertTrue(home("workItemManagerHome", WorkItemManagerHome.class).create().getWorkList("FJ4bob").contains("<NBWorkItem>0</NBWorkItem>"));
        // The checks after this call decide the test; a RemoteException from the call is tolerated
        // and ignored.
        try {
            // a transition without its ends makes the step throw
            fm.modifyInstance(String.format(add, "<TransitionAddition><Transition id=\"FJ4T9\"/></TransitionAddition>"));
        } catch (RemoteException thrown) {
        }
        // START still has a single following transition, so the incomplete transition was not
        // kept.
        assertEquals(1, pm.getAllFollowingTransitions(process, "START").size());
        // A later change succeeds, showing the failed ones left the instance open to modification;
        // the timeout stops the test if the instance stays locked.
        assertEquals("OK", fm.modifyInstance(String.format(add, "<ActivityAddition><ActivityLink><Id>FJ4Extra</Id><URL>FJ4Review</URL></ActivityLink></ActivityAddition>")));
    }

    /** The instance lock that modifyInstance takes: a thread waiting for it takes it once it is released. */
    @Test(timeout = 60000)
    public void aReleasedInstanceLockGoesToTheWaitingThread() throws Exception {
        // A ModelManager2 built from a bare process element, used here only for its lock.
        ModelManager2 model = new ModelManager2("<Process/>");
        model.modelManager_lock();
        // The second thread calls lock while the main thread holds it, so it is expected to wait.
        Thread waiting = new Thread(model::modelManager_lock);
        waiting.start();
        // Half a second for the waiting thread to reach its lock call; the test still passes if it
        // gets there later, because join waits up to ten seconds.
        Thread.sleep(500);
        assertTrue(model.modelManager_unlock());
        waiting.join(10000);
        // The thread has ended only if its lock call returned, which means it took the released
        // lock.
        assertFalse(waiting.isAlive());
        // The lock now held by the finished thread is released from the main thread, and unlock is
        // expected to succeed.
        assertTrue(model.modelManager_unlock());
    }
}
