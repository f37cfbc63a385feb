package org.objectweb.cow.WorkflowModel.metamodel;

import java.io.Serializable;
import java.util.Collection;
import java.util.Vector;

import org.apache.axis.utils.XMLUtils;
import org.apache.xerces.dom.DocumentImpl;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Tache (work item) d'une activite. Le modele d'activite en decrit une par
 * element WorkItem; ActivityModelManager2 en fait une copie par utilisateur
 * reel, d'identifiant "<id>_<utilisateur>".
 */
public class WorkItem implements Serializable
{
	private String id;
	private String name;
	private String description;
	private String state;
	private String userId;
	/**
	 * Zero until set. The model reader sets these values.
	 */
	private long startDeadLine=0;
	private long minTime=0;
	private long maxTime=0;
	/**
	 * The getters return these live vectors, not copies.
	 */
	private Vector performer=new Vector();
	private Vector validatedBy=new Vector();
	private Vector tools=new Vector();

	/**
	 * State and userId start null.
	 */
	public WorkItem(String _id, String _name, String _description){
		this.id=_id;
		this.name=_name;
		this.description=_description;
	}

	public String getId(){
		return id;
	}

	/**
	 * Used to give each per-user copy the id "<id>_<user>".
	 */
	public void setId(String _id){
		this.id=_id;
	}

	public String getName(){
		return name;
	}

	public String getDescription(){
		return description;
	}

	public void setState(String _state){
		this.state=_state;
	}

	/**
	 * Null for a work item read from a model; set on the per-user copies.
	 */
	public String getUserId(){
		return userId;
	}

	public void setUserId(String _userId){
		this.userId=_userId;
	}

	public long getStartDeadLine(){
		return startDeadLine;
	}

	public void setStartDeadLine(long _startDeadLine){
		this.startDeadLine=_startDeadLine;
	}

	public long getMinTime(){
		return minTime;
	}

	public void setMinTime(long _minTime){
		this.minTime=_minTime;
	}

	public long getMaxTime(){
		return maxTime;
	}

	public void setMaxTime(long _maxTime){
		this.maxTime=_maxTime;
	}

	/**
	 * Participant objects.
	 */
	public Collection getPerformer(){
		return performer;
	}

	public void addPerformer(Participant _participant){
		performer.add(_participant);
	}

	/**
	 * Participant objects.
	 */
	public Collection getValidatedBy(){
		return validatedBy;
	}

	public void addValidatedBy(Participant _participant){
		validatedBy.add(_participant);
	}

	/**
	 * Tool ids (String), resolved to real tools through the instance model.
	 */
	public Collection getTools(){
		return tools;
	}

	/**
	 * Holds ids only. Duplicates are kept.
	 */
	public void addTool(String _toolId){
		tools.add(_toolId);
	}

	/**
	 * WorkItem element holding Id, Name, Description and State; a null field gives an empty
	 * element.
	 */
	public String exportXML(){
		Document doc=new DocumentImpl();
		Element root=doc.createElement("WorkItem");
		append(doc, root, "Id", id);
		append(doc, root, "Name", name);
		append(doc, root, "Description", description);
		// A state never set gives an empty State element. UserId, times, performers and tools are
		// not exported.
		append(doc, root, "State", state);
		doc.appendChild(root);
		return XMLUtils.ElementToString(root);
	}

	private static void append(Document _doc, Element _parent, String _name, String _value){
		Element element=_doc.createElement(_name);
		if (_value!=null) element.appendChild(_doc.createTextNode(_value));
		_parent.appendChild(element);
	}
}
