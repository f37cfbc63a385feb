/*
 * Finds process manager homes through JNDI and builds the identifiers that
 * WfProcessMgrBean.ejbCreate stores as primary keys. The no-argument home getters keep their home
 * in a static field after the first lookup, while getHome(Hashtable) looks it up anew on each
 * call. All lookups pass through lookupHome. An identifier is 32 hexadecimal characters: time,
 * host address, identity hash of the target, then a random int.
 */
package org.objectweb.cow.WorkflowModel;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.SecureRandom;
import java.util.Hashtable;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

/**
 * The utility class to look up the Process Manager homes and to construct
 * a unique id for a Process Manager bean.
 */

public class WfProcessMgrUtil {

    public static WfProcessMgrHome getHome() throws NamingException {
        if (cachedRemoteHome == null) {
	  Class cls = wfProcessMgrHomeClass;
          if (cls == null) {
            try {
              cls = Class.forName("org.objectweb.cow.WorkflowModel.WfProcessMgrHome");
            } catch (ClassNotFoundException exc) {
              throw new NoClassDefFoundError(exc.getMessage());
            }
        	    wfProcessMgrHomeClass = cls;
          }
          cachedRemoteHome = (WfProcessMgrHome)lookupHome(null, "wfProcessMgrHome", cls);
        }
        return cachedRemoteHome;
    }

    public static WfProcessMgrHome getHome(Hashtable environment) throws NamingException {
        Class cls = wfProcessMgrHomeClass;
        if (cls == null) {
          try {
            cls = Class.forName("org.objectweb.cow.WorkflowModel.WfProcessMgrHome");
          } catch (ClassNotFoundException exc) {
            throw new NoClassDefFoundError(exc.getMessage());
          }
          wfProcessMgrHomeClass = cls;
        }
        return (WfProcessMgrHome)lookupHome(environment, "wfProcessMgrHome", cls);
    }

    public static WfProcessMgrLocalHome getLocalHome() throws NamingException {
        if (cachedLocalHome == null) {
          Class cls = wfProcessMgrLocalHomeClass;
          if (cls == null) {
            try {
              cls = Class.forName("org.objectweb.cow.WorkflowModel.WfProcessMgrLocalHome");
            } catch (ClassNotFoundException exc) {
              throw new NoClassDefFoundError(exc.getMessage());
            }
            wfProcessMgrLocalHomeClass = cls;
          }
          cachedLocalHome = (WfProcessMgrLocalHome)lookupHome(null, "wfProcessMgrHome_L", cls);
        }
        return cachedLocalHome;
    }

    /**
     * A null environment gives the default InitialContext, which is closed in the finally block
     * even when the lookup throws; a local home is not a java.rmi.Remote type, so it comes back
     * without narrow.
     */
    private static Object lookupHome(Hashtable environment, String jndiName, Class narrowTo) throws NamingException {
        InitialContext initialContext = new InitialContext(environment);
        try { 
            Object objRef = initialContext.lookup(jndiName);
            Class cls = remoteInterfaceClass;
            if (cls == null) {
                try {
                    cls = Class.forName("java.rmi.Remote");
                } catch (ClassNotFoundException exc) {
                    throw new NoClassDefFoundError(exc.getMessage());
                }
                remoteInterfaceClass = cls;
            }
            // only remote interfaces need narrowing
            if (!remoteInterfaceClass.isAssignableFrom(narrowTo)) {
                return objRef;
            } else {
                return PortableRemoteObject.narrow(objRef, narrowTo);
            }
        } finally {
            initialContext.close();
        }
    }

    /*
    * Generate a GUID based on time + IPAddress + identity hash code + random
    * 
    *@return GUID as String
    */
    public static final String generateGUID(Object target) 
    { 
	StringBuffer tmpBuffer = new StringBuffer( 16 ); 
	// The host part is computed once and kept in hexServerIP; if the local address cannot be
	// resolved the method returns null and leaves the field unset, so the next call tries again.
	if( hexServerIP == null ) { 
            InetAddress localInetAddress = null; 
            try { 
		// get the inet address 
		localInetAddress = InetAddress.getLocalHost(); 
            } catch ( UnknownHostException uhe ) { 
		System.err.println("WfProcessMgrUtil: " + 
		    "Could not get the local IP address using InetAddress.getLocalHost()!" ); 
		uhe.printStackTrace(); 
		return null; 
            } 
            byte [] serverIP = localInetAddress.getAddress(); 
            hexServerIP = hexFormat( getInt( serverIP ), 8 ); 
	} 
	String hashcode = hexFormat( System.identityHashCode(target), 8 ); 
	tmpBuffer.append( hexServerIP ); 
	tmpBuffer.append( hashcode ); 
	long timeNow = System.currentTimeMillis(); 
	// The cast keeps only the low 32 bits of the millisecond clock, so this part repeats about
	// every 49.7 days.
	int timeLow = (int) timeNow & 0xFFFFFFFF; 
 	int node = seeder.nextInt(); 
 	// Each of the four parts is an int padded to 8 hex digits, so the result is always 32
 	// characters; a time of 0x1a gives "0000001a" first, and a negative int also gives 8 digits
 	// because toHexString prints its two's-complement form.
 	StringBuffer guid = new StringBuffer( 32 ); 
 	guid.append( hexFormat( timeLow, 8 ) ); 
 	guid.append( tmpBuffer.toString() ); 
 	guid.append( hexFormat( node, 8 ) ); 
 	return( guid.toString() ); 
     } 

    /**
     * Packs the first four bytes big-endian, shifting by 24, 16, 8 and 0, so bytes {1, 2, 3, 4}
     * give 0x01020304; the & 0xff stops negative bytes from sign-extending, and a 16-byte address
     * contributes only its first four bytes.
     */
    private static int getInt( byte [] bytes ) 
    { 
	int i = 0; 
	int j = 24; 
	for( int k = 0; j >= 0; k++ ) 
        { 
            int l = bytes[k] & 0xff; 
            i += l << j; 
            j -= 8; 
	} 
	return i; 
    } 

    /**
     * Returns i in lowercase hex, left-padded with zeros to j characters; a string already j or
     * more long comes back unchanged.
     */
    private static String hexFormat( int i, int j ) 
    { 
	String s = Integer.toHexString( i ); 
	return padHex( s, j ) + s; 
    } 

    /**
     * Returns only the zeros needed, i minus the length of s, or an empty string; hexFormat
     * appends s itself.
     */
    private static String padHex( String s, int i ) 
    { 
	StringBuffer tmpBuffer = new StringBuffer(); 
	if( s.length() < i ) 
        { 
            for( int j = 0; j < i - s.length(); j++ ) 
            { 
                tmpBuffer.append( '0' ); 
            } 
        } 
     	return tmpBuffer.toString(); 
    } 

    private static String hexServerIP = null; 
    private static final SecureRandom seeder = new SecureRandom(); 

    private static WfProcessMgrHome cachedRemoteHome = null;
    private static WfProcessMgrLocalHome cachedLocalHome = null;
    static Class remoteInterfaceClass;
    static Class wfProcessMgrHomeClass;
    static Class wfProcessMgrLocalHomeClass;
}
