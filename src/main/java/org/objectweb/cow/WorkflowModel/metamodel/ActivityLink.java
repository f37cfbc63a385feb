package org.objectweb.cow.WorkflowModel.metamodel;

import java.io.Serializable;
import java.util.Vector;

import org.apache.axis.utils.XMLUtils;
import org.apache.xerces.dom.DocumentImpl;
import org.objectweb.cow.WorkflowModel.WfActivityLocal;
import org.objectweb.cow.util.Parser2;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Activite dans le modele de processus (element ActivityLink). L'id est la
 * cle de l'activite dans le processus (START pour la premiere, END pour la
 * derniere), l'URL est l'id du modele d'activite, c'est-a-dire le nom de son
 * WfActivityMgr.
 */
public class ActivityLink implements TransitionKind, Serializable
{
	private String id;
	private String url;
	private String name="";
	private String description="";
	/**
	 * Used until a WfActivity is associated; then getState reads the activity itself.
	 */
	private String state="NOT RUNNING";
	/**
	 * A link built from id and url alone keeps AND for both join and split.
	 */
	private int join=AND;
	private int split=AND;
	/**
	 * Ids read from TransitionRefs, in order.
	 */
	private Vector transitionRefIds=new Vector();
	/**
	 * Transition objects, filled by ParserProcess2.
	 */
	private Vector transitionRefs=new Vector();
	/**
	 * Transient, so a deserialized link has no activity, and getState returns the stored state.
	 */
	private transient WfActivityLocal wfActivity=null;
	/**
	 * Not transient, so the manager is serialized along with the link.
	 */
	private ActivityModelManager2 activityModelManager=null;

	public ActivityLink(String _id, String _url){
		this.id=_id;
		this.url=_url;
	}

	/**
	 * Reads an ActivityLink element. Missing Name, Description and URL give empty strings, a
	 * missing State gives NOT RUNNING, a missing join or split gives AND.
	 */
	public ActivityLink(String _xmlActivityLink){
		Parser2 parser=new Parser2(_xmlActivityLink);
		// Id has no default and stays null when the element is missing.
		this.id=parser.searchValue("/ActivityLink/Id");
		this.url=value(parser.searchValue("/ActivityLink/URL"), "");
		this.name=value(parser.searchValue("/ActivityLink/Name"), "");
		this.description=value(parser.searchValue("/ActivityLink/Description"), "");
		this.state=value(parser.searchValue("/ActivityLink/State"), "NOT RUNNING");
		// XOR is tested before OR, so a restriction in which both are found counts as XOR.
		this.join=kind(parser, "/ActivityLink/TransitionRestriction/Join/");
		this.split=kind(parser, "/ActivityLink/TransitionRestriction/Split/");
		// Document order is kept. A XOR split follows this order when it picks a transition.
		this.transitionRefIds.addAll(parser.searchMultipleValue("/ActivityLink/TransitionRefs/TransitionRef/@Id"));
	}

	private static String value(String _value, String _default){
		// An empty value counts as missing. For example, State "" gives "NOT RUNNING".
		return (_value==null || _value.length()==0) ? _default : _value;
	}

	private static int kind(Parser2 _parser, String _path){
		if (_parser.searchValue(_path+"XOR")!=null) return XOR;
		if (_parser.searchValue(_path+"OR")!=null) return OR;
		return AND;
	}

	public String getId(){
		return id;
	}

	public String getUrl(){
		return url;
	}

	public String getName(){
		return name;
	}

	public void setName(String _name){
		this.name=_name;
	}

	public String getDescription(){
		return description;
	}

	public void setDescription(String _description){
		this.description=_description;
	}

	/**
	 * The state of the associated WfActivity when there is one and it answers; otherwise the
	 * stored state.
	 */
	public String getState(){
		if (wfActivity!=null){
			try {
				return wfActivity.state();
			} catch (Exception ex) {
				// On failure the stored state is returned, which may be older than the activity's.
				System.err.println("Erreur: ActivityLink: getState: "+ex);
			}
		}
		return state;
	}

	public void setState(String _state){
		this.state=_state;
	}

	public int getJoin(){
		return join;
	}

	public int getSplit(){
		return split;
	}

	/**
	 * Returns the live vector, so changes to it change the link.
	 */
	public Vector getTransitionRefIds(){
		return transitionRefIds;
	}

	/**
	 * Transition objects in the order a XOR split tries them.
	 */
	public Vector getTransitionRefs(){
		return transitionRefs;
	}

	/**
	 * Stores the caller's vector itself, not a copy.
	 */
	public void setTransitionRefs(Vector _transitionRefs){
		this.transitionRefs=_transitionRefs;
	}

	public void setWfActivity(WfActivityLocal _wfActivity){
		this.wfActivity=_wfActivity;
	}

	public void setActivityModelManager(ActivityModelManager2 _activityModelManager){
		this.activityModelManager=_activityModelManager;
	}

	/**
	 * The ActivityLink element as the constructor reads it, with the current state.
	 */
	public String exportXML(){
		Document doc=new DocumentImpl();
		Element root=doc.createElement("ActivityLink");
		append(doc, root, "Id", id);
		append(doc, root, "Name", name);
		append(doc, root, "Description", description);
		append(doc, root, "URL", url);
		// Through getState, so an associated link exports its activity's state rather than the
		// stored one.
		append(doc, root, "State", getState());
		Element restriction=doc.createElement("TransitionRestriction");
		Element element=doc.createElement("Join");
		// Writes a kind as an empty child element, for example <Join><XOR/></Join>, which kind
		// reads back.
		element.appendChild(doc.createElement(kindName(join)));
		restriction.appendChild(element);
		element=doc.createElement("Split");
		element.appendChild(doc.createElement(kindName(split)));
		restriction.appendChild(element);
		root.appendChild(restriction);
		Element refs=doc.createElement("TransitionRefs");
		// Only the ids are written. Transition objects set through setTransitionRefs are not
		// exported.
		for (int i=0;i<transitionRefIds.size();i++){
			element=doc.createElement("TransitionRef");
			element.setAttribute("Id", (String) transitionRefIds.get(i));
			refs.appendChild(element);
		}
		root.appendChild(refs);
		doc.appendChild(root);
		return XMLUtils.ElementToString(root);
	}

	private static String kindName(int _kind){
		if (_kind==XOR) return "XOR";
		if (_kind==OR) return "OR";
		return "AND";
	}

	private static void append(Document _doc, Element _parent, String _name, String _value){
		Element element=_doc.createElement(_name);
		// A null value gives an empty element. The constructor reads this back as the default (for
		// State, "NOT RUNNING").
		if (_value!=null) element.appendChild(_doc.createTextNode(_value));
		_parent.appendChild(element);
	}
}
