/*
 * Exercises the model manager facade end to end: importing an XPDL example, listing and reading
 * process and activity models, and adding, changing, re-parenting and deleting process, activity
 * and instance models. Results are plain strings (OK, NOT_FOUND, ERREUR or a model's XML) and
 * collections of ids, compared exactly as returned. Each test uses its own id prefix (MJ1, MJ2,
 * MJ3), so the tests can share one deployed server. The last test checks what a forced delete does
 * to a running process, reading the activity's state straight from the database.
 */
package org.objectweb.cow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.Collection;

import org.junit.Test;
import org.objectweb.cow.facade.ModelManager;
import org.objectweb.cow.facade.ModelManagerHome;
import org.objectweb.cow.facade.ProcessManager;
import org.objectweb.cow.facade.ProcessManagerHome;
import org.objectweb.cow.facade.XPDLImporterHome;
import org.omg.WorkflowModel.WfProcessMgr;

public class ModelJobTest extends DeployedTestCase {

    /** Import, list and read back; add, change, re-parent and delete process, activity and instance models. */
    @Test
    public void job() throws Exception {
        // The second argument becomes the process model id that the later reads use.
        home("xpdlImporterHome", XPDLImporterHome.class).create().importXPDL(exampleXpdl("MJ1"), "MJ1Article");
        ModelManager m = home("modelManagerHome", ModelManagerHome.class).create();
        assertTrue(m.getAllProcessModelId().contains("MJ1Article"));
        assertTrue(m.getAllProcessModelIdWithoutAncestor().contains("MJ1Article"));
        // Reading a model returns its XML; the check looks for the Review activity's URL in it.
        assertTrue(m.getProcessModel("MJ1Article").contains("<URL>MJ1Review</URL>"));
        assertTrue(m.getAllActivityModelId().containsAll(Arrays.asList("MJ1Write", "MJ1Review", "MJ1Publish")));
        assertTrue(m.getActivityModel("MJ1Write").contains("<Performer Type=\"ROLE\">writer</Performer>"));

        // Arguments are id, XML, three text fields and the ancestor id; the returned value is the
        // id of the new model's WfProcessMgr, not the model id.
        String childMgr = m.addProcessModel("MJ1Child", "<Process Id=\"MJ1Child\"/>", "d", "c", "v", "MJ1Article");
        String grandMgr = m.addProcessModel("MJ1Grand", "<Process Id=\"MJ1Grand\"/>", "d", "c", "v", "MJ1Child");
        assertTrue(m.getAllWfProcessMgrId().containsAll(Arrays.asList(childMgr, grandMgr)));
        // Only direct descendants are listed: Grand hangs under Child, so Article's list is
        // exactly [MJ1Child].
        assertEquals("[MJ1Child]", m.getAllProcessModelIdWithAncestor("MJ1Article").toString());
        // The model keeps its id MJ1Child though its XML now names MJ1Child2; the id given to
        // setProcessModel, not the XML, is the key.
        assertEquals("OK", m.setProcessModel("MJ1Child", "<Process Id=\"MJ1Child2\"/>"));
        assertEquals("<Process Id=\"MJ1Child2\"/>", m.getProcessModel("MJ1Child"));
        // deleting the middle of Article <- Child <- Grand leaves Grand under Article
        assertEquals("OK", m.deleteForcedProcessModel("MJ1Child"));
        assertEquals("NOT_FOUND", m.getProcessModel("MJ1Child"));
        assertEquals("MJ1Article", m.getProcessModelAncestor("MJ1Grand"));
        // The forced delete also removes the process manager created together with the model.
        assertFalse(m.getAllWfProcessMgrId().contains(childMgr));

        // MJ1Write, from the imported example, is the ancestor; the three nulls leave the
        // remaining fields unset.
        String actMgr = m.addActivityModel("MJ1Act", "<Activity Id=\"MJ1Act\"/>", "MJ1Write", null, null, null);
        assertTrue(m.getAllWfActivityMgrId().contains(actMgr));
        // The model can also be read through the manager id returned when it was added.
        assertEquals("<Activity Id=\"MJ1Act\"/>", m.getActivityModelByIdWfActivityMgr(actMgr));
        assertEquals("[MJ1Act]", m.getAllActivityModelIdWithAncestor("MJ1Write").toString());
        assertEquals("MJ1Write", m.getActivityModelAncestor("MJ1Act"));
        assertEquals("OK", m.setActivityModel("MJ1Act", "<Activity Id=\"MJ1Act2\"/>"));
        assertEquals("<Activity Id=\"MJ1Act2\"/>", m.getActivityModel("MJ1Act"));
        assertEquals("OK", m.deleteForcedActivityModel("MJ1Act"));
        assertEquals("NOT_FOUND", m.getActivityModel("MJ1Act"));
        assertFalse(m.getAllWfActivityMgrId().contains(actMgr));

        // Adding an instance model returns its id, not OK.
        assertEquals("MJ1Inst", m.addInstanceModel("MJ1Inst", "<WorkflowInstance/>"));
        assertTrue(m.getAllInstanceModelIdWithoutAncestor().contains("MJ1Inst"));
        assertEquals("OK", m.setInstanceModel("MJ1Inst", "<WorkflowInstance Id=\"2\"/>"));
        assertEquals("<WorkflowInstance Id=\"2\"/>", m.getInstanceModel("MJ1Inst"));
        assertEquals("OK", m.deleteInstanceModel("MJ1Inst"));
        assertEquals("NOT_FOUND", m.getInstanceModel("MJ1Inst"));
    }

    /** Unknown ids give NOT_FOUND (null for an ancestor); a taken process model id is suffixed, a taken instance model id refused. */
    @Test
    public void unknownAndTakenIds() throws Exception {
        ModelManager m = home("modelManagerHome", ModelManagerHome.class).create();
        // Setting or deleting an id that was never added returns NOT_FOUND instead of throwing.
        assertEquals("NOT_FOUND", m.setProcessModel("MJ2none", "x"));
        assertEquals("NOT_FOUND", m.deleteForcedProcessModel("MJ2none"));
        assertNull(m.getProcessModelAncestor("MJ2none"));
        assertEquals("NOT_FOUND", m.setActivityModel("MJ2none", "x"));
        assertEquals("NOT_FOUND", m.deleteForcedActivityModel("MJ2none"));
        assertEquals("NOT_FOUND", m.deleteInstanceModel("MJ2none"));

        // An empty ancestor adds the model without a parent.
        m.addProcessModel("MJ2Taken", "<Process/>", "", "", "", "");
        m.addProcessModel("MJ2Taken", "<Process Id=\"second\"/>", "", "", "", "");
        // The second model's id is not returned, so it is searched for as MJ2Taken followed by
        // digits among all ids; if several match, the last one in iteration order wins.
        Collection ids = m.getAllProcessModelId();
        String suffixed = null;
        for (Object id : ids) {
            if (((String) id).matches("MJ2Taken\\d+")) suffixed = (String) id;
        }
        assertEquals("<Process Id=\"second\"/>", m.getProcessModel(suffixed));
        // The first model stays under the plain id.
        assertEquals("<Process/>", m.getProcessModel("MJ2Taken"));
        m.addInstanceModel("MJ2Inst", "<WorkflowInstance/>");
        // Unlike process models, a taken instance model id is refused with ERREUR.
        assertEquals("ERREUR", m.addInstanceModel("MJ2Inst", "<WorkflowInstance/>"));
    }

    /** Deleting an activity model in use terminates its running activity and disables the process's manager. */
    @Test
    public void deletingAnActivityModelInUse() throws Exception {
        WfProcessMgr mgr = importArticle("MJ3", exampleXpdl("MJ3"), "MJ3writer");
        // Starting the process creates the running MJ3Write activity that the delete below has to
        // deal with.
        String process = startProcess("MJ3", mgr);
        ModelManager m = home("modelManagerHome", ModelManagerHome.class).create();

        assertEquals("OK", m.deleteForcedActivityModel("MJ3Write"));
        // the activity can no longer be loaded without its model: its stored state is read
        try (Connection db = DriverManager.getConnection("jdbc:h2:mem:cow");
             PreparedStatement query = db.prepareStatement("SELECT _state FROM WfActivity WHERE WfProcess__idWfProcess = ?")) {
            query.setString(1, process);
            ResultSet row = query.executeQuery();
            // Only the first row is checked; the process is expected to have its one activity row.
            assertTrue(row.next());
            assertEquals("closed.terminated", row.getString(1));
        }
        ProcessManager pm = home("processManagerHome", ProcessManagerHome.class).create();
        // The disabled manager refuses new instances with an error string rather than an
        // exception.
        assertEquals("ERREUR WfProcessMgr disabled", pm.createProcessInstance((String) mgr.getPrimaryKey(), "MJ3q", "MJ3Init", true));
    }
}
