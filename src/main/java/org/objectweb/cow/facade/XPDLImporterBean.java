package org.objectweb.cow.facade;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.sax.SAXSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.apache.log4j.Category;
import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.apache.xpath.XPathAPI;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.traversal.NodeIterator;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * Imports an XPDL definition: it converts it into process and activity models
 * and registers them with the ModelManager.
 */
public class XPDLImporterBean implements SessionBean {

  /*
   * => EJB REFERENCES
   * These are the beans that this object will interact with while executing
   * its business process. The references are initialized with the context in
   * ejbcreate() and then used during the bean life.
   */
  private ModelManagerHome modelMgrHome;

  /*
   * => LOG TOOLS
   * The programmer has to set up the log infrastructure before using it.
   */
  private Category log; // log4j Category

  /**
   * Bean Constructor Method
   * sets up the log and the bean references.
   */
  public void ejbCreate() throws CreateException {
    // Also set in ejbActivate, because ejbPassivate clears it.
    log = Category.getInstance("XPDLImporter");
    try {
      getBeanReferences();
    } catch (NamingException e) {
      // The NamingException is dropped, and the container cannot create the bean.
      throw new CreateException();
    }
  }

  /**
   * The process model is registered before the activity models. Each step only prints its failures
   * and then carries on.
   */
  public void importXPDL(String xpdl, String idProcess) {
    String model = null;
		TransformerFactory tFactory = TransformerFactory.newInstance();
		try {
			Transformer transformer = tFactory.newTransformer(
				new StreamSource( getClass().getResourceAsStream("xpdl2cowl_ps.xsl")));
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
			// A fresh source is built for each transform, because a SAXSource reads its
			// StringReader only once.
			transformer.transform(xpdlSource(xpdl), new StreamResult(baos));

			// This decodes with the platform default charset, so the stylesheet's output encoding
			// has to match it for non-ASCII text.
			model = baos.toString();

		} catch (TransformerConfigurationException e) {
			System.out.println("TransformerConfigurationException");
			return;
		} catch (TransformerException ex) {
			System.out.println("TransformerException");
			ex.printStackTrace();
			return;
		}
		ModelManager modelMgr = null;
    try {
    modelMgr = modelMgrHome.create();
    } catch (CreateException e) {
			System.out.println("CreateException");
			e.printStackTrace();
			return;
    } catch (RemoteException e) {
			System.out.println("RemoteException");
			e.printStackTrace();
			return;
    }
    try {
      modelMgr.addProcessModel(idProcess, model, "", "", "", "");
    } catch (RemoteException e) {
			System.out.println("RemoteException");
    }

		Node d = null;
		// No node is given, so the transform creates a Document, which getNode returns.
		DOMResult r = new DOMResult();
		try {
			Transformer transformer = tFactory.newTransformer(
				new StreamSource( getClass().getResourceAsStream("xpdl2cowl_act.xsl")));
			transformer.transform(xpdlSource(xpdl), r);
		} catch (TransformerConfigurationException e) {
			System.out.println("TransformerConfigurationException");
			return;
		} catch (TransformerException ex) {
			System.out.println("TransformerException");
			ex.printStackTrace();
			return;
		}
		d = r.getNode();

    NodeIterator nl = null;
		try {
			// Selects Activity elements at any depth. An unprefixed name test only matches
			// elements in no namespace.
			nl = XPathAPI.selectNodeIterator(d, "//Activity");
		} catch (TransformerException ex) {
			System.err.println("Erreur XPathSearch.search: TransformerException");
			ex.printStackTrace();
		}
    Node n = null;
    // Each Activity is serialized on its own, and that XML string is reused in model.
    while ( (n = nl.nextNode()) != null) {
      String id = ((Element)n).getAttribute("Id");
			OutputFormat format  = new OutputFormat( );
			try {
				StringWriter sw = new StringWriter();
        XMLSerializer serial = new XMLSerializer( sw, format );
				serial.asDOMSerializer();
				serial.serialize( (Element) n );
				model = sw.toString();
			} catch (IOException e) {
				System.out.println("IOException");
      }
			System.out.println("==> activity "+id+" == "+model);
			try {
				// Activity models get null for the four trailing arguments, while the process
				// model gets empty strings.
				modelMgr.addActivityModel(id, model, null, null, null, null);
			} catch (RemoteException e) {
				System.out.println("RemoteException");
			}
		}

  }

  /**
   * Builds the transformation source for an XPDL document; external
   * entities and external DTDs are not loaded.
   */
  private SAXSource xpdlSource(String xpdl) throws TransformerException {
    try {
      SAXParserFactory spf = SAXParserFactory.newInstance();
      // These features apply to both transforms. A parser that does not recognise one throws a
      // SAXException, which is reported as a TransformerException, so that transform does not run.
      spf.setNamespaceAware(true);
      spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
      spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      spf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
      XMLReader reader = spf.newSAXParser().getXMLReader();
      return new SAXSource(reader, new InputSource(new StringReader(xpdl)));
    } catch (ParserConfigurationException e) {
      throw new TransformerException(e);
    } catch (SAXException e) {
      throw new TransformerException(e);
    }
  }

  /**
   * Removal method, nothing special to do.
   */
  public void ejbRemove() {
  }

  /**
   * Activation method, restores the log.
   */
  public void ejbActivate() {
    log = Category.getInstance("XPDLImporter");
  }

  /**
   * Passivation method, releases the log.
   */
  public void ejbPassivate() {
    // Restored by ejbActivate before the bean is used again.
    log = null;
  }

  /**
   * Session Context Method.
   */
  public void setSessionContext(SessionContext ctx) { }

  /**
   * Method that obtains all the bean references when the bean starts
   * so as not to query the JNDI each time a target bean is called.
   */
  private void getBeanReferences() throws NamingException {

    // Get intial context
    Context initial = new InitialContext();

    // Get Reference to ModelManager Bean
    Object objRef = initial.lookup("modelManagerHome");

    // Narrow the reference
    modelMgrHome = (ModelManagerHome) PortableRemoteObject.narrow(
      objRef, ModelManagerHome.class
    );

  }

}
