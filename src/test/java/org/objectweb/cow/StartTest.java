package org.objectweb.cow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.objectweb.cow.facade.ProcessManager;
import org.objectweb.cow.facade.ProcessManagerHome;

public class StartTest extends DeployedTestCase {

    /** Every bean of the descriptor deploys, and a remote client creates a facade over RMI. */
    @Test
    public void deploysEveryBeanAndServesRemoteClients() throws Exception {
        // 36 is the count of beans in the descriptor; adding or removing a bean changes it.
        assertEquals(36, server.getDeployedCount());
        ProcessManager manager = home("processManagerHome", ProcessManagerHome.class).create();
        assertNotNull(manager.getProcessInstanceRootId());
    }
}
