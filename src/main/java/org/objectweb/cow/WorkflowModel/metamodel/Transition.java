/*
 * Represents a link from one activity to another in the workflow metamodel. It holds source and
 * target ids, a name, a description, a kind, a boolean state and a list of TransitionCondition
 * objects. It can be built from a Transition XML element, and exportXML writes back the attributes
 * and condition children that this constructor reads. evaluate combines the stored state with
 * every condition and keeps the result in state, so each later call starts from it.
 */
package org.objectweb.cow.WorkflowModel.metamodel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.apache.axis.utils.XMLUtils;
import org.objectweb.cow.util.Parser2;

/**
 * 
 * Objet interne au metamodele. Ils permettent la liaison entre 2Activity.
 * 
 */

public class Transition  implements TransitionKind, Serializable
{
             
	protected String id;
	protected String from;
	protected String to;       
	
	protected String name="NO_NAME";      
	protected String description="NO_DESCRIPTION";
		
	protected int kind=0; 
	/**
	 * TransitionCondition objects, one for each condition child of the XML.
	 */
	protected ArrayList conditions = new ArrayList();  
	
	/**
	 * A single condition text kept apart from the conditions list; setting it changes neither
	 * hasCondition nor what evaluate or exportXML use.
	 */
	private String condition;
	private boolean state = true;
	/**
	 * Set to true by either addCondition and recomputed by removeCondition, so it tracks whether
	 * the conditions list is non-empty.
	 */
	private boolean hasCondition = false;
	private ModelManager2 modelManager=null;
  	        
	public Transition(){
	}

	public Transition (String _xmlTransition){
		Parser2 parser=new Parser2(_xmlTransition);
		this.id= parser.searchValue("/Transition/@id"); 
		this.from= parser.searchValue("/Transition/@from"); 
		this.to= parser.searchValue("/Transition/@to");   

		this.name= parser.searchValue("/Transition/@name");
		this.description = parser.searchValue("/Transition/@description");

		// Boolean(String) is true only for the text true in any letter case, so any other state
		// value makes the transition false, replacing the field's default of true.
		this.state=new Boolean(parser.searchValue("/Transition/@state")).booleanValue(); 
             
		// Each condition child becomes a TransitionCondition of this transition.
		Collection conditions=parser.searchMultipleValue("/Transition/condition");
		for(Iterator iterator = conditions.iterator(); iterator.hasNext();)addCondition((String) iterator.next());
	}
	
	/**
	 * Only the manager is set; id, from and to stay null, and name and description keep their
	 * placeholder defaults.
	 */
	public Transition (ModelManager2 _modelManager){
		super();
		this.modelManager=_modelManager;
	}

	public String getId(){
		return id;
	}

	public void setId(String _id){
		this.id=_id;
	}

	public String getFrom(){
		return from;
	}

	public void setFrom(String _from){
		this.from=_from;
	}

	public String getTo(){
		return to;
	}

	public void setTo(String _to){
		this.to=_to;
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

	public boolean hasCondition(){
		return hasCondition;
	}

	public void addCondition(TransitionCondition _condition){
		conditions.add(_condition);
		hasCondition=true;
	}
	
	public void addCondition(String _condition){
		conditions.add(new TransitionCondition(this,_condition));
		hasCondition=true;
	}

	public boolean getState()
        {
		return state;
	}
	
	public void setState(boolean _state)
        {
		this.state=_state;
	}

	public int getKind()
        {
		return kind;
	}
	
	public void setKind(int _kind)
        {
		this.kind=_kind;
	}

	public String getCondition()
        {
		return condition;
	}
	
	public void setCondition(String _condition)
        {
		this.condition=_condition;
	}
	
	public void removeCondition(TransitionCondition _condition)
        {
		conditions.remove(_condition);
		// The flag is recomputed rather than cleared, so removing one of several conditions keeps
		// it true; removing an object that is not in the list changes nothing.
		hasCondition= !conditions.isEmpty();
	}
	
	public void replaceCondition(TransitionCondition _oldCondition, TransitionCondition _newCondition)
        {
		// The replacement is appended at the end rather than put in the old one's place, so
		// condition order changes; if the old condition is absent, the new one is simply added.
		removeCondition(_oldCondition);
		addCondition(_newCondition);
	}
	
	public ModelManager2 getModelManager()
        {
		return modelManager;
	}
	
	public void setModelManager(ModelManager2 _modelManager)
        {
		this.modelManager=_modelManager;
	}

	public boolean evaluate()
        {
		System.out.println("state: "+state);
        	int size=conditions.size();
        	System.out.println("size:"+size+":");
        	for(int i=0;i<size;i++)
		{
			// This is a short-circuit AND, so once state is false the remaining conditions are not
			// evaluated. With state true and conditions true then false, the result is false, and
			// because it is stored, later calls return false until setState(true). With no
			// conditions the current state is returned.
			state = state && ((TransitionCondition) conditions.get(i)).evaluate();
			System.out.println("state: "+state);
		}	
		System.out.println("state: "+state);
		return state;
	}
	
	/**
	 * Id, from and to are written without escaping, and a null field is written as the text null;
	 * name, description and condition texts are escaped.
	 */
	public String exportXML()
        {
		// state is written as true or false, which the XML constructor reads back; kind, the
		// single condition field and the model manager are not written.
		StringBuffer result=new StringBuffer("<Transition "+
						"id=\""+id+"\" "+
						"from=\""+from+"\" "+
						"to=\""+to+"\" "+
						"name=\""+XMLUtils.xmlEncodeString(String.valueOf(name))+"\" "+
						"description=\""+XMLUtils.xmlEncodeString(String.valueOf(description))+"\" "+
						"state=\""+state+"\" "+
						">");

		for(int i=0;i<conditions.size();i++)result.append("<condition>"+XMLUtils.xmlEncodeString(((TransitionCondition)conditions.get(i)).getExpression())+"</condition>");
		result.append("</Transition>");
		return result.toString();
	}
}
