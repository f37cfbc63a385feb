/*
 * Looks up the WfToolAgent remote and local homes through JNDI, and builds 32-character hex
 * identifiers. The no-argument getters keep their first successful lookup in static fields and
 * return it afterwards. The getHome that takes an environment looks up on every call. Class
 * objects for the home types and java.rmi.Remote are loaded by name on first use and kept in
 * static fields.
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
 * This class provides utility methods to access WfToolAgent enterpise beans.
 *
 */
public class    WfToolAgentUtil
{
  //--------------------------------------------------------------------
  // utility methods to lookup WfToolAgentHome.
  //--------------------------------------------------------------------

    //Cache home to reduce JNDI queries
    private static WfToolAgentHome cachedRemoteHome = null;
    /**
     * Both caches are filled only by the no-argument getters and are never cleared here.
     */
    private static WfToolAgentLocalHome cachedLocalHome = null;


private static Object lookupHome(Hashtable environment, String jndiName, Class narrowTo)
        throws NamingException
{
    InitialContext initialContext = new InitialContext(environment);
    try
    {
        Object objref = initialContext.lookup(jndiName);

        // only narrow if necessary
        Class remoteClass = remoteClass$;
if (remoteClass == null) {
	try {
		remoteClass$ = remoteClass = Class.forName("java.rmi.Remote");
	} catch (ClassNotFoundException e) {
		throw new NoClassDefFoundError(e.getMessage());
	}
}
// Local homes, which do not extend java.rmi.Remote, are returned as looked up; remote types are
// narrowed with PortableRemoteObject.
return (!remoteClass.isAssignableFrom(narrowTo))? objref
                                            : PortableRemoteObject.narrow(objref, narrowTo);
    }
    finally
    {
        // Runs even when lookup or narrowing throws, so the context is closed on every path.
        initialContext.close();
    }
}


public static WfToolAgentHome getHome() throws NamingException
{
    // cache home object to avoid useless JNDI queries
    if (cachedRemoteHome == null)
    {
        Class homeClass = homeClass$;
if (homeClass == null) {
	try {
		homeClass$ = homeClass = Class.forName("org.objectweb.cow.WorkflowModel.WfToolAgentHome");
	} catch (ClassNotFoundException e) {
		throw new NoClassDefFoundError(e.getMessage());
	}
}
// A NamingException leaves cachedRemoteHome null, so the next call looks up again.
cachedRemoteHome = (WfToolAgentHome) lookupHome(null, "wfToolAgentHome", homeClass);   // JONAS jndi names
    }

    return cachedRemoteHome;
}

/**
 * Not cached, so a home found with a custom environment never replaces, and is never replaced by,
 * the default one.
 */
public static WfToolAgentHome getHome(Hashtable environment) throws NamingException
{
        Class homeClass = homeClass$;
if (homeClass == null) {
	try {
		homeClass$ = homeClass = Class.forName("org.objectweb.cow.WorkflowModel.WfToolAgentHome");
	} catch (ClassNotFoundException e) {
		throw new NoClassDefFoundError(e.getMessage());
	}
}
return (WfToolAgentHome) lookupHome(environment, "wfToolAgentHome", homeClass);         // JONAS jndi names
}

public static WfToolAgentLocalHome getLocalHome() throws NamingException
{
    // cache home object to avoid useless JNDI queries
    if (cachedLocalHome == null)
    {
        Class localHomeClass = localHomeClass$;
if (localHomeClass == null) {
	try {
		localHomeClass$ = localHomeClass = Class.forName("org.objectweb.cow.WorkflowModel.WfToolAgentLocalHome");
	} catch (ClassNotFoundException e) {
		throw new NoClassDefFoundError(e.getMessage());
	}
}
cachedLocalHome = (WfToolAgentLocalHome) lookupHome(null, WfToolAgentLocalHome.JNDI_NAME, localHomeClass);    // JONAS jndi names
    }

    return cachedLocalHome;
}


/**
 * Generate a GUID.
 *
 */

private static String hexServerIP = null;
private static final SecureRandom seeder = new SecureRandom();

// lazily resolved class objects used by the home lookups
static Class remoteClass$;
static Class homeClass$;
static Class localHomeClass$;

/**
 * Returns 32 hex characters: the low 32 bits of the current time, the first four bytes of the
 * local address, the identity hash of obj, then a random int. Returns null if the local host
 * cannot be resolved, and caches the address part after the first success.
 */
public final static String generateGUID(Object obj) {

  StringBuffer tmpBuffer = new StringBuffer(16);

  if (hexServerIP == null) {
    InetAddress localInetAddress=null;
    
    try {
      localInetAddress = InetAddress.getLocalHost();
    }
    catch (UnknownHostException uhe) {
      // without the local address no GUID can be built
      System.err.println("WfToolAgentUtil: Could not get the local IP address using InetAddress.getLocalHost()!");
      uhe.printStackTrace();
      return null;
    }

    byte[] serverIP = localInetAddress.getAddress();
    hexServerIP = hexFormat(getInt(serverIP),8);
  }

  // get identity hashcode of obj
  String hashcode = hexFormat(System.identityHashCode(obj), 8);

  tmpBuffer.append( hexServerIP ); // 8 chars -- IP address, 8 hex chars

  tmpBuffer.append( hashcode );   // 8 chars -- hashcode of obj

  long timeNow = System.currentTimeMillis();

  // The cast happens before the mask, so this is simply the low 32 bits of the millisecond clock.
  int timeLow  = (int) timeNow & 0xFFFFFFFF;
  int node     = seeder.nextInt();

  StringBuffer guid = new StringBuffer(32);
    
  guid.append( hexFormat(timeLow, 8) );  // 8 chars -- time low field
  guid.append( tmpBuffer.toString() );   // 16 chars (above)
  guid.append( hexFormat(node, 8) );     // 8 chars -- node

  // 8 + 16 + 8 = 32 chars total

  return guid.toString();
}

/**
 * Packs the first four bytes big-endian into an int; bytes {1,2,3,4} give 0x01020304, and the 0xff
 * mask keeps a byte such as -1 at 255 instead of sign-extending.
 */
private static int getInt(byte [] bytes) {
  
  int i = 0;
  int j = 24;
  int index=0;
  
  while(j >= 0) {
    int k = bytes[index];
    k &= 0xff;
    i += (k << j);
    j -= 8;
    index++;
  }
  
  return i;
}

/**
 * Integer.toHexString writes negatives as unsigned, so results never exceed 8 digits;
 * hexFormat(255, 8) gives "ff" padded to "000000ff".
 */
private static String hexFormat(int i, int j) {
  String s = Integer.toHexString(i);
  return padHex(s, j) + s;
}


/**
 * Returns only the zeros needed and never truncates; an s already i characters or longer gets an
 * empty prefix.
 */
private static String padHex(String s, int i) {
  
  StringBuffer tmpBuffer = new StringBuffer();
  
  if(s.length() < i) {
    for(int j = 0; j < i - s.length(); j++) {
      tmpBuffer.append('0');
    }
  }
  
  return tmpBuffer.toString();
}
}
