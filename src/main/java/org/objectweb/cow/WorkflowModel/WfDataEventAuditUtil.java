package org.objectweb.cow.WorkflowModel;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.SecureRandom;
import java.util.Hashtable;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

/**
 * Lookup helpers for the data-audit homes and a GUID generator used as the primary key source.
 */
public class WfDataEventAuditUtil {

	private static WfDataEventAuditHome cachedRemoteHome = null;
	private static WfDataEventAuditLocalHome cachedLocalHome = null;

	/**
	 * The context is closed in finally whether lookup succeeds or fails. Objects whose target
	 * class is not a java.rmi.Remote subtype are returned unnarrowed, as local homes need.
	 */
	private static Object lookupHome(
		Hashtable environment,
		String jndiName,
		Class narrowTo)
		throws NamingException {
		// Obtain the default initial JNDI context using the passed environment
		// properties.
		InitialContext initialContext = new InitialContext(environment);

		try {
			// Lookup the home interface in the default JNDI context.
			Object objRef = initialContext.lookup(jndiName);

			// Only narrow the objRef if the class that we are narrowing to is a Remote
			// class.
			Class clazz = rmiRemoteClassCache;
			if (clazz == null) {
				try {
					clazz = Class.forName("java.rmi.Remote");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				rmiRemoteClassCache = clazz;
			}
			if (!clazz.isAssignableFrom(narrowTo))
				return objRef;

			// Narrow the objRef to the specific home class and return the narrowed
			// reference,
			return PortableRemoteObject.narrow(objRef, narrowTo);
		} finally {
			initialContext.close();
		}
	}

	/**
	 * Caches the first remote home found; later calls skip JNDI. The static caches have no
	 * locking, so concurrent first calls may each do a lookup.
	 */
	public static WfDataEventAuditHome getHome() throws NamingException {

		if (cachedRemoteHome == null) {
			Class clazz = remoteHomeClassCache;
			if (clazz == null) {
				try {
					clazz = Class.forName("org.objectweb.cow.WorkflowModel.WfDataEventAuditHome");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				remoteHomeClassCache = clazz;
			}
			cachedRemoteHome =
				(WfDataEventAuditHome) lookupHome(null,  "wfDataEventAuditHome", clazz);
		}
		return cachedRemoteHome;
	}

	/**
	 * Never cached, because the environment can differ per call.
	 */
	public static WfDataEventAuditHome getHome(Hashtable environment)
		throws NamingException {

		Class clazz = remoteHomeClassCache;
		if (clazz == null) {
			try {
				clazz = Class.forName("org.objectweb.cow.WorkflowModel.WfDataEventAuditHome");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
			remoteHomeClassCache = clazz;
		}
		return (WfDataEventAuditHome) lookupHome(environment,  "wfDataEventAuditHome", clazz);
	}

	/**
	 * Cached after the first successful lookup; a NamingException leaves the cache null so the
	 * next call retries.
	 */
	public static WfDataEventAuditLocalHome getLocalHome()
		throws NamingException {

		if (cachedLocalHome == null) {
			Class clazz = localHomeClassCache;
			if (clazz == null) {
				try {
					clazz = Class.forName("org.objectweb.cow.WorkflowModel.WfDataEventAuditLocalHome");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				localHomeClassCache = clazz;
			}
			cachedLocalHome =
				(WfDataEventAuditLocalHome) lookupHome(null,  "wfDataEventAuditHome_L", clazz);
		}
		return cachedLocalHome;
	}

	private static String hexServerIP = null;

	private static final SecureRandom seeder = new SecureRandom();

	/**
	 * Result is 32 hex digits: 8 of time, 8 of host address, 8 of identity hash, 8 random. Returns
	 * null if the local host cannot be resolved, which the caller stores as the key.
	 */
	public static final String generateGUID(Object o) {
		StringBuffer tmpBuffer = new StringBuffer(16);

		//  Compute the server IP address only if
		//  not yet computed or converted into hex
		if (hexServerIP == null) {
			InetAddress localInetAddress = null;
			try {
				// get the inet address
				localInetAddress = InetAddress.getLocalHost();
			} catch (UnknownHostException uhe) {
				System.err.println(
					"WfDataEventAuditUtil: Could not get the local IP address using InetAddress.getLocalHost()!");
				uhe.printStackTrace();
				return null;
			}

			//   array which will hold the ip address;
			byte[] serverIP = localInetAddress.getAddress();

			//	convert the raw IP address to hex
			hexServerIP = hexFormat(getInt(serverIP), 8);
		}

		//	get hashcode of the object
		String hashcode = hexFormat(System.identityHashCode(o), 8);

		//	append the server IP
		tmpBuffer.append(hexServerIP);

		//	append hashcode of the object
		tmpBuffer.append(hashcode);

		//	create Time
		long timeNow = System.currentTimeMillis();

		//	cast to an int
		int timeLow = (int) timeNow & 0xFFFFFFFF;

		//	create a node value
		int node = seeder.nextInt();

		//	maximum GUID size
		StringBuffer guid = new StringBuffer(32);

		//	append the time value in hexidecimal
		guid.append(hexFormat(timeLow, 8));

		//	append server IP and hashcode
		guid.append(tmpBuffer.toString());

		//	append node value
		guid.append(hexFormat(node, 8));

		return guid.toString();
	}

	/**
	 * Packs the first four bytes big-endian; for 10,0,0,1 this gives 0x0A000001. Needs at least
	 * four bytes.
	 */
	private static int getInt(byte[] bytes) {
		int result = 0;
		int i = 24;
		int j = 0;
		while (i >= 0) {
			int value = bytes[j] & 0x00FF;
			result += (value << i);
			j++;
			i -= 8;
		}
		return result;
	}

	/**
	 * Zero-pads to length; a negative int already gives 8 digits, e.g. -1 becomes ffffffff.
	 */
	private static String hexFormat(int value, int length) {
		String hex = Integer.toHexString(value);
		return new StringBuffer(padHex(hex, length)).append(hex).toString();
	}

	private static String padHex(String hex, int length) {
		StringBuffer tmpBuffer = new StringBuffer();
		if (hex.length() < length) {
			for (int index = 0; index < length - hex.length(); index++) {
				tmpBuffer.append('0');
			}
		}
		return tmpBuffer.toString();
	}
	
	static Class rmiRemoteClassCache;
	static Class remoteHomeClassCache;
	static Class localHomeClassCache;
	
}
