package org.omg.WfBase;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * Remote view of an iterator over the results of a query. The typed iterators of the
 * WorkflowModel package add the moves that return their own element type.
 */
public interface BaseIterator extends EJBObject {

    /**
     * Every method here is a remote call, so each may also fail with RemoteException.
     */
    public String query_expression()
        throws RemoteException, BaseException;

    /**
     * Throws InvalidQuery when the expression cannot be used.
     */
    public void set_query_expression(String query)
        throws RemoteException, BaseException, InvalidQuery;

    public NameValue[] names_in_expression()
        throws RemoteException, BaseException;

    /**
     * Throws NameMismatch when the given names do not fit the expression.
     */
    public void set_names_in_expression(NameValue[] query)
        throws RemoteException, BaseException, NameMismatch;

    public String query_grammar()
        throws RemoteException, BaseException;

    public void set_query_grammar(String query_grammar)
        throws RemoteException, BaseException, GrammarNotSupported;

    public long how_many()
        throws RemoteException, BaseException;

    public void goto_start()
        throws RemoteException, BaseException;

    public void goto_end()
        throws RemoteException, BaseException;
}
