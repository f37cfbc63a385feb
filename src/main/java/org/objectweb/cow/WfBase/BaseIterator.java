package org.objectweb.cow.WfBase;

import java.util.Vector;

import org.omg.WfBase.BaseException;
import org.omg.WfBase.GrammarNotSupported;
import org.omg.WfBase.InvalidQuery;
import org.omg.WfBase.NameMismatch;
import org.omg.WfBase.NameValue;

/**
 * Base of the iterator session beans. It keeps the query, the list that the query selects and the
 * cursor, and carries out the operations common to every iterator. A subclass reads the target
 * and its id from the query (getTargetAndId) and fills list from them (getList), then moves over
 * list with its own typed next and previous operations.
 */
public abstract class BaseIterator
{
    // The query the iterator was created with, e.g. "WfProcessMgr where id = 0123".
    protected String query;

    // What the query names (e.g. "WfProcessMgr") and the id that follows its last '='.
    protected String target;
    protected String idTarget;

    // The selected objects, and the index of the next one: 0 to list.size().
    protected Vector list;
    protected int listIterator;

    /**
     * The grammar and the names are only stored and returned here. They play no part in what
     * getList selects.
     */
    protected String query_grammar;
    protected NameValue[] names_in_expression;

    protected abstract void getTargetAndId(String query) throws BaseException;

    protected abstract void getList() throws BaseException;

    public String query_expression() throws BaseException
    {
        return query;
    }

    /**
     * Selects again with the new query, and the cursor goes back to the start. The query is kept
     * only when it could be read.
     */
    public void set_query_expression(String query) throws BaseException, InvalidQuery
    {
        // getList works from the target and id that getTargetAndId has just set, so the two calls
        // must stay in this order.
        getTargetAndId(query);
        getList();
        this.query = query;
    }

    public NameValue[] names_in_expression() throws BaseException
    {
        return names_in_expression;
    }

    public void set_names_in_expression(NameValue[] query) throws BaseException, NameMismatch
    {
        // The names are stored without checking them against the query.
        names_in_expression = query;
    }

    public String query_grammar() throws BaseException
    {
        return query_grammar;
    }

    public void set_query_grammar(String query_grammar) throws BaseException, GrammarNotSupported
    {
        this.query_grammar = query_grammar;
    }

    public long how_many() throws BaseException
    {
        // This counts the whole selection, whatever the cursor position.
        return list.size();
    }

    public void goto_start() throws BaseException
    {
        listIterator = 0;
    }

    public void goto_end() throws BaseException
    {
        // A cursor equal to list.size() means no element is left ahead of it.
        listIterator = list.size();
    }
}
