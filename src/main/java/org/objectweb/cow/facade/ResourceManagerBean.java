/*
 * Session bean that manages workflow resources through a WfResourceHome found by JNDI in
 * ejbCreate. Each of createResource, removeResource, setResourceName and getResource reaches the
 * entity through that home, either with create or with findByPrimaryKey, and none of them declares
 * an exception. A caught failure is printed to standard error and reported as a sentinel:
 * "ERREUR", -1 or null. getResource copies the key, name and type into a new DOM document and
 * returns its root element.
 */
package org.objectweb.cow.facade;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.FinderException;
import javax.ejb.RemoveException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

import org.apache.xerces.dom.DocumentImpl;
import org.objectweb.cow.WorkflowModel.WfResourceHome;
import org.omg.WfBase.BaseException;
import org.omg.WorkflowModel.WfResource;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 *   The ResourceManager enterprise Bean
 *   Session Bean
 */
public class ResourceManagerBean implements SessionBean
{

	/**
	 * Stays null if the lookup in ejbCreate fails, and every business method dereferences it, so
	 * ejbCreate must succeed for them to work.
	 */
	private WfResourceHome wfResourceHome;

	public void ejbCreate()
	{
		try
		{
			Context context = new InitialContext();
                        // Looked up under the bare name wfResourceHome in a new InitialContext,
                        // not under java:comp/env.
                        Object tmpObject = context.lookup("wfResourceHome");
			// narrow is used because JNDI returns the remote home as a plain Object that may be an
			// IIOP stub.
			wfResourceHome = (WfResourceHome) PortableRemoteObject.narrow(tmpObject,WfResourceHome.class);
		}
		catch (NamingException ex)
		{
			// On a naming failure the bean is still created, and only this trace shows the
			// problem.
			System.err.println("Erreur: ProcessManager: ejbCreate:  Naming Exception");
			ex.printStackTrace();
		}
	}

	/**
	 * No per-instance cleanup is done; the home reference is the bean's only state.
	 */
	public void ejbRemove()
	{
	}

	public void ejbActivate()
	{
	}

	public void ejbPassivate()
	{
	}

	/**
	 * The session context is not kept.
	 */
	public void setSessionContext(SessionContext _context)
	{
	}

	public String createResource(String resourceKey, String resourceType, String resourceName)
	{
		try
		{
			WfResource wfResource = wfResourceHome.create(resourceKey, resourceType, resourceName);
			// The new entity's primary key is cast to String, so that key type must be String.
			return (String) wfResource.getPrimaryKey();
		}
		catch (RemoteException ex)
		{
			System.err.println("Erreur: ResourceManager: createResource: RemoteException");
			ex.printStackTrace();
		}
		catch (CreateException ex)
		{
			System.err.println("Erreur: ResourceManager: createResource: CreateException");
			ex.printStackTrace();
		}
		// Reached only after one of the caught exceptions; callers detect failure by comparing
		// against this string.
		return ("ERREUR");
	}

	/**
	 * For example, an unknown key makes findByPrimaryKey throw FinderException, which is printed
	 * and yields -1, while a resource that is found and removed yields 0.
	 */
	public int removeResource(String resourceKey)
	{
		try
		{
			WfResource wfResource = wfResourceHome.findByPrimaryKey(resourceKey);
			wfResource.remove();
			return (0);
		}
		catch (RemoteException ex)
		{
			System.err.println("Erreur: ResourceManager: removeResource: RemoteException");
			ex.printStackTrace();
		}
		catch (FinderException ex)
		{
			System.err.println("Erreur: ResourceManager: removeResource: FinderException");
			ex.printStackTrace();
		}
		catch (RemoveException ex)
		{
			System.err.println("Erreur: ResourceManager: removeResource: RemoveException");
			ex.printStackTrace();
		}
		return (-1);
	}

	public int setResourceName(String resourceKey, String newResourceName)
	{
		try
		{
			WfResource wfResource = wfResourceHome.findByPrimaryKey(resourceKey);
			// Renames through the entity found by key, returning 0 on success and -1 after a
			// RemoteException or FinderException.
			wfResource.set_resource_name(newResourceName);
			return (0);
		}
		catch (RemoteException ex)
		{
			System.err.println("Erreur: ResourceManager: setResourceName: RemoteException");
			ex.printStackTrace();
		}
		catch (FinderException ex)
		{
			System.err.println("Erreur: ResourceManager: setResourceName: FinderException");
			ex.printStackTrace();
		}
		return (-1);
	}

	public Element getResource(String resourceKey)
	{
		try
		{
			WfResource wfResource = wfResourceHome.findByPrimaryKey(resourceKey);
                        
                        //DOM document
                        Document doc = new DocumentImpl();
                        // Builds a Resource element with children ResourceKey, ResourceName and
                        // ResourceType in that order, each holding one text node; for example, key
                        // r1, name Printer and type device give three such children under
                        // Resource.
                        Element root = doc.createElement("Resource");
                        // WfBase.Key
                        Element subroot = doc.createElement("ResourceKey");
                        subroot.appendChild(doc.createTextNode(wfResource.resource_key()));
                        root.appendChild(subroot);
                        // resource_name
                        subroot = doc.createElement("ResourceName");
                        subroot.appendChild(doc.createTextNode(wfResource.resource_name()));
                        root.appendChild(subroot);
                        // resource_type
                        subroot = doc.createElement("ResourceType");
                        subroot.appendChild(doc.createTextNode(wfResource.resource_type()));
                        root.appendChild(subroot);
                        // The root is attached to the document only after its children are filled,
                        // and getDocumentElement then returns that same root.
                        doc.appendChild(root);
                        
                        return (doc.getDocumentElement());                       
		}
		catch (RemoteException ex)
		{
			System.err.println("Erreur: ResourceManager: getResource: RemoteException");
			ex.printStackTrace();
		}
		catch (FinderException ex)
		{
			System.err.println("Erreur: ResourceManager: getResource: FinderException");
			ex.printStackTrace();
		}		
                catch (BaseException ex)
		{
			System.err.println("Erreur: ResourceManager: getResource: BaseException");
			ex.printStackTrace();
		}
		// null is the failure signal, returned after any of the three caught exceptions.
		return (null);
	}
}
