// Stand-in for the EJB server's type helper, written from what the project's classes call.
package org.objectweb.jonas_ejb.lib;

/**
 * Turns a primary key field value into the object the persistence layer exports.
 */
public class JavaType {
    public static Object toObject(Object value) {
        return value;
    }
}
