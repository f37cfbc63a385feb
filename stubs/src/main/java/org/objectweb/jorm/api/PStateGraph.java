// Stand-in for the EJB server's persistence layer (binding state graph), written from what the project's classes call.
package org.objectweb.jorm.api;

/**
 * States of a binding (PBindingCtrl.getStatus()) and the state each operation leads to.
 * <ul>
 * <li>UNBOUND (4): after init, unbind, or the write that deleted the row;</li>
 * <li>BOUND (1): bound to the name of a stored row; a write updates it;</li>
 * <li>UNEXPORTED (2): its name unexported; a write deletes the row;</li>
 * <li>EXPORTED (3): newly named; a write inserts the row.</li>
 * </ul>
 * The binder (org.objectweb.jorm.naming.api.PBinder) sets the state on bind, unbind, export and
 * unexport. The bindings ask nextStatePBinding about EXIST (5), READ (6) and WRITE (7); the answer
 * UNAUTHORIZED (5) refuses the operation.
 */
public class PStateGraph {

    public static final byte BOUND = 1;
    public static final byte UNEXPORTED = 2;
    public static final byte EXPORTED = 3;
    public static final byte UNBOUND = 4;
    public static final byte UNAUTHORIZED = 5;

    public static final byte EXIST = 5;
    public static final byte READ = 6;
    public static final byte WRITE = 7;

    public static byte nextStatePBinding(byte status, byte operation) {
        switch (operation) {
        case EXIST:
            return status == UNBOUND ? UNAUTHORIZED : status;
        case READ:
            return (status == BOUND || status == EXPORTED) ? status : UNAUTHORIZED;
        case WRITE:
            if (status == BOUND || status == EXPORTED) {
                return BOUND;
            }
            return status == UNEXPORTED ? UNBOUND : status;
        default:
            return UNAUTHORIZED;
        }
    }
}
