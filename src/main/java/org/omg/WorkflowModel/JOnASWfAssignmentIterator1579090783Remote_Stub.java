/*
 * Client-side RMI proxy for a remote assignment iterator. Each interface method forwards its call
 * through the RemoteRef held by RemoteStub. It passes a reflective Method that the static
 * initializer looked up once, the boxed arguments and a per-method long hash, then casts the
 * returned Object back to the declared type. The static block fills the Method fields from the
 * WfAssignmentIterator, BaseIterator and EJBObject interfaces, caching the Class objects it loads
 * in shared static fields. Every forwarding method follows the same exception policy: runtime,
 * remote and declared checked exceptions pass through unchanged, and any other checked exception
 * is wrapped in UnexpectedException.
 */
package org.omg.WorkflowModel;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import org.omg.WfBase.BaseException;
import org.omg.WfBase.GrammarNotSupported;
import org.omg.WfBase.InvalidQuery;
import org.omg.WfBase.NameMismatch;

/**
 * Implementing both the workflow iterator interface and EJBObject lets a caller holding this stub
 * page through assignments and also use the EJB calls. Extending RemoteStub supplies the ref field
 * that every method below invokes through.
 */
public final class JOnASWfAssignmentIterator1579090783Remote_Stub extends RemoteStub implements WfAssignmentIterator, java.rmi.Remote, EJBObject {

    // remote interface methods
    private static java.lang.reflect.Method getNextObjectMethod;
    /**
     * These Method fields, like getNextObjectMethod above, are assigned only in the static
     * initializer and then only read, so a forwarding call does no reflective lookup of its own.
     */
    private static java.lang.reflect.Method getPreviousNSequenceMethod;
    private static java.lang.reflect.Method gotoStartMethod;
    private static java.lang.reflect.Method howManyMethod;
    private static java.lang.reflect.Method getEJBHomeMethod;
    private static java.lang.reflect.Method queryGrammarMethod;
    private static java.lang.reflect.Method namesInExpressionMethod;
    private static java.lang.reflect.Method getPreviousObjectMethod;
    private static java.lang.reflect.Method getHandleMethod;
    private static java.lang.reflect.Method queryExpressionMethod;
    private static java.lang.reflect.Method getNextNSequenceMethod;
    private static java.lang.reflect.Method setNamesInExpressionMethod;
    private static java.lang.reflect.Method setQueryExpressionMethod;
    private static java.lang.reflect.Method isIdenticalMethod;
    private static java.lang.reflect.Method setQueryGrammarMethod;
    private static java.lang.reflect.Method getPrimaryKeyMethod;
    private static java.lang.reflect.Method gotoEndMethod;
    private static java.lang.reflect.Method removeMethod;

    // cached class objects
    static java.lang.Class ejbObjectClass;
    /**
     * Class objects cached by the static initializer; a null field means that name has not been
     * loaded yet, so each class is resolved through loadClass at most once.
     */
    static java.lang.Class wfAssignmentIteratorClass;
    static java.lang.Class baseIteratorClass;
    static java.lang.Class nameValueArrayClass;
    static java.lang.Class stringClass;

    static {
        // If any lookup fails, the fields after it stay unassigned and class initialization fails,
        // so the stub is unusable as a whole rather than failing later on a single method.
        try {
            // Each lookup reads the cached Class if it is set, and otherwise loads it and stores
            // it through the assignment inside the conditional expression.
            getNextObjectMethod =
                (wfAssignmentIteratorClass != null ? wfAssignmentIteratorClass : (wfAssignmentIteratorClass = loadClass("org.omg.WorkflowModel.WfAssignmentIterator"))).
                getMethod("get_next_object", new java.lang.Class[] {});
            // The parameter type is Long.TYPE, the class of primitive long, because the method
            // takes a long; looking it up with Long.class would throw NoSuchMethodException.
            getPreviousNSequenceMethod =
                (wfAssignmentIteratorClass != null ? wfAssignmentIteratorClass : (wfAssignmentIteratorClass = loadClass("org.omg.WorkflowModel.WfAssignmentIterator"))).
                getMethod("get_previous_n_sequence", new java.lang.Class[] {
                    java.lang.Long.TYPE
                });
            // The iteration-control and query operations are resolved on BaseIterator, so that
            // interface must load for the stub to initialize.
            gotoStartMethod =
                (baseIteratorClass != null ? baseIteratorClass : (baseIteratorClass = loadClass("org.omg.WfBase.BaseIterator"))).
                getMethod("goto_start", new java.lang.Class[] {});
            howManyMethod =
                (baseIteratorClass != null ? baseIteratorClass : (baseIteratorClass = loadClass("org.omg.WfBase.BaseIterator"))).
                getMethod("how_many", new java.lang.Class[] {});
            getEJBHomeMethod =
                (ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject"))).
                getMethod("getEJBHome", new java.lang.Class[] {});
            queryGrammarMethod =
                (baseIteratorClass != null ? baseIteratorClass : (baseIteratorClass = loadClass("org.omg.WfBase.BaseIterator"))).
                getMethod("query_grammar", new java.lang.Class[] {});
            namesInExpressionMethod =
                (baseIteratorClass != null ? baseIteratorClass : (baseIteratorClass = loadClass("org.omg.WfBase.BaseIterator"))).
                getMethod("names_in_expression", new java.lang.Class[] {});
            getPreviousObjectMethod =
                (wfAssignmentIteratorClass != null ? wfAssignmentIteratorClass : (wfAssignmentIteratorClass = loadClass("org.omg.WorkflowModel.WfAssignmentIterator"))).
                getMethod("get_previous_object", new java.lang.Class[] {});
            getHandleMethod =
                (ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject"))).
                getMethod("getHandle", new java.lang.Class[] {});
            queryExpressionMethod =
                (baseIteratorClass != null ? baseIteratorClass : (baseIteratorClass = loadClass("org.omg.WfBase.BaseIterator"))).
                getMethod("query_expression", new java.lang.Class[] {});
            getNextNSequenceMethod =
                (wfAssignmentIteratorClass != null ? wfAssignmentIteratorClass : (wfAssignmentIteratorClass = loadClass("org.omg.WorkflowModel.WfAssignmentIterator"))).
                getMethod("get_next_n_sequence", new java.lang.Class[] {
                    java.lang.Long.TYPE
                });

            // The parameter type is loaded by its JVM array name, so this Method matches the
            // overload taking a NameValue array rather than a single NameValue.
            setNamesInExpressionMethod =
                (baseIteratorClass != null ? baseIteratorClass : (baseIteratorClass = loadClass("org.omg.WfBase.BaseIterator"))).
                getMethod("set_names_in_expression", new java.lang.Class[] {
                    nameValueArrayClass != null ? nameValueArrayClass : (nameValueArrayClass = loadClass("[Lorg.omg.WfBase.NameValue;"))
                });
            setQueryExpressionMethod =
                (baseIteratorClass != null ? baseIteratorClass : (baseIteratorClass = loadClass("org.omg.WfBase.BaseIterator"))).
                getMethod("set_query_expression", new java.lang.Class[] {
                    stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))
                });
            // isIdentical takes an EJBObject, so ejbObjectClass serves here both as the declaring
            // interface and as the parameter type.
            isIdenticalMethod =
                (ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject"))).
                getMethod("isIdentical", new java.lang.Class[] {
                    ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject"))
                });
            setQueryGrammarMethod =
                (baseIteratorClass != null ? baseIteratorClass : (baseIteratorClass = loadClass("org.omg.WfBase.BaseIterator"))).
                getMethod("set_query_grammar", new java.lang.Class[] {
                    stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))
                });
            getPrimaryKeyMethod =
                (ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject"))).
                getMethod("getPrimaryKey", new java.lang.Class[] {});
            gotoEndMethod =
                (baseIteratorClass != null ? baseIteratorClass : (baseIteratorClass = loadClass("org.omg.WfBase.BaseIterator"))).
                getMethod("goto_end", new java.lang.Class[] {});
            removeMethod =
                (ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject"))).
                getMethod("remove", new java.lang.Class[] {});

        } catch (NoSuchMethodException e) {
            // A static initializer may not throw checked exceptions, so the failure is converted
            // to NoSuchMethodError. Being an Error, it propagates unwrapped, and later uses of the
            // class then fail with NoClassDefFoundError.
            throw new NoSuchMethodError("stub class initialization failed");
        }
    }

    // constructors
    public JOnASWfAssignmentIterator1579090783Remote_Stub(RemoteRef ref) {
        // The RemoteRef passed here becomes the inherited ref field used by every call below; a
        // null ref would make each call throw NullPointerException.
        super(ref);
    }

    /**
     * Converting ClassNotFoundException to NoClassDefFoundError lets this be called inside the
     * static block, whose only catch clause is for NoSuchMethodException.
     */
    static java.lang.Class loadClass(String s) {
        try {
            return java.lang.Class.forName(s);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    public EJBHome getEJBHome() throws RemoteException {
        try {
            // Calls without arguments pass null as the parameter array. The long constant is the
            // method hash that RemoteRef.invoke takes alongside the Method.
            return (EJBHome) ref.invoke(this, getEJBHomeMethod, null, 3163754803894080547L);
        } catch (RuntimeException e) {
            // RuntimeException is caught first so it is rethrown as it is, instead of falling into
            // the Exception clause and being wrapped.
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            // UnexpectedException is itself a RemoteException, so the wrapping keeps this method
            // within its declared throws clause.
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public Handle getHandle() throws RemoteException {
        try {
            return (Handle) ref.invoke(this, getHandleMethod, null, -1299374689989208114L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public Object getPrimaryKey() throws RemoteException {
        try {
            return (Object) ref.invoke(this, getPrimaryKeyMethod, null, 4840115071604865751L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public org.omg.WorkflowModel.WfAssignment[] get_next_n_sequence(long nbrAssignments) throws RemoteException, BaseException {
        try {
            // invoke takes an Object array, so the long count is boxed. For example,
            // get_next_n_sequence(5) sends new Long(5) and casts the reply to WfAssignment[].
            return (org.omg.WorkflowModel.WfAssignment[]) ref.invoke(this, getNextNSequenceMethod, new java.lang.Object[] {
                    new java.lang.Long(nbrAssignments)
                },
                -4874771388277323134L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (BaseException e) {
            // BaseException is declared by the iterator operations, so it reaches the caller
            // unchanged instead of being wrapped as unexpected.
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public org.omg.WorkflowModel.WfAssignment get_next_object() throws RemoteException, BaseException {
        try {
            return (org.omg.WorkflowModel.WfAssignment) ref.invoke(this, getNextObjectMethod, null, -4230389327957665939L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (BaseException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public org.omg.WorkflowModel.WfAssignment[] get_previous_n_sequence(long nbrAssignments) throws RemoteException, BaseException {
        try {
            // This differs from get_next_n_sequence only in the Method and hash sent with the
            // boxed count.
            return (org.omg.WorkflowModel.WfAssignment[]) ref.invoke(this, getPreviousNSequenceMethod, new java.lang.Object[] {
                    new java.lang.Long(nbrAssignments)
                },
                6590604672028259994L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (BaseException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public org.omg.WorkflowModel.WfAssignment get_previous_object() throws RemoteException, BaseException {
        try {
            return (org.omg.WorkflowModel.WfAssignment) ref.invoke(this, getPreviousObjectMethod, null, 1017654686678808227L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (BaseException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public void goto_end() throws RemoteException, BaseException {
        try {
            // Void operations ignore the value returned by invoke; only exceptions reach the
            // caller.
            ref.invoke(this, gotoEndMethod, null, 9062419635012569552L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (BaseException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public void goto_start() throws RemoteException, BaseException {
        try {
            ref.invoke(this, gotoStartMethod, null, 102136364155715288L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (BaseException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public long how_many() throws RemoteException, BaseException {
        try {
            // invoke returns an Object, so the reply is cast to Long and unboxed to the primitive
            // long return type.
            return (java.lang.Long) ref.invoke(this, howManyMethod, null, -7673838500564542511L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (BaseException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public boolean isIdentical(EJBObject object) throws RemoteException {
        try {
            // The given EJBObject is sent as the single parameter, and the Boolean reply is
            // unboxed to boolean.
            return (java.lang.Boolean) ref.invoke(this, isIdenticalMethod, new java.lang.Object[] {
                    object
                },
                -5909123752501984271L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public org.omg.WfBase.NameValue[] names_in_expression() throws RemoteException, BaseException {
        try {
            return (org.omg.WfBase.NameValue[]) ref.invoke(this, namesInExpressionMethod, null, -568375669706784376L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (BaseException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public java.lang.String query_expression() throws RemoteException, BaseException {
        try {
            return (java.lang.String) ref.invoke(this, queryExpressionMethod, null, 1730606249997313840L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (BaseException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public java.lang.String query_grammar() throws RemoteException, BaseException {
        try {
            return (java.lang.String) ref.invoke(this, queryGrammarMethod, null, -2284639556468458490L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (BaseException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public void remove() throws RemoteException, RemoveException {
        try {
            // Following EJBObject, remove declares RemoveException instead of BaseException, so
            // that is the checked exception passed through here.
            ref.invoke(this, removeMethod, null, -5013858639939630501L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (RemoveException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public void set_names_in_expression(org.omg.WfBase.NameValue[] newNamesInExpr) throws RemoteException, BaseException, NameMismatch {
        try {
            // The NameValue array is one element of the parameter array, not spread across it, so
            // the whole array travels as a single argument.
            ref.invoke(this, setNamesInExpressionMethod, new java.lang.Object[] {
                    newNamesInExpr
                },
                -9102372950616834936L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (BaseException e) {
            throw e;
        } catch (NameMismatch e) {
            // NameMismatch is in the throws clause, so it is rethrown unchanged. The two setters
            // below do the same for InvalidQuery and GrammarNotSupported.
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public void set_query_expression(java.lang.String newQuery) throws RemoteException, BaseException, InvalidQuery {
        try {
            ref.invoke(this, setQueryExpressionMethod, new java.lang.Object[] {
                    newQuery
                },
                1645846782707293403L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (BaseException e) {
            throw e;
        } catch (InvalidQuery e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public void set_query_grammar(java.lang.String newGrammar) throws RemoteException, BaseException, GrammarNotSupported {
        try {
            // The grammar string is sent as the only argument; an unsupported grammar comes back
            // as GrammarNotSupported through the clause below.
            ref.invoke(this, setQueryGrammarMethod, new java.lang.Object[] {
                    newGrammar
                },
                -8544380253609261080L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (BaseException e) {
            throw e;
        } catch (GrammarNotSupported e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Fixes the serialized form version of the stub, which is serializable through RemoteStub's
     * RemoteObject superclass.
     */
    private static final long serialVersionUID = 2;
}
