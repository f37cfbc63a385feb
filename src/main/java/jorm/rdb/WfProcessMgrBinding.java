/*
 * Persists one WfProcessMgr entity to a relational table through JORM. It binds an in-memory
 * accessor to a row keyed by _idWfProcessMgr. A byte status, advanced by PStateGraph on each read,
 * write or exist event, decides which SQL write runs: delete, insert or update. Reads fill either
 * the typed WfProcessMgrAccessor or a generic PAccessorGen, from a query result or a prefetched
 * tuple, and decode the two reference columns through naming contexts held by the mapping. init
 * must run before the SQL methods because it fetches the RdbAdapter they use to bind and read
 * values; bind, unbind, export and unexport delegate to the mapping's binder.
 */
package jorm.rdb;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import jorm.WfProcessMgrAccessor;

import org.objectweb.jonas_ejb.container.JEntitySwitchCS;
import org.objectweb.jorm.api.PAccessor;
import org.objectweb.jorm.api.PAccessorGen;
import org.objectweb.jorm.api.PBindingCtrl;
import org.objectweb.jorm.api.PClassMapping;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.api.PExceptionIO;
import org.objectweb.jorm.api.PExceptionNoDSI;
import org.objectweb.jorm.api.PExceptionProtocol;
import org.objectweb.jorm.api.PStateGraph;
import org.objectweb.jorm.mapper.rdb.adapter.api.RdbAdapter;
import org.objectweb.jorm.mapper.rdb.adapter.api.RdbAdapterException;
import org.objectweb.jorm.mapper.rdb.lib.PMapperRdb;
import org.objectweb.jorm.mapper.rdb.lib.RdbConnectionWrapper;
import org.objectweb.jorm.naming.api.PName;
import org.objectweb.jorm.type.api.PTypeSpace;
import org.objectweb.medor.api.MedorException;
import org.objectweb.medor.eval.prefetch.api.PrefetchCache;
import org.objectweb.medor.tuple.api.Tuple;
import org.objectweb.util.monolog.api.BasicLevel;

/**
 *This Binding object belongs to the JORM layer.
 */

public class WfProcessMgrBinding extends JEntitySwitchCS implements PBindingCtrl {
    /**
     * Lifecycle state fed to PStateGraph.nextStatePBinding; write treats 1 as update, 2 as delete
     * and 3 as insert, and init resets it to 4.
     */
    protected transient byte status;
    /**
     * Supplies the logger, the read query, the field names and the naming contexts used to encode
     * and decode references; cast from the PClassMapping given to the constructor or to init.
     */
    public transient WfProcessMgrMapping pClassMapping;
    /**
     * Identifier of the bound row: its encodeString value is bound as the _idWfProcessMgr
     * parameter in read and exist.
     */
    protected transient PName pname;
    /**
     * Taken from the mapper in init; every parameter set and column get goes through it, so read,
     * exist and write depend on init having run.
     */
    transient RdbAdapter adapter;

    /**
     * Leaves every field unset; init must be called before the binding is used.
     */
    public WfProcessMgrBinding() {}

    /**
     * Sets only the mapping; adapter and status stay unset until init runs.
     */
    public WfProcessMgrBinding(PClassMapping pcm) {
        pClassMapping=(WfProcessMgrMapping)pcm;
    }

    /**
     * Resets the binding to status 4 with no name and pulls the RdbAdapter from the mapping's
     * PMapperRdb. When pcm is null or has no mapper, adapter keeps any earlier value, and the
     * exception is raised only if it is still null. An argument that is not a WfProcessMgrMapping,
     * or whose mapper is not a PMapperRdb, fails with ClassCastException.
     */
    public void init(PClassMapping pcm) throws PException {
        pClassMapping=(WfProcessMgrMapping)pcm;
        status=4;
        pname=null;
    
        PMapperRdb mapper;
        // The assignment inside the condition both fetches and tests the mapper, so getRdbAdapter
        // is only reached with a non-null mapper.
        if (pcm!=null && (mapper=(PMapperRdb)pcm.getPMapper())!=null) {
            adapter=mapper.getRdbAdapter();
        }
    
        if (adapter==null) {
            throw new PException("No mapper found throught the PClassMapping: "+pcm);
        }
    }

    /**
     * Flushes the accessor's values according to the current status and stores the next state only
     * afterwards, so a failed SQL write leaves status unchanged. Any status other than 1, 2 or 3
     * runs no SQL but still advances status.
     */
    public void write(Object conContext, PAccessor paccessor) throws PException {
        WfProcessMgrAccessor accessor=null;
        PAccessorGen paccessorgen=null;
        if (paccessor==null) throw new PExceptionProtocol("Accessor must not be null");
        // Exactly one of accessor and paccessorgen ends up non-null; the table helpers rely on
        // this to choose their binding branch.
        if (paccessor instanceof WfProcessMgrAccessor)
            accessor=(WfProcessMgrAccessor)paccessor;
        else if (paccessor instanceof PAccessorGen)
            paccessorgen=(PAccessorGen)paccessor;
        else
            throw new PExceptionProtocol("Wrong type of accessor: "+paccessor);

        // 7 is the write event, 5 the error state
        byte newstatus=PStateGraph.nextStatePBinding(status,(byte)7);
        if (newstatus==5) throw new PExceptionProtocol("Unauthorized WRITE operation, status="+status);
        // Unwraps the connection context into the JDBC Connection passed to the helpers, which
        // neither commit nor close it.
        Connection sqlconnection=RdbConnectionWrapper.narrow2SQL(conContext);
        try {
            String errorquery;
            if( status==2 ) { // Remove the row of this object
                if(pClassMapping != null && pClassMapping.logger.isLoggable(BasicLevel.DEBUG))
                    pClassMapping.logger.log(BasicLevel.DEBUG,"Remove");
                errorquery=deleteWfProcessMgrTable(sqlconnection,conContext,paccessorgen,accessor);
                // A helper returns null only when exactly one row was affected; any other count
                // returns the SQL text, which becomes part of this exception message.
                if(errorquery!=null) throw new PExceptionIO("Risk to loose modifications to class [WfProcessMgr]: problematic SQL query -> {"+errorquery+"}");
            } else if( status==3 ) { // Insert a new row for this object
                if(pClassMapping != null && pClassMapping.logger.isLoggable(BasicLevel.DEBUG))
                    pClassMapping.logger.log(BasicLevel.DEBUG,"Insert");
                errorquery=insertWfProcessMgrTable(sqlconnection,conContext,paccessorgen,accessor);
                if(errorquery!=null) throw new PExceptionIO("Risk to loose modifications to class [WfProcessMgr]: problematic SQL query -> {"+errorquery+"}");
            } else if( status==1 ) { // Update the row of this object
                if(pClassMapping != null && pClassMapping.logger.isLoggable(BasicLevel.DEBUG))
                    pClassMapping.logger.log(BasicLevel.DEBUG,"Update");
                errorquery=updateWfProcessMgrTable(sqlconnection,conContext,paccessorgen,accessor);
                if(errorquery!=null) throw new PExceptionIO("Risk to loose modifications to class [WfProcessMgr]: problematic SQL query -> {"+errorquery+"}");
            }
        } catch( SQLException e ) {
            // SQL, stream and adapter failures are all rethrown as PExceptionIO, so callers see a
            // single exception type.
            throw new PExceptionIO(e,"SQL problem while writing the DSI.");
        } catch( java.io.IOException e ) {
            throw new PExceptionIO(e,"Stream IO problem while writing the DSI.");
        } catch( RdbAdapterException e ) {
            throw new PExceptionIO(e,"SQL problem while writing the DSI.");
        }
        status=newstatus;
    }

    /**
     * Loads the row whose _idWfProcessMgr equals the encoded pname, using the mapping's readQuery,
     * and copies its seven columns into whichever accessor was passed. Column 1 holds the
     * WfProcessModel key, and columns 2 to 7 hold category, description, id, name, state and
     * version.
     */
    public void read(Object conContext, PAccessor paccessor) throws PException
    {
        if(pClassMapping != null && pClassMapping.logger.isLoggable(BasicLevel.DEBUG))
            pClassMapping.logger.log(BasicLevel.DEBUG,"Read");
        WfProcessMgrAccessor accessor=null;
        PAccessorGen paccessorgen=null;
        if (paccessor==null) throw new PExceptionProtocol("Accessor must not be null");
        if (paccessor instanceof WfProcessMgrAccessor)
            accessor=(WfProcessMgrAccessor)paccessor;
        else if (paccessor instanceof PAccessorGen)
            paccessorgen=(PAccessorGen)paccessor;
        else
            throw new PExceptionProtocol("Wrong type of accessor: "+paccessor);

        // 6 is the read event, 5 the error state
        byte newstatus=PStateGraph.nextStatePBinding(status,(byte)6);
        // Status 5 from the graph means READ is not allowed in the current state; the check runs
        // before any SQL is sent.
        if (newstatus==5) throw new PExceptionProtocol("Unauthorized READ operation, status="+status);
        Connection sqlcon=RdbConnectionWrapper.narrow2SQL(conContext);
        PreparedStatement sqlpst=null;
        ResultSet sqlres=null;
        // Holds the first error so that the finally block can close resources before rethrowing
        // it.
        PException toBeThrown=null;
        try {
            // readQuery must take one parameter and return the columns in the order read below,
            // since values are fetched by position.
            sqlpst = sqlcon.prepareStatement(pClassMapping.readQuery);
            adapter.setString(sqlpst,1,pname.encodeString());
            sqlres = sqlpst.executeQuery();
            if (sqlres.next()) {
                if (accessor!=null) {
                    accessor.paSetCategory(adapter.getString(sqlres,2,null));
                    accessor.paSetDescription(adapter.getString(sqlres,3,null));
                    accessor.paSetIdWfProcessMgr(adapter.getString(sqlres,4,null));
                    accessor.paSetName(adapter.getString(sqlres,5,null));
                    accessor.paSetProcess_mgr_state(adapter.getInt(sqlres,6,-1));
                    accessor.paSetVersion(adapter.getString(sqlres,7,null));

                    String objectid;
                    PName objectname;
                    // The _processes reference is decoded from column 4, the row's own id. wasNull
                    // reports on the getString just made, so a SQL NULL passes null to
                    // decodeString instead of the returned value.
                    objectid=adapter.getString(sqlres,4,null);
                    if(sqlres.wasNull()) objectname=pClassMapping._processesPnc.decodeString(null);
                    else objectname=pClassMapping._processesPnc.decodeString((String)objectid);
                    accessor.paSet_processes(objectname,conContext);

                    // Column 1 carries the WfProcessModel key and is decoded the same way through
                    // its own naming context.
                    objectid=adapter.getString(sqlres,1,null);
                    if(sqlres.wasNull()) objectname=pClassMapping.wfProcessModelPnc.decodeString(null);
                    else objectname=pClassMapping.wfProcessModelPnc.decodeString((String)objectid);
                    accessor.paSetWfProcessModel(objectname,conContext);

                } else if (paccessorgen!=null) {
                    PName objectname;
                    String objectid;
                    paccessorgen.paSetStringField(pClassMapping.category_NAME,adapter.getString(sqlres,2,null));
                    paccessorgen.paSetStringField(pClassMapping.description_NAME,adapter.getString(sqlres,3,null));
                    paccessorgen.paSetStringField(pClassMapping.idWfProcessMgr_NAME,adapter.getString(sqlres,4,null));
                    paccessorgen.paSetStringField(pClassMapping.name_NAME,adapter.getString(sqlres,5,null));
                    paccessorgen.paSetIntField(pClassMapping.process_mgr_state_NAME,adapter.getInt(sqlres,6,-1));
                    paccessorgen.paSetStringField(pClassMapping.version_NAME,adapter.getString(sqlres,7,null));
    
                    objectid=adapter.getString(sqlres,4,null);
                    if(sqlres.wasNull()) objectname=pClassMapping._processesPnc.decodeString(null);
                    else objectname=pClassMapping._processesPnc.decodeString((String)objectid);
                    paccessorgen.paSetRefField(pClassMapping._processes_NAME,objectname,conContext);
    
                    objectid=adapter.getString(sqlres,1,null);
                    if(sqlres.wasNull()) objectname=pClassMapping.wfProcessModelPnc.decodeString(null);
                    else objectname=pClassMapping.wfProcessModelPnc.decodeString((String)objectid);
                    paccessorgen.paSetRefField(pClassMapping.wfProcessModel_NAME,objectname,conContext);

                }
            } else {
                // A missing row is an error, not an empty result; being a PException, it passes
                // through the first catch unchanged.
                throw new PExceptionNoDSI("No entry matching with the following identifier: "+pname);
            }
        } catch( PException e ) {
            toBeThrown=e;
        } catch( Exception e ) {
            // Any other failure, including runtime exceptions, is wrapped so that the method only
            // throws PException.
            toBeThrown=new PExceptionIO(e,"Problem while reading the DSI.");
        } finally {
            // Closing runs on every path; a close failure is reported only when no earlier error
            // is pending, so the original cause is kept.
            try {
                if (sqlres!=null) {
                    sqlres.close();
                    sqlres=null;
                }
                if (sqlpst!=null) {
                    sqlpst.close();
                    sqlpst=null;
                }
            } catch (SQLException sqle) {
                if (toBeThrown==null) toBeThrown=new PExceptionIO(sqle,"Problem while closing ResultSet or Statment");
            }
            if (toBeThrown!=null) throw toBeThrown;
        }
        // Reached only when no exception was recorded, so status moves only after a successful
        // read.
        status=newstatus;
    }

    /**
     * Reads the object from the prefetch cache when a prefetched tuple
     * exists for it, otherwise falls back to a plain read.
     *
     * @param conContext the connection context.
     * @param paccessor the accessor receiving the values.
     * @param prefetchKey the key of the prefetch request.
     */
    public void read(Object conContext, PAccessor paccessor, Object prefetchKey) throws PException
    {
	PrefetchCache pc = 
	    (PrefetchCache) (this.pClassMapping.getPMapper().getPrefetchCache());
	if ((pc == null) || (prefetchKey == null)) {
	    read(conContext, paccessor);
	} else {
	    try {
		// The tuple is looked up by this binding's pname, the mapping and the prefetch key; a null
		// tuple means nothing was prefetched for this object, and the plain read then queries the
		// database.
		Tuple tup = pc.getPrefetchTuple(pname,
						this.pClassMapping,
						prefetchKey);
		if (tup == null) 
		    read(conContext, paccessor);
		else {
		    WfProcessMgrAccessor accessor=null;
		    PAccessorGen paccessorgen=null;
		    if (paccessor==null) throw new PExceptionProtocol("Accessor must not be null");
		    if (paccessor instanceof WfProcessMgrAccessor)
			accessor=(WfProcessMgrAccessor)paccessor;
		    else if (paccessor instanceof PAccessorGen)
			paccessorgen=(PAccessorGen)paccessor;
		    else
			throw new PExceptionProtocol("Wrong type of accessor: "+paccessor);
		    
		    // Same state check as the plain read, performed only once a prefetched tuple has been
		    // found.
		    byte newstatus=PStateGraph.nextStatePBinding(status,(byte)6);
		    if (newstatus==5) throw new PExceptionProtocol("Unauthorized READ operation, status="+status);
		    
		    // Tuple indexes follow the readQuery column order: 1 is the WfProcessModel key and 4
		    // the id, which also serves as the _processes key. isDefined chooses between decoding
		    // the string and the naming context's getNull name.
		    if (accessor!=null) {
			String objectid =(tup.getString(4));
			if (tup.isDefined(4)) accessor.paSet_processes(pClassMapping._processesPnc.decodeString((String)objectid),
								       conContext);
			else accessor.paSet_processes(pClassMapping._processesPnc.getNull(),conContext);
			accessor.paSetCategory
			    (tup.getString(2));
			accessor.paSetDescription
			    (tup.getString(3));
			accessor.paSetIdWfProcessMgr
			    (tup.getString(4));
			accessor.paSetName
			    (tup.getString(5));
			accessor.paSetProcess_mgr_state
			    (tup.getInt(6));
			accessor.paSetVersion
			    (tup.getString(7));

			objectid = tup.getString(1);
			if (tup.isDefined(1)) accessor.paSetWfProcessModel
						  (pClassMapping.wfProcessModelPnc.
						   decodeString((String) objectid),
						   conContext);
			else accessor.paSetWfProcessModel
				 (pClassMapping.wfProcessModelPnc.getNull(),
				  conContext);

		    } else if (paccessorgen!=null) {
			String objectid = tup.getString(4);
			if (tup.isDefined(4)) paccessorgen.paSetRefField
						  (pClassMapping._processes_NAME, pClassMapping._processesPnc.decodeString((String) objectid),
						   conContext);
			else paccessorgen.paSetRefField
				 (pClassMapping._processes_NAME,
				  pClassMapping._processesPnc.getNull(),
				  conContext);

			paccessorgen.paSetStringField
			    (pClassMapping.category_NAME,tup.getString(2));
			paccessorgen.paSetStringField
			    (pClassMapping.description_NAME,tup.getString(3));
			paccessorgen.paSetStringField
			    (pClassMapping.idWfProcessMgr_NAME,tup.getString(4));
			paccessorgen.paSetStringField
			    (pClassMapping.name_NAME,tup.getString(5));
			paccessorgen.paSetIntField
			    (pClassMapping.process_mgr_state_NAME,tup.getInt(6));
			paccessorgen.paSetStringField
			    (pClassMapping.version_NAME,tup.getString(7));

			objectid = tup.getString(1);
			if (tup.isDefined(1)) paccessorgen.paSetRefField
						  (pClassMapping.wfProcessModel_NAME,pClassMapping.wfProcessModelPnc.
						   decodeString((String) objectid),
						   conContext);
			else paccessorgen.paSetRefField
				 (pClassMapping.wfProcessModel_NAME,pClassMapping.wfProcessModelPnc.getNull(),
				  conContext);
		    }
		    // No row check applies here: a found tuple is taken as the object's state, and status
		    // then advances as in a plain read.
		    status=newstatus;
		}
	    } catch (MedorException e) {
		// Medor failures surface as protocol errors, not as IO errors as in the plain read.
		throw new PExceptionProtocol(e, "Problem while trying to prefetch data from Medor");
	    }
	}
    }

    /**
     * Checks for a row whose _idWfProcessMgr equals the encoded pname and returns whether the
     * query yields a row. Unlike read and write, status is stored before the query runs, so it has
     * already advanced if the query throws.
     */
    public boolean exist(Object conContext) throws PException {
        if(pClassMapping != null && pClassMapping.logger.isLoggable(BasicLevel.DEBUG))
            pClassMapping.logger.log(BasicLevel.DEBUG,"Exist");
        boolean retval=false;
        // 5 is the exist event as well as the error state
        byte newstatus=PStateGraph.nextStatePBinding(status,(byte)5);
        if (newstatus==5) throw new PExceptionProtocol("Unauthorized EXIST operation, status="+status);
        status=newstatus;
        Connection sqlcon=RdbConnectionWrapper.narrow2SQL(conContext);
        PreparedStatement sqlpst=null;
        ResultSet sqlres=null;
        PException toBeThrown=null;
        // Fixed query on the id column alone; it tests presence without loading any field.
        String query="SELECT WfProcessMgr._idWfProcessMgr FROM WfProcessMgr WHERE WfProcessMgr._idWfProcessMgr = ?";
        try {
            sqlpst = sqlcon.prepareStatement(query);
            adapter.setString(sqlpst,1,pname.encodeString());

            sqlres=sqlpst.executeQuery();
            // Only the first row is examined, so several matches still give true.
            retval=sqlres.next();
	} catch( SQLException e ) {
            toBeThrown=new PExceptionIO(e,"SQL problem while testing the existence of a DSI.");
        } finally {
            try {
                if (sqlres!=null) {
                    sqlres.close();
                    sqlres=null;
                }
                if (sqlpst!=null) {
                    sqlpst.close();
                    sqlpst=null;
                }
            } catch (SQLException sqle) {
                if (toBeThrown==null) toBeThrown=new PExceptionIO(sqle,"Problem while closing ResultSet or Statment");
            }
            if (toBeThrown!=null) throw toBeThrown;
        }
        return retval;
    }

    public PName export(Object conContext)
        throws PException {
        if(pClassMapping != null && pClassMapping.logger.isLoggable(BasicLevel.DEBUG))
            pClassMapping.logger.log(BasicLevel.DEBUG,"Export");
        // Naming is delegated to the mapping's binder, and this binding is passed along with the
        // connection context.
        return pClassMapping.getPBinder().export(conContext,this);
    }

    public PName export(Object conContext, Object hint)
        throws PException {
        if(pClassMapping != null && pClassMapping.logger.isLoggable(BasicLevel.DEBUG))
            pClassMapping.logger.log(BasicLevel.DEBUG,"Export with hints");
        return pClassMapping.getPBinder().export(conContext,this,hint);
    }

    public void unexport(Object conContext)
    throws PException {
    if(pClassMapping != null && pClassMapping.logger.isLoggable(BasicLevel.DEBUG))
        pClassMapping.logger.log(BasicLevel.DEBUG,"Unexport");
    // Passes the current pname so that the binder can release the name this binding holds.
    pClassMapping.getPBinder().unexport(conContext,pname,this);
    }

    public void bind(PName pname) throws PException {
        if(pClassMapping != null && pClassMapping.logger.isLoggable(BasicLevel.DEBUG))
            pClassMapping.logger.log(BasicLevel.DEBUG,"Bind");
        // Rebinding first releases any name already held, then asks the binder to bind the new
        // name to this binding.
        if( this.pname != null ) pClassMapping.getPBinder().unbind(this);
        pClassMapping.getPBinder().bind(pname,this);
    }

    public void unbind() throws PException {
        if(pClassMapping != null && pClassMapping.logger.isLoggable(BasicLevel.DEBUG))
            pClassMapping.logger.log(BasicLevel.DEBUG,"Unbind");
        pClassMapping.getPBinder().unbind(this);
    }

    public PClassMapping getPClassMapping() { return pClassMapping; }
    public PName getPName() { return pname; }
    public byte getStatus() { return status; }
    /**
     * setPName and setStatus write the fields directly, bypassing the binder and the state graph;
     * a status set here decides which SQL branch the next write takes.
     */
    public void setPName(PName pname) { this.pname=pname; }
    public void setStatus(byte status) { this.status=status; }

    //-------------------------------------------------------------------------
    // SQL queries generator for class WfProcessMgr
    //-------------------------------------------------------------------------

    private String updateWfProcessMgrTable( Connection con, Object conContext, PAccessorGen accessorgen, WfProcessMgrAccessor paccessor )
    throws PException,SQLException,java.io.IOException,RdbAdapterException {
        // Rewrites all seven columns of the row whose id matches the accessor's id. It returns
        // null when exactly one row changed and the SQL text otherwise. Parameter 6 sets the id
        // and parameter 8 selects the row by the same value, so the id column keeps its value.
        Object value=null;
        String sqlquery=null;
        PreparedStatement stmt=null;
        String buf = null;
        try {
            if( paccessor != null ) {
                sqlquery="UPDATE WfProcessMgr SET _category = ?, _process_mgr_state = ?, _name = ?, WfProcessModel__key = ?, _description = ?, _idWfProcessMgr = ?, _version = ? WHERE _idWfProcessMgr = ?";
                stmt=con.prepareStatement(sqlquery);
                buf = paccessor.paGetCategory();
                // Null strings are bound with setNull and the adapter's SQL type code for the JORM
                // string type, not with setString.
                if( buf==null ) adapter.setNull(stmt,1,adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
                else adapter.setString(stmt,1,(String)buf);
                // The int state is bound directly and has no null case.
                adapter.setInt(stmt,2,paccessor.paGetProcess_mgr_state());
                buf = paccessor.paGetName();
                if( buf==null ) adapter.setNull(stmt,3,adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
                else adapter.setString(stmt,3,(String)buf);
                // The WfProcessModel reference is turned into its key string through the mapping's
                // naming context before it is bound.
                buf = pClassMapping.wfProcessModelPnc.encodeString(paccessor.paGetWfProcessModel(conContext));
                if( buf==null ) adapter.setNull(stmt,4,adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
                else adapter.setString(stmt,4,(String)buf);
                buf = paccessor.paGetDescription();
                if( buf==null ) adapter.setNull(stmt,5,adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
                else adapter.setString(stmt,5,(String)buf);
                buf = paccessor.paGetIdWfProcessMgr();
                if( buf==null ) adapter.setNull(stmt,6,adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
                else adapter.setString(stmt,6,(String)buf);
                buf = paccessor.paGetVersion();
                if( buf==null ) adapter.setNull(stmt,7,adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
                else adapter.setString(stmt,7,(String)buf);
                buf = paccessor.paGetIdWfProcessMgr();
                if( buf==null ) adapter.setNull(stmt,8,adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
                else adapter.setString(stmt,8,(String)buf);
            } else if( accessorgen != null ) {
                sqlquery="UPDATE WfProcessMgr SET _category = ?, _process_mgr_state = ?, _name = ?, WfProcessModel__key = ?, _description = ?, _idWfProcessMgr = ?, _version = ? WHERE _idWfProcessMgr = ?";
                stmt=con.prepareStatement(sqlquery);
                // Same parameter order as the typed branch, with values fetched by field name and
                // cast to String.
                buf = (String)accessorgen.paGetStringField(pClassMapping.category_NAME);
                if( buf==null ) adapter.setNull(stmt,1,adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
                else adapter.setString(stmt,1,(String)buf);
                adapter.setInt(stmt,2,accessorgen.paGetIntField(pClassMapping.process_mgr_state_NAME));
                buf = (String)accessorgen.paGetStringField(pClassMapping.name_NAME);
                if( buf==null ) adapter.setNull(stmt,3,adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
                else adapter.setString(stmt,3,(String)buf);
                buf = pClassMapping.wfProcessModelPnc.encodeString(accessorgen.paGetRefField(pClassMapping.wfProcessModel_NAME,conContext));
                if( buf==null ) adapter.setNull(stmt,4,adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
                else adapter.setString(stmt,4,(String)buf);
                buf = (String)accessorgen.paGetStringField(pClassMapping.description_NAME);
                if( buf==null ) adapter.setNull(stmt,5,adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
                else adapter.setString(stmt,5,(String)buf);
                buf = (String)accessorgen.paGetStringField(pClassMapping.idWfProcessMgr_NAME);
                if( buf==null ) adapter.setNull(stmt,6,adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
                else adapter.setString(stmt,6,(String)buf);
                buf = (String)accessorgen.paGetStringField(pClassMapping.version_NAME);
                if( buf==null ) adapter.setNull(stmt,7,adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
                else adapter.setString(stmt,7,(String)buf);
                buf = (String)accessorgen.paGetStringField(pClassMapping.idWfProcessMgr_NAME);
                if( buf==null ) adapter.setNull(stmt,8,adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
                else adapter.setString(stmt,8,(String)buf);
            }

            // Example: an id with no stored row gives nbRows 0, so the query text is returned and
            // write throws PExceptionIO.
            int nbRows=stmt.executeUpdate();
            if(nbRows==1) sqlquery=null;
        } finally {
            // The statement is closed even when binding or execution throws.
            if (stmt!=null) {
                stmt.close();
                stmt=null;
            }
        }
        return sqlquery;
    }

    private String insertWfProcessMgrTable( Connection con, Object conContext, PAccessorGen accessorgen, WfProcessMgrAccessor paccessor )
    throws PException,SQLException,java.io.IOException,RdbAdapterException {
        // Adds one row with the seven values in the same order as the update's SET list. The
        // result follows the same rule: null for one inserted row and the query text otherwise.
        Object value=null;
        String sqlquery=null;
        PreparedStatement stmt=null;
        String buf = null;
        try {
            if( paccessor != null ){
                sqlquery="INSERT INTO WfProcessMgr (_category, _process_mgr_state, _name, WfProcessModel__key, _description, _idWfProcessMgr, _version) VALUES (?, ?, ?, ?, ?, ?, ?)";
                stmt=con.prepareStatement(sqlquery);
                buf = paccessor.paGetCategory();
                if( buf==null ) adapter.setNull(stmt,1,adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
                else adapter.setString(stmt,1,(String)buf);

                adapter.setInt(stmt,2,paccessor.paGetProcess_mgr_state());
                buf = paccessor.paGetName();
                if( buf==null ) adapter.setNull(stmt,3,adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
                else adapter.setString(stmt,3,(String)buf);

                // The reference key is encoded exactly as in the update.
                buf = pClassMapping.wfProcessModelPnc.encodeString(paccessor.paGetWfProcessModel(conContext));
                if( buf==null ) adapter.setNull(stmt,4,adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
                else adapter.setString(stmt,4,(String)buf);

                buf = paccessor.paGetDescription();
                if( buf==null ) adapter.setNull(stmt,5,adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
                else adapter.setString(stmt,5,(String)buf);
                buf = paccessor.paGetIdWfProcessMgr();
                if( buf==null ) adapter.setNull(stmt,6,adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
                else adapter.setString(stmt,6,(String)buf);
                buf = paccessor.paGetVersion();
                if( buf==null ) adapter.setNull(stmt,7,adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
                else adapter.setString(stmt,7,(String)buf);
            } else if( accessorgen != null ) {
                sqlquery="INSERT INTO WfProcessMgr (_category, _process_mgr_state, _name, WfProcessModel__key, _description, _idWfProcessMgr, _version) VALUES (?, ?, ?, ?, ?, ?, ?)";
                stmt=con.prepareStatement(sqlquery);
                buf = (String)accessorgen.paGetStringField(pClassMapping.category_NAME);
                if( buf==null ) adapter.setNull(stmt,1,adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
                else adapter.setString(stmt,1,(String)buf);

                adapter.setInt(stmt,2,accessorgen.paGetIntField(pClassMapping.process_mgr_state_NAME));
                buf = (String)accessorgen.paGetStringField(pClassMapping.name_NAME);
                if( buf==null ) adapter.setNull(stmt,3,adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
                else adapter.setString(stmt,3,(String)buf);
                buf = pClassMapping.wfProcessModelPnc.encodeString(accessorgen.paGetRefField(pClassMapping.wfProcessModel_NAME,conContext));
                if( buf==null ) adapter.setNull(stmt,4,adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
                else adapter.setString(stmt,4,(String)buf);

                buf = (String)accessorgen.paGetStringField(pClassMapping.description_NAME);
                if( buf==null ) adapter.setNull(stmt,5,adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
                else adapter.setString(stmt,5,(String)buf);
                buf = (String)accessorgen.paGetStringField(pClassMapping.idWfProcessMgr_NAME);
                if( buf==null ) adapter.setNull(stmt,6,adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
                else adapter.setString(stmt,6,(String)buf);
                buf = (String)accessorgen.paGetStringField(pClassMapping.version_NAME);
                if( buf==null ) adapter.setNull(stmt,7,adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
                else adapter.setString(stmt,7,(String)buf);
            }

            // An SQLException raised here propagates to write, which wraps it in PExceptionIO and
            // leaves status unchanged.
            int nbRows=stmt.executeUpdate();
            if(nbRows==1) sqlquery=null;
        } finally {
            if (stmt!=null) {
                stmt.close();
                stmt=null;
            }
        }
        return sqlquery;
    }

    private String deleteWfProcessMgrTable( Connection con, Object conContext, PAccessorGen accessorgen, WfProcessMgrAccessor paccessor )
    throws PException,SQLException,RdbAdapterException {
        // Deletes the row keyed by the accessor's id field, not by pname. One deleted row yields
        // null; zero or several rows return the query text.
        Object value=null;
        Object object=null;
        String sqlquery=null;
        PreparedStatement stmt=null;
        String buf = null;
        try {
            sqlquery="DELETE FROM WfProcessMgr WHERE _idWfProcessMgr = ?";
            stmt=con.prepareStatement(sqlquery);
            // The typed accessor is used when present; otherwise the generic one is read by field
            // name.
            if( paccessor != null ) buf = paccessor.paGetIdWfProcessMgr();
            else buf = (String)accessorgen.paGetStringField(pClassMapping.idWfProcessMgr_NAME);
            if( buf==null ) adapter.setNull(stmt,1,adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
            else adapter.setString(stmt,1,(String)buf);

            // Example: a row already removed elsewhere gives nbRows 0, so write reports the query
            // and keeps the previous status.
            int nbRows=stmt.executeUpdate();
            if(nbRows==1) sqlquery=null; //OK
        } finally {
            if (stmt!=null) {
                stmt.close();
                stmt=null;
            }
        }
        return sqlquery;
    }

}
