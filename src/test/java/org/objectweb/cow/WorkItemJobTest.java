/*
 * Tests the WorkItemManager, ResourceManager and SemanticManager facades on work items that a
 * started process gives to a user. startArticle edits the imported models as XML text through
 * ModelManager, starts an instance, and pulls the one work item id out of the user's work list.
 * Calls answer Elements, which xml turns into strings to be searched, or strings, booleans and
 * ints, where ERREUR, -1, false or null mark failure.
 */
package org.objectweb.cow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.apache.axis.utils.XMLUtils;
import org.junit.Test;
import org.objectweb.cow.WorkflowModel.metamodel.Attribute;
import org.objectweb.cow.facade.ActivityManagerHome;
import org.objectweb.cow.facade.ModelManager;
import org.objectweb.cow.facade.ModelManagerHome;
import org.objectweb.cow.facade.ResourceManager;
import org.objectweb.cow.facade.ResourceManagerHome;
import org.objectweb.cow.facade.SemanticManager;
import org.objectweb.cow.facade.SemanticManagerHome;
import org.objectweb.cow.facade.WorkItemManager;
import org.objectweb.cow.facade.WorkItemManagerHome;
import org.omg.WorkflowModel.WfProcessMgr;
import org.w3c.dom.Element;

public class WorkItemJobTest extends DeployedTestCase {

    /**
     * Imports the example under the prefix, makes its Write work item validated by prefix+"Val",
     * assigns participant writer to user prefix+"User" (a resource) and tool editor to a real tool,
     * starts an instance and returns the id of the user's work item.
     */
    private static String startArticle(String p) throws Exception {
        WfProcessMgr manager = importArticle(p, exampleXpdl(p), p + "User");
        ModelManager models = home("modelManagerHome", ModelManagerHome.class).create();
        // Both models are edited as text, each by inserting before its closing tag, and both edits
        // are made before the instance is started.
        models.setActivityModel(p + "Write", models.getActivityModel(p + "Write")
                .replace("</WorkItem>", "<ValidatedBy Type=\"HUMAN\">" + p + "Val</ValidatedBy></WorkItem>"));
        models.setInstanceModel(p + "Article", models.getInstanceModel(p + "Article").replace("</WorkflowInstance>",
                "<ToolAssignment><Tool Id=\"editor\"><RealTool Type=\"APPLICATION\" Category=\"EDIT\"/></Tool></ToolAssignment></WorkflowInstance>"));
        startProcess(p, manager);
        String list = home("workItemManagerHome", WorkItemManagerHome.class).create().getWorkList(p + "User");
        // The list is the assertion message, and exactly one work item is expected.
        assertTrue(list, list.contains("<NBWorkItem>1</NBWorkItem>"));
        // Replaces the whole list with the text of its Id element; for example,
        // <WorkList>…<Id>w1</Id>…</WorkList> becomes w1. The leading .* is greedy, so if there
        // were several Id elements, the last one would be kept.
        return list.replaceAll(".*<Id>([^<]*)</Id>.*", "$1");
    }

    private static String xml(Element element) {
        // Serializes the Element to a string so the assertions can search its text.
        return XMLUtils.ElementToString(element);
    }

    /** A user reads, runs, annotates and completes with an action the work item a process gives. */
    @Test
    public void workItemJob() throws Exception {
        String id = startArticle("WIJob");
        WorkItemManager items = home("workItemManagerHome", WorkItemManagerHome.class).create();
        assertTrue(xml(items.getWorkItemById(id)).contains("<Name>Write the article</Name>"));
        assertEquals("open.not_running.not_started", items.getWorkItemState(id));
        // The validator added to the activity model shows on the item, and the validator's user
        // finds the item in turn.
        assertTrue(items.getWorkItemValidationList(id).contains("<ValidatedBy>WIJobVal</ValidatedBy>"));
        assertTrue(items.getWorkItemsValidatedByUser("WIJobVal").contains("<Id>" + id + "</Id>"));
        assertTrue(items.isWorkItemValidatedByUser(id, "WIJobVal"));
        // The container id is the activity instance that owns the item.
        String activity = items.getWorkItemContainerId(id);
        assertTrue(xml(items.getWorkItemListByActivityInstance(activity)).contains("<Id>" + id + "</Id>"));

        assertTrue(items.startWorkItem(id));
        assertEquals("open.running", items.getWorkItemState(id));
        // Once the item is started, its tools include a ToolAgent whose key begins with the
        // activity id and an underscore; before the start, the list is empty, as
        // refusedStateChanges shows.
        assertTrue(xml(items.getWorkItemTools(id)).contains("<ToolAgent><key>" + activity + "_"));
        assertTrue(items.suspendWorkItem(id));
        assertEquals("open.not_running.suspended", items.getWorkItemState(id));
        assertTrue(items.resumeWorkItem(id));
        assertFalse(items.reassignWorkItem(id, "WIJobUser", "WIJobOther")); // not a resource yet
        home("resourceManagerHome", ResourceManagerHome.class).create().createResource("WIJobOther", "USER", "Other");
        assertTrue(items.reassignWorkItem(id, "WIJobUser", "WIJobOther"));
        assertFalse(items.reassignWorkItem(id, "WIJobUser", "WIJobOther")); // no longer holds it
        assertTrue(items.getWorkList("WIJobOther").contains("<Id>" + id + "</Id>"));
        assertTrue(items.getWorkList("WIJobUser").contains("<NBWorkItem>0</NBWorkItem>"));
        // The current priority is passed as the old value so that the set of 4 is accepted.
        assertTrue(items.setWorkItemPriority(id, items.getWorkItemPriority(id), (short) 4));
        assertEquals(4, items.getWorkItemPriority(id));

        // The three forms take a String value, an Object value and a whole Attribute, and each one
        // answers something other than ERREUR.
        assertFalse("ERREUR".equals(items.addWorkItemAttribute(id, "Note", "Note", false, "String", "rw", "WIJobUser", "draft", 5, "")));
        assertFalse("ERREUR".equals(items.addWorkItemAttribute(id, "Count", "Count", false, "int", "rw", "WIJobUser", (Object) 3, 1, "")));
        assertFalse("ERREUR".equals(items.addWorkItemAttribute(id,
                new Attribute("Flag", "Flag", false, "boolean", "rw", "WIJobUser", Boolean.TRUE, 1, "", "WORKITEM"))));
        assertTrue(items.changeWorkItemAttributeValue(id, "Note", "final"));
        assertEquals("final", items.getWorkItemAttributeValueById(id, "Note"));
        assertTrue(xml(items.getWorkItemAttributeById(id, "Count")).contains("<Value>3</Value>"));
        // The int attribute reads back as the string 3.
        assertEquals("3", items.getWorkItemAttributeValueById(id, "Count"));
        assertTrue(xml(items.getWorkItemAttributeList(id)).contains("<NBAttribute>3</NBAttribute>"));

        SemanticManager semantic = home("semanticManagerHome", SemanticManagerHome.class).create();
        // Without an Action attribute the first call only adds it; the second sets it and completes.
        assertFalse(semantic.completeWorkItemWithAction(id, "accept"));
        assertTrue(semantic.completeWorkItemWithAction(id, "publish"));
        assertEquals("publish", items.getWorkItemAttributeValueById(id, "Action"));
        assertEquals("closed.completed", items.getWorkItemState(id));
        // The completion's state event audit closes the activity.
        assertEquals("closed.completed", home("activityManagerHome", ActivityManagerHome.class).create().getActivityInstanceState(activity));
    }

    /** Resources are created, read, renamed and removed; a duplicate or unknown key gets the error answers. */
    @Test
    public void resources() throws Exception {
        ResourceManager resources = home("resourceManagerHome", ResourceManagerHome.class).create();
        // A create answers the key, and a second create with the same key answers ERREUR.
        assertEquals("WIJres", resources.createResource("WIJres", "USER", "Ann"));
        assertEquals("ERREUR", resources.createResource("WIJres", "USER", "Ann"));
        // The rename and the remove answer 0 on success and -1 once the key is unknown.
        assertEquals(0, resources.setResourceName("WIJres", "Anna"));
        assertEquals("<Resource><ResourceKey>WIJres</ResourceKey><ResourceName>Anna</ResourceName><ResourceType>USER</ResourceType></Resource>",
                xml(resources.getResource("WIJres")));
        assertEquals(0, resources.removeResource("WIJres"));
        assertEquals(-1, resources.removeResource("WIJres"));
        assertEquals(-1, resources.setResourceName("WIJres", "Anna"));
        assertNull(resources.getResource("WIJres"));
    }

    /** State changes the work item's state does not allow are refused. */
    @Test
    public void refusedStateChanges() throws Exception {
        String id = startArticle("WIJstate");
        WorkItemManager items = home("workItemManagerHome", WorkItemManagerHome.class).create();
        // Before the start, the item has no tools, so the element is empty.
        assertEquals("<WorkItemTools/>", xml(items.getWorkItemTools(id)));
        assertTrue(items.startWorkItem(id));
        // Each call below is refused when the item is already in the state it asks for, or has
        // passed it.
        assertFalse(items.startWorkItem(id));
        assertFalse(items.resumeWorkItem(id));
        assertTrue(items.suspendWorkItem(id));
        assertFalse(items.suspendWorkItem(id));
        // Resume and complete run in this order because of the &&, and the completed item cannot
        // be suspended.
        assertTrue(items.resumeWorkItem(id) && items.completeWorkItem(id));
        assertFalse(items.suspendWorkItem(id));
        // On the completed item, a set whose old value 7 differs from the current 0 is refused,
        // and the priority stays 0.
        assertFalse(items.setWorkItemPriority(id, (short) 7, (short) 1));
        assertEquals(0, items.getWorkItemPriority(id));
    }

    /** An unknown work item id or user gets the answers the code gives. */
    @Test
    public void unknownWorkItemAndUser() throws Exception {
        WorkItemManager items = home("workItemManagerHome", WorkItemManagerHome.class).create();
        // A read of an unknown item answers an Error element whose type is FinderException.
        assertTrue(xml(items.getWorkItemById("WIJnone")).startsWith("<Error><Type>FinderException</Type>"));
        assertEquals("ERREUR", items.getWorkItemState("WIJnone"));
        assertEquals(-1, items.getWorkItemPriority("WIJnone"));
        assertFalse(items.isWorkItemValidatedByUser("WIJnone", "WIJnobody"));
        // An unknown user still gets a well-formed work list with a count of zero.
        assertEquals("<WorkList><User>WIJnobody</User><NBWorkItem>0</NBWorkItem></WorkList>", items.getWorkList("WIJnobody"));
        assertFalse(home("semanticManagerHome", SemanticManagerHome.class).create().completeWorkItemWithAction("WIJnone", "accept"));
        assertFalse(items.startWorkItem("WIJnone"));
        // Because || stops at the first true, the assertion holds only if all three calls answer
        // false.
        assertFalse(items.completeWorkItem("WIJnone") || items.suspendWorkItem("WIJnone") || items.resumeWorkItem("WIJnone"));
        assertNull(items.getWorkItemContainerId("WIJnone"));
    }

    /** Aborting the activity aborts its unstarted work item with no running time; completing it then leaves it aborted. */
    @Test
    public void abortedWorkItemStaysAborted() throws Exception {
        String id = startArticle("WIJabort");
        WorkItemManager items = home("workItemManagerHome", WorkItemManagerHome.class).create();
        // Aborts the activity that owns the item, found through the item's container id.
        assertTrue(home("activityManagerHome", ActivityManagerHome.class).create().abortActivityInstance(items.getWorkItemContainerId(id)));
        assertEquals("closed.aborted", items.getWorkItemState(id));
        // The item never started, so its stored duration is 0.
        assertEquals(0, storedDuration("WfTask", id));
        // The answer is not checked, because only the state that follows matters.
        items.completeWorkItem(id);
        assertEquals("closed.aborted", items.getWorkItemState(id));
    }
}
