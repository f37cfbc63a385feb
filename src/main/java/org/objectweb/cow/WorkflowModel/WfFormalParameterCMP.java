/*
 * The container-managed form of a formal parameter entity. Each lifecycle callback only forwards
 * to WfFormalParameterBean. The abstract getter and setter pairs declare the persistent fields,
 * which the EJB container implements and stores. The container, container type and user fields tie
 * a parameter to its owner, and the key field gives it its identity.
 */
package org.objectweb.cow.WorkflowModel;

import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.RemoveException;

public abstract class WfFormalParameterCMP 
	extends WfFormalParameterBean 
	implements EntityBean
{
	
	// BMP Dependent methods

	public void ejbLoad() 
	{
		// The callbacks below add no behavior of their own, so any change to loading, storing,
		// activation, context handling or removal belongs in WfFormalParameterBean.
		super.ejbLoad();
	}


	public void ejbStore() 
	{
		super.ejbStore();
	}


	public void ejbActivate() 
	{
		super.ejbActivate();
	}


	public void ejbPassivate() 
	{
		super.ejbPassivate();
	}


	public void setEntityContext( EntityContext ctx )
	{
		super.setEntityContext( ctx );
	}


	public void unsetEntityContext() 
	{
		super.unsetEntityContext();
	}
	
	
	public void ejbRemove() throws RemoveException
	{
		super.ejbRemove();
	}

	/**
	 * CMP Dependent methods
	 */

	public abstract String get_ioMode();


	/**
	 * Each abstract pair from here on stands for one container-managed field named after its
	 * accessor, so renaming an accessor changes the field name that the deployment mapping must
	 * match.
	 */
	public abstract void set_ioMode( String _iomode );


	public abstract boolean get_mandatory();


	public abstract void set_mandatory( boolean mandatory );


	public abstract String getKey();


	public abstract void setKey( String key );


	abstract public String getId();

	abstract public void setId( String Id);

	abstract public String getName();

	abstract public void setName( String Name);

	abstract public boolean getIsArray();

	abstract public void setIsArray( boolean Is_array);

	abstract public String getDataType();

	abstract public void setDataType( String Data_type);

	abstract public String getAccessRight();

	abstract public void setAccessRight( String Access_right);

	abstract public Object getValue();

	abstract public void setValue( Object Value);

	abstract public int getLength();

	abstract public void setLength( int Length);

	abstract public String getDescription();

	abstract public void setDescription( String Description);

	abstract public String getContainer();

	/**
	 * The parameter is named Application, but it sets the container field that getContainer reads.
	 */
	abstract public void setContainer( String Application);

	abstract public String getUser();

	abstract public void setUser( String User);

	abstract public String getContainerType();

	abstract public void setContainerType( String containerType);
	
}

//EOF WfFormalParameterCMP.java
