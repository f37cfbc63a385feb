/*
 * Starts the server twice on one H2 file in a temporary folder. The first run imports an example
 * model, creates a requester and starts a process through local homes; the second run looks them
 * up again. The checks cover the stored model XML, the link from manager to model, and the
 * manager's process list, whose single entry must carry the key noted before the restart.
 */
package org.objectweb.cow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Properties;

import javax.naming.InitialContext;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.objectweb.cow.WorkflowModel.WfProcessLocal;
import org.objectweb.cow.WorkflowModel.WfProcessMgrLocal;
import org.objectweb.cow.WorkflowModel.WfProcessMgrLocalHome;
import org.objectweb.cow.WorkflowModel.WfProcessModelLocalHome;
import org.objectweb.cow.WorkflowModel.WfRequesterLocal;
import org.objectweb.cow.WorkflowModel.WfRequesterLocalHome;
import org.objectweb.cow.facade.XPDLImporter;
import org.objectweb.cow.facade.XPDLImporterHome;
import org.objectweb.jonas_ejb.svc.Server;

/**
 * Entities created through the local homes, and the relations between them, are found again
 * after the server restarts on the same file database.
 */
public class PersistenceTest {

    /**
     * A fresh folder for each test, removed afterwards, so no data from an earlier run is found.
     */
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    private Server start() throws Exception {
        Properties settings = new Properties();
        // File-based H2 URL under that folder; both calls to start build the same URL, which is
        // what lets the second server see the first one's data.
        settings.setProperty("cow.jdbc.url", "jdbc:h2:" + new File(dir.getRoot(), "cow").getAbsolutePath());
        settings.setProperty("cow.rmi.port", "0");
        settings.setProperty("cow.jnp.port", "0");
        settings.setProperty("cow.jms.url", "vm://persistence");
        return Server.start(settings);
    }

    @Test
    public void entitiesAndRelationsOutliveARestart() throws Exception {
        Server server = start();
        InitialContext naming = new InitialContext();
        ((XPDLImporterHome) naming.lookup("xpdlImporterHome")).create()
                .importXPDL(DeployedTestCase.exampleXpdl("PT"), "PTArticle");
        WfRequesterLocal requester = ((WfRequesterLocalHome) naming.lookup("wfRequesterHome_L")).create("PTalice");
        WfProcessMgrLocalHome managers = (WfProcessMgrLocalHome) naming.lookup("wfProcessMgrHome_L");
        // Takes the first manager named PTArticle; the import is expected to have made exactly
        // one.
        WfProcessMgrLocal manager = (WfProcessMgrLocal) managers.findByName("PTArticle").iterator().next();
        // The process key is kept to compare against the process found after the restart.
        String process = (String) manager.create_process(requester, null, true).getPrimaryKey();
        server.stop();

        // A new naming context and new home lookups are taken after the restart; the homes from
        // before it are not reused.
        server = start();
        naming = new InitialContext();
        managers = (WfProcessMgrLocalHome) naming.lookup("wfProcessMgrHome_L");
        WfProcessModelLocalHome models = (WfProcessModelLocalHome) naming.lookup("wfProcessModelHome_L");
        assertTrue(models.findByPrimaryKey("PTArticle").getModel().contains("<URL>PTReview</URL>"));
        manager = (WfProcessMgrLocal) managers.findByName("PTArticle").iterator().next();
        assertEquals("PTArticle", manager.getWfProcessModel().getKey());
        // Exactly one process survives the restart, so get_processes below returns that one.
        assertEquals(1, manager.how_many_process());
        WfProcessLocal found = (WfProcessLocal) manager.get_processes().iterator().next();
        assertEquals(process, found.getPrimaryKey());
        server.stop();
    }
}
