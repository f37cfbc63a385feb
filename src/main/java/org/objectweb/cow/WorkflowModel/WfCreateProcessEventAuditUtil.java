/*
 * Looks up the remote and local home interfaces of WfCreateProcessEventAudit through JNDI, and
 * builds the 32-hex-digit keys that WfCreateProcessEventAuditBean uses as primary keys. getHome()
 * and getLocalHome() do the lookup once and keep the result in static fields, while
 * getHome(Hashtable) looks up on every call. All three load the home Class lazily and pass it to
 * lookupHome, which narrows only remote types. generateGUID joins four 8-digit hex fields: the
 * clock's low bits, the host address cached after the first success, the argument's identity hash
 * and a SecureRandom int.
 */
package org.objectweb.cow.WorkflowModel;

import java.security.SecureRandom;
import java.util.Hashtable;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

/**
 * This is a helper class which is used to lookup the home interface 
 * WfCreateProcessEventAudit objects.
 */
public class WfCreateProcessEventAuditUtil
{

    /**
     * Set by the first successful no-argument lookup and returned after that; a lookup that throws
     * leaves the field null, so the next call tries again.
     */
    private static WfCreateProcessEventAuditHome cachedRemoteHome = null;
    private static WfCreateProcessEventAuditLocalHome cachedLocalHome = null;

    /**
     * Looks jndiName up in a new InitialContext built from environment (null means the default
     * environment) and returns the result, narrowed to narrowTo when that type extends
     * java.rmi.Remote.
     */
    private static Object lookupHome(
        Hashtable environment, String jndiName, Class narrowTo)
        throws NamingException
    {
        // obtain initial context
        InitialContext initialContext = new InitialContext(environment);
        try
        {
           Object objRef = initialContext.lookup(jndiName);

           // only narrow if necessary
           if (remoteClass == null) {
              try {
                remoteClass= Class.forName("java.rmi.Remote");
              } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
              }
            }
            // Remote homes extend javax.ejb.EJBHome, a java.rmi.Remote subtype, so they are
            // narrowed; local homes extend EJBLocalHome and are returned as found.
            if (remoteClass.isAssignableFrom(narrowTo)) {
                  return PortableRemoteObject.narrow(objRef, narrowTo);
            } else {
               return objRef;
            }
        }
        finally
        {
            // Runs on success and when the lookup throws NamingException, so the context is always
            // closed.
            initialContext.close();
        }
    }

    public static WfCreateProcessEventAuditHome getHome() throws NamingException {
        if (cachedRemoteHome == null) {
            if (homeClass == null) {
               try {
                        homeClass = Class.forName("org.objectweb.cow.WorkflowModel.WfCreateProcessEventAuditHome");
               } catch (ClassNotFoundException e) {
                        throw new NoClassDefFoundError(e.getMessage());
               }
            }
            cachedRemoteHome = (WfCreateProcessEventAuditHome) lookupHome(null, WfCreateProcessEventAuditHome.JNDI_NAME, homeClass);
        }
        return cachedRemoteHome;
    }

    /**
     * Not cached: each call does a new lookup with the caller's environment and leaves
     * cachedRemoteHome unchanged.
     */
    public static WfCreateProcessEventAuditHome getHome(Hashtable environment) throws NamingException {
        if (homeClass == null) {
             try {
                        homeClass = Class.forName("org.objectweb.cow.WorkflowModel.WfCreateProcessEventAuditHome");
             } catch (ClassNotFoundException e) {
                        throw new NoClassDefFoundError(e.getMessage());
             }
        }
        return (WfCreateProcessEventAuditHome) lookupHome(environment, WfCreateProcessEventAuditHome.JNDI_NAME, homeClass);
    }

    public static WfCreateProcessEventAuditLocalHome getLocalHome() throws NamingException {
        if (cachedLocalHome == null) {
            if (localHomeClass == null) {
               try {
                        localHomeClass = Class.forName("org.objectweb.cow.WorkflowModel.WfCreateProcessEventAuditLocalHome");
               } catch (ClassNotFoundException e) {
                        throw new NoClassDefFoundError(e.getMessage());
               }
            }
            // The local home is looked up under the _L name with the default environment and is
            // returned without narrowing.
            cachedLocalHome = (WfCreateProcessEventAuditLocalHome) lookupHome(null, WfCreateProcessEventAuditLocalHome.JNDI_NAME, localHomeClass);
        }
        return cachedLocalHome;
    }

	// GUID layout: time in hex, host address in hex, identity hashcode in hex, random value in hex
	private static String hexServerIP = null; 
	/**
	 * One shared generator supplies the final 8 hex digits of every key.
	 */
	private final static SecureRandom seeder = new SecureRandom (); 

	/**
	 * Class objects loaded on first use and then reused; a ClassNotFoundException is rethrown as
	 * NoClassDefFoundError.
	 */
	static Class remoteClass;
	static Class homeClass;
	static Class localHomeClass;

	/**
	 * Worked example with host bytes {1,2,3,4}, identity hash 255, a clock whose low 32 bits are
	 * 0x12345678 and a random value of -1: the result is 12345678 01020304 000000ff ffffffff,
	 * joined with no spaces. If the host cannot be resolved, the method prints to standard error
	 * and returns null, and hexServerIP stays null so that a later call retries.
	 */
	public final static String generateGUID(Object o) { 
	    StringBuffer tmpBuffer = new StringBuffer(16); 
	    if (hexServerIP == null) {
            java.net.InetAddress localInetAddress = null;
            try
            {
                localInetAddress = java.net.InetAddress.getLocalHost();
            } 
            catch (java.net.UnknownHostException uhe)
            { 
                System.err.println("WfCreateProcessEventAuditUtil: Could not get the local IP address using InetAddress.getLocalHost()!");
                uhe.printStackTrace();
                return null;
            } 
            byte serverIP[] = localInetAddress.getAddress(); 
            // This is computed only on the first call that resolves the host; every later call
            // reuses it.
            hexServerIP = hexFormat(getInt(serverIP), 8); 
	    } 
	    String hashcode = hexFormat(System.identityHashCode(o), 8); 
	    tmpBuffer.append( hexServerIP ); 
	    tmpBuffer.append( hashcode ); 
	    long timeNow = System.currentTimeMillis(); 
	    // The cast keeps the low 32 bits of the millisecond clock, so this field repeats about
	    // every 49.7 days (2^32 ms).
	    int timeLow = (int)timeNow & 0xFFFFFFFF; 
	    int node = seeder.nextInt(); 
	    StringBuffer guid = new StringBuffer(32); 
	    guid.append( hexFormat(timeLow, 8) ); 
	    guid.append( tmpBuffer.toString() ); 
	    guid.append( hexFormat(node, 8) );
            return guid.toString();   	    
	}

	/**
	 * Pack the first four bytes of an ip address into an int.
	 * @return the packed int.
	 * @param bytes byte array
	 */
	private static int getInt (byte[] bytes) {
    		// This reads exactly bytes[0] to bytes[3]. An IPv4 address fills all four, and a
    		// 16-byte IPv6 address gives only its first four. For {1,2,3,4} the result is
    		// 0x01020304, from 1<<24 + 2<<16 + 3<<8 + 4.
    		int result = 0;
    		for (int i= 24, j = 0; i >= 0; i -= 8, j++) {
        		// Masking with 0xff stops bytes above 127, which Java holds as negative, from
        		// sign-extending into the higher bits.
        		int value = (bytes[j] & 0xff);
        		result += value << i;
    		}
    		return result;
	}

	/**
	 * Format an int as a hex string left-padded with 0 up to j digits.
	 * @return padded hex string.
	 * @param i value to format
	 */
	private static String hexFormat (int i, int j) {
		// toHexString treats a negative int as unsigned, so the result is 1 to 8 digits long. For
		// example, 255 gives ff, padded to 000000ff, while -1 gives ffffffff and needs no padding.
		String s = Integer.toHexString (i);
		return padHex (s, j) + s;
	}

	/**
	 * Pad a string of 0 up to length j.
	 * @param s string needing 0 padding.
	 * @return 0 padded string.
	 * @param j length to pad out to.
	 */
	private static String padHex (String s, int j) {
		StringBuffer tmpBuffer = new StringBuffer ();
		// A string already j or more characters long gets no zeros and is not cut down.
		if (s.length () < j) {
			for (int i = 0; i < (j - s.length ()); i++) {
				tmpBuffer.append ('0');
			}
		}
		return tmpBuffer.toString ();
	}
}
