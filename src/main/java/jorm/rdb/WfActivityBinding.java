package jorm.rdb;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import jorm.WfActivityAccessor;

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

public class WfActivityBinding
  extends JEntitySwitchCS implements PBindingCtrl
 {

  /**
   * Current state of the binding in the JORM state graph.
   */
  protected transient byte status;

  /**
   * For sharable access instanciation.
   */
  public transient WfActivityMapping pClassMapping;

  /**
   * For sharable access instanciation.
   */
  protected transient PName pname;

  /**
   * Adapter of the relational database.
   */
  transient RdbAdapter adapter;

  public WfActivityBinding() {

  }

  public WfActivityBinding(PClassMapping pClassMapping){
    // The mapping must be a WfActivityMapping; any other PClassMapping fails with a
    // ClassCastException.
    this.pClassMapping = (WfActivityMapping)pClassMapping;
  }


  /**Initialize the instance .
   * Reinitialize the binding object.
   * @param pClassMapping a PClassMapping object.
   * @exception PException No RDB adapter can be found through the given mapping.
   */
  public void init(PClassMapping pClassMapping) throws PException {
    // Reinitialization resets the binding to status 4 (transient) with no name, so an instance can
    // be reused for another object of the same mapping.
    this.pClassMapping = (WfActivityMapping)pClassMapping;
    this.status = 4; // transient
    this.pname = null;
    if (pClassMapping != null){
      PMapperRdb pMapper = (PMapperRdb)pClassMapping.getPMapper();
      if (pMapper != null) {
        this.adapter = pMapper.getRdbAdapter();
      }
    } 
    // The adapter is kept from any earlier init when the new mapping gives none; the exception is
    // thrown only when no adapter was ever obtained.
    if (this.adapter == null){
      throw new PException("No mapper found throught the PClassMapping: " + pClassMapping);
    }
  }
  /**Save the datas of a WfActivity object to the DSI according to the type of the accessor.
   * <br>
   * The accessors which could be used are:
   * <ul>
   *   <li> org.objectweb.jorm.api.PAccessorGen
   *   <li> jorm.WfActivityAccessor
   * </ul>
   * If the input accessor is not of the correct type an exception is raised.
   * @param target a connection object on your database specific DSI.
   * @param accessor the persistent accessor that hold the WfActivity persistent datas.
   * @exception PException The PAccessor parameter is not valid. An I/O problem occured while
   * writing the datas.
   */
  public void write(Object target, PAccessor accessor) throws PException {

    WfActivityAccessor pAccessor = null;
    PAccessorGen pAccessorGen = null;
    // The specific WfActivityAccessor is preferred when the accessor implements both interfaces,
    // because it is tested first.
    if (accessor != null){
      if (accessor instanceof WfActivityAccessor){
        pAccessor = (WfActivityAccessor)accessor;
      } else if (accessor instanceof PAccessorGen){
        pAccessorGen = (PAccessorGen)accessor;
      } else {
        throw new PExceptionProtocol("Wrong type of accessor: " + accessor);
      }
    } else {
      throw new PExceptionProtocol("Accessor must not be null");
    }
    // 7: write trigger, 5: error state
    byte nextState = PStateGraph.nextStatePBinding(status, (byte) 7);
    // The state graph decides whether a write is allowed from the current status; state 5 marks a
    // forbidden transition and nothing is sent to the database.
    if (nextState == 5){
      throw new PExceptionProtocol("Unauthorized WRITE operation, status=" + status);
    }
    // The target may be a wrapper or a plain JDBC connection; either way it is narrowed to a SQL
    // connection before any statement is prepared.
    Connection con = RdbConnectionWrapper.narrow2SQL(target);
    try {
      String notYetWritten = null;
      PException pe = null;
      // The status selects the statement: 2 (deleted) runs DELETE, 3 (newly persistent) runs
      // INSERT, 1 (dirty) runs UPDATE; any other allowed status writes nothing.
      if (this.status == 2){ // deleted
        if(this.pClassMapping != null && 
            this.pClassMapping.logger.isLoggable(BasicLevel.DEBUG))
          this.pClassMapping.logger.log(BasicLevel.DEBUG, "Remove");
        notYetWritten = this.deleteWfActivityTable(con, target, pAccessorGen, pAccessor);
        if (notYetWritten != null){
          pe = new PExceptionIO("Risk to loose modifications to class [WfActivity]: problematic SQL query -> {" + 
              notYetWritten + "}");
        }
      } else {
        if (this.status == 3){ // newly persistent
          if(this.pClassMapping != null && 
              this.pClassMapping.logger.isLoggable(BasicLevel.DEBUG))
            this.pClassMapping.logger.log(BasicLevel.DEBUG, "Insert");
          notYetWritten = this.insertWfActivityTable(con, target, pAccessorGen, pAccessor);
          if (notYetWritten != null){
            pe = new PExceptionIO("Risk to loose modifications to class [WfActivity]: problematic SQL query -> {" + 
                notYetWritten + "}");
          }
        } else {
          if (this.status == 1){ // dirty
            if(this.pClassMapping != null && 
                this.pClassMapping.logger.isLoggable(BasicLevel.DEBUG))
              this.pClassMapping.logger.log(BasicLevel.DEBUG, "Update");
            notYetWritten = this.updateWfActivityTable(con, target, pAccessorGen, pAccessor);
            if (notYetWritten != null){
              pe = new PExceptionIO("Risk to loose modifications to class [WfActivity]: problematic SQL query -> {" + 
                  notYetWritten + "}");
            }
          }
        }
      }
      // A statement that affected other than exactly one row is turned into an exception here, and
      // the status stays unchanged so the same write can be retried.
      if (pe != null){ //found a problem
        throw pe;
      } else {
        // The state from the graph is stored only after a successful statement; a status that is
        // neither deleted, newly persistent nor dirty still advances, even though no SQL is run.
        this.status = nextState;
      }
    } catch (SQLException e) {
      throw new PExceptionIO(e, "SQL problem while writing the DSI.");
    } catch (IOException e) {
      throw new PExceptionIO(e, "Stream IO problem while writing the DSI.");
    } catch (RdbAdapterException e) {
      throw new PExceptionIO(e, "SQL problem while writing the DSI.");
    }
  }


  /**
   * Read the datas of the DSI and store them into the accessor.
   * @param target a connection object on your database specific DSI.
   * @param accessor the persistent accessor that hold the WfActivity persistent datas.
   * @exception PException The PAccessor parameter is not valid. An I/O or SQL problem occured while
   * reading the datas.
   */
  public void read(Object target, PAccessor accessor) throws PException {
    if(this.pClassMapping != null && 
        this.pClassMapping.logger.isLoggable(BasicLevel.DEBUG))
      this.pClassMapping.logger.log(BasicLevel.DEBUG, "Read");          
    WfActivityAccessor pAccessor = null;
    PAccessorGen pAccessorGen = null;
    if (accessor != null){
      if (accessor instanceof WfActivityAccessor){
        pAccessor = (WfActivityAccessor)accessor;
      } else if (accessor instanceof PAccessorGen){
        pAccessorGen = (PAccessorGen)accessor;
      } else {
        throw new PExceptionProtocol("Wrong type of accessor: " + accessor);
      }
    } else {
      throw new PExceptionProtocol("Accessor must not be null");
    }
    // 6: read trigger, 5: error state
    byte nextState = PStateGraph.nextStatePBinding(status, (byte) 6);
    // Refusing the read before any SQL is run keeps the status and the accessor untouched on a
    // forbidden transition.
    if (nextState == 5){
      throw new PExceptionProtocol("Unauthorized READ operation, status=" + status);
    }
    Connection con = RdbConnectionWrapper.narrow2SQL(target);
    PreparedStatement ps = null;
    ResultSet rs = null;
    Exception pe = null;
    try {
      // The read query comes from the mapping and is bound only by the encoded pname; pname must
      // already be set through bind or setPName, because a null pname fails here and the failure
      // is reported as a read problem.
      ps = con.prepareStatement(this.pClassMapping.readQuery);
      this.adapter.setString(ps, 1, this.pname.encodeString());
      rs = ps.executeQuery();
      //Set the fields of the accessor
      if (rs.next()){
        String refkey = null;
        if (pAccessor != null){
          /* get field creation_time */
          pAccessor.paSetCreation_time(this.adapter.getLong(rs, 3, -1));
          /* get field description */
          pAccessor.paSetDescription(this.adapter.getString(rs, 4, null));
          /* get field duration */
          pAccessor.paSetDuration(this.adapter.getLong(rs, 5, -1));
          /* get field end_deadline */
          pAccessor.paSetEnd_deadline(this.adapter.getLong(rs, 6, -1));
          /* get field end_deadline_checked */
          pAccessor.paSetEnd_deadline_checked(this.adapter.getBoolean(rs, 7, false));
          /* get field end_time */
          pAccessor.paSetEnd_time(this.adapter.getLong(rs, 8, -1));
          /* get field finish */
          pAccessor.paSetFinish(this.adapter.getBoolean(rs, 9, false));
          /* get field how_closed */
          pAccessor.paSetHow_closed(this.adapter.getInt(rs, 10, -1));
          /* get field idInstance */
          pAccessor.paSetIdInstance(this.adapter.getString(rs, 11, null));
          /* get field idWfActivity */
          pAccessor.paSetIdWfActivity(this.adapter.getString(rs, 12, null));
          /* get field key */
          pAccessor.paSetKey(this.adapter.getString(rs, 13, null));
          /* get field last_state_time */
          pAccessor.paSetLast_state_time(this.adapter.getLong(rs, 14, -1));
          /* get field max_time */
          pAccessor.paSetMax_time(this.adapter.getLong(rs, 15, -1));
          /* get field max_time_checked */
          pAccessor.paSetMax_time_checked(this.adapter.getBoolean(rs, 16, false));
          /* get field min_time */
          pAccessor.paSetMin_time(this.adapter.getLong(rs, 17, -1));
          /* get field name */
          pAccessor.paSetName(this.adapter.getString(rs, 18, null));
          /* get field priority */
          pAccessor.paSetPriority(this.adapter.getShort(rs, 19, (short)-1));
          /* get field start_deadline */
          pAccessor.paSetStart_deadline(this.adapter.getLong(rs, 20, -1));
          /* get field start_deadline_checked */
          pAccessor.paSetStart_deadline_checked(this.adapter.getBoolean(rs, 21, false));
          /* get field start_time */
          pAccessor.paSetStart_time(this.adapter.getLong(rs, 22, -1));
          /* get field state */
          pAccessor.paSetState(this.adapter.getString(rs, 23, null));
          /* get field while_open */
          pAccessor.paSetWhile_open(this.adapter.getInt(rs, 24, -1));
          /* get field why_not_running */
          pAccessor.paSetWhy_not_running(this.adapter.getInt(rs, 25, -1));
          /* get field workflow_state */
          pAccessor.paSetWorkflow_state(this.adapter.getInt(rs, 26, -1));
          /**
           * Fetches the foreign key fields and sets also the relation objects.
           */ 
          //getting the foreign key values.
          //set the collection foreign key
          refkey = this.adapter.getString(rs, 12, null); 
          //assuming that if the fk is null, then all the key is too.
          PName collTargetPName = null;
          // wasNull reports on the last column read, so it must be checked right after the
          // getString call above; another column read in between would change its answer.
          if (rs.wasNull()){ //the foreign key field(s) was null
            collTargetPName = this.pClassMapping.assignmentsPnc.decodeString(null);
          } else {
            collTargetPName = this.pClassMapping.assignmentsPnc.decodeString(refkey);
          }
          pAccessor.paSetAssignments(collTargetPName, target);//sets the fk
          //set the collection foreign key
          refkey = this.adapter.getString(rs, 2, null); 
          //assuming that if the fk is null, then all the key is too.
          if (rs.wasNull()){ //the foreign key field(s) was null
            collTargetPName = this.pClassMapping.containerPnc.decodeString(null);
          } else {
            collTargetPName = this.pClassMapping.containerPnc.decodeString(refkey);
          }
          pAccessor.paSetContainer(collTargetPName, target);//sets the fk
          //set the object foreign key
          refkey = this.adapter.getString(rs, 1, null);
          //assuming that if the fk is null, then all the key is too.
          PName objTargetPName = null;
          if (rs.wasNull()){ //the foreign key field(s) was null
            objTargetPName = this.pClassMapping._managerPnc.decodeString(null);
          } else {
            objTargetPName = this.pClassMapping._managerPnc.decodeString(refkey);
          }
          pAccessor.paSet_manager(objTargetPName, target);//sets the fk
          //set the collection foreign key
          refkey = this.adapter.getString(rs, 12, null); 
          //assuming that if the fk is null, then all the key is too.
          if (rs.wasNull()){ //the foreign key field(s) was null
            collTargetPName = this.pClassMapping.tasksPnc.decodeString(null);
          } else {
            collTargetPName = this.pClassMapping.tasksPnc.decodeString(refkey);
          }
          pAccessor.paSetTasks(collTargetPName, target);//sets the fk
        } else if (pAccessorGen != null){
          /* get field creation_time */
          pAccessorGen.paSetLongField("creation_time", this.adapter.getLong(rs, 3, -1));
          /* get field description */
          pAccessorGen.paSetStringField("description", this.adapter.getString(rs, 4, null));
          /* get field duration */
          pAccessorGen.paSetLongField("duration", this.adapter.getLong(rs, 5, -1));
          /* get field end_deadline */
          pAccessorGen.paSetLongField("end_deadline", this.adapter.getLong(rs, 6, -1));
          /* get field end_deadline_checked */
          pAccessorGen.paSetBooleanField("end_deadline_checked", this.adapter.getBoolean(rs, 7, false));
          /* get field end_time */
          pAccessorGen.paSetLongField("end_time", this.adapter.getLong(rs, 8, -1));
          /* get field finish */
          pAccessorGen.paSetBooleanField("finish", this.adapter.getBoolean(rs, 9, false));
          /* get field how_closed */
          pAccessorGen.paSetIntField("how_closed", this.adapter.getInt(rs, 10, -1));
          /* get field idInstance */
          pAccessorGen.paSetStringField("idInstance", this.adapter.getString(rs, 11, null));
          /* get field idWfActivity */
          pAccessorGen.paSetStringField("idWfActivity", this.adapter.getString(rs, 12, null));
          /* get field key */
          pAccessorGen.paSetStringField("key", this.adapter.getString(rs, 13, null));
          /* get field last_state_time */
          pAccessorGen.paSetLongField("last_state_time", this.adapter.getLong(rs, 14, -1));
          /* get field max_time */
          pAccessorGen.paSetLongField("max_time", this.adapter.getLong(rs, 15, -1));
          /* get field max_time_checked */
          pAccessorGen.paSetBooleanField("max_time_checked", this.adapter.getBoolean(rs, 16, false));
          /* get field min_time */
          pAccessorGen.paSetLongField("min_time", this.adapter.getLong(rs, 17, -1));
          /* get field name */
          pAccessorGen.paSetStringField("name", this.adapter.getString(rs, 18, null));
          /* get field priority */
          pAccessorGen.paSetShortField("priority", this.adapter.getShort(rs, 19, (short)-1));
          /* get field start_deadline */
          pAccessorGen.paSetLongField("start_deadline", this.adapter.getLong(rs, 20, -1));
          /* get field start_deadline_checked */
          pAccessorGen.paSetBooleanField("start_deadline_checked", this.adapter.getBoolean(rs, 21, false));
          /* get field start_time */
          pAccessorGen.paSetLongField("start_time", this.adapter.getLong(rs, 22, -1));
          /* get field state */
          pAccessorGen.paSetStringField("state", this.adapter.getString(rs, 23, null));
          /* get field while_open */
          pAccessorGen.paSetIntField("while_open", this.adapter.getInt(rs, 24, -1));
          /* get field why_not_running */
          pAccessorGen.paSetIntField("why_not_running", this.adapter.getInt(rs, 25, -1));
          /* get field workflow_state */
          pAccessorGen.paSetIntField("workflow_state", this.adapter.getInt(rs, 26, -1));
          /**
           * Fetches and sets the foreign key fields into the accessor.
           */ 
          //getting the foreign key values.
          //set the collection foreign key
          refkey = this.adapter.getString(rs, 12, null); 
          //assuming that if the fk is null, then all the key is too.
          PName collTargetPName = null;
          if (rs.wasNull()){ //the foreign key field(s) was null
            collTargetPName = this.pClassMapping.tasksPnc.decodeString(null);
          } else {
            collTargetPName = this.pClassMapping.tasksPnc.decodeString(refkey);
          }
          pAccessorGen.paSetRefField("tasks", collTargetPName, target);//sets the fk
          //set the collection foreign key
          refkey = this.adapter.getString(rs, 12, null); 
          //assuming that if the fk is null, then all the key is too.
          if (rs.wasNull()){ //the foreign key field(s) was null
            collTargetPName = this.pClassMapping.tasksPnc.decodeString(null);
          } else {
            collTargetPName = this.pClassMapping.tasksPnc.decodeString(refkey);
          }
          pAccessorGen.paSetRefField("tasks", collTargetPName, target);//sets the fk
          //set the collection foreign key
          refkey = this.adapter.getString(rs, 12, null); 
          //assuming that if the fk is null, then all the key is too.
          if (rs.wasNull()){ //the foreign key field(s) was null
            collTargetPName = this.pClassMapping.tasksPnc.decodeString(null);
          } else {
            collTargetPName = this.pClassMapping.tasksPnc.decodeString(refkey);
          }
          pAccessorGen.paSetRefField("tasks", collTargetPName, target);//sets the fk
          //set the collection foreign key
          refkey = this.adapter.getString(rs, 12, null); 
          //assuming that if the fk is null, then all the key is too.
          if (rs.wasNull()){ //the foreign key field(s) was null
            collTargetPName = this.pClassMapping.tasksPnc.decodeString(null);
          } else {
            collTargetPName = this.pClassMapping.tasksPnc.decodeString(refkey);
          }
          pAccessorGen.paSetRefField("tasks", collTargetPName, target);//sets the fk
        }
      } else {
        // An identifier that selects no row is reported as a missing DSI entry, and the status is
        // left unchanged.
        throw new PExceptionNoDSI("No entry matching with the following identifier: " + this.pname);
      }
    } catch (PException e){ //ensure that the finally clause is entering into play.
      pe = e;
    } catch (Exception e) {
      pe = new PExceptionIO(e, "Problem while reading the DSI.");
    } finally {
      try {
        if (rs != null){
          rs.close();
          rs = null;
        }
        if (ps != null){
          ps.close();
          ps = null;
        }
      }catch (SQLException e){
        if (pe == null){
          pe = new PExceptionIO(e, "Problem while closing ResultSet or Statment");
        }
      }
      // Only the first error is rethrown: a read or SQL failure recorded earlier takes precedence
      // over a later failure to close the result set or statement.
      if (pe != null){
        throw (PException)pe;
      }
    }
    // The status advances only after the result set and statement are closed and no error was
    // recorded, so a failed read leaves the binding in its previous state.
    this.status = nextState;
  }

  /**
   * Reads the data from the Medor prefetch cache when a tuple has been prefetched
   * for the given hints; otherwise reads the data from the DSI.
   * @param target a connection object on your specific DSI.
   * @param accessor the persistent accessor that will hold the persistent datas.
   * @param hints a set of hints given by the programmer; may be null; may be a PCollection;
   * may be any object implementing the PObjectAccessor interface.
   * @exception PException May be executed if errors occures on the DSI side.
   */
  public void read(Object target, PAccessor accessor, Object hints) throws PException {
    // The mapping must already be set, since the prefetch cache is reached through its mapper; a
    // null hints value or a missing cache always falls back to the plain read.
    PrefetchCache cache = pClassMapping.getPMapper().getPrefetchCache();
    if (cache != null && hints != null){
      try {
        // A tuple is looked up by the bound pname and the hints; when none was prefetched the
        // plain database read is used instead.
        Tuple res = cache.getPrefetchTuple(this.pname, pClassMapping, hints);
        if (res != null){
          WfActivityAccessor pAccessor = null;
          PAccessorGen pAccessorGen = null;
          if (accessor != null){
            if (accessor instanceof WfActivityAccessor){
              pAccessor = (WfActivityAccessor)accessor;
            } else if (accessor instanceof PAccessorGen){
              pAccessorGen = (PAccessorGen)accessor;
            } else {
              throw new PExceptionProtocol("Wrong type of accessor: " + accessor);
            }
          } else {
            throw new PExceptionProtocol("Accessor must not be null");
          }
          // 6: read trigger, 5: error state
          byte nextState = PStateGraph.nextStatePBinding(status, (byte) 6);
          if (nextState == 5){
            throw new PExceptionProtocol("Unauthorized READ operation, status=" + status);
          }
          // Tuple positions mirror the columns of the read query: 1 is the manager reference, 2
          // the container reference, 12 the activity identifier, and 3 to 26 the plain fields.
          String refkey = null; 
          if (pAccessor != null){
            refkey = res.getString(1);
            // isDefined separates a missing value from a present one, so an absent reference
            // becomes the naming context's null name instead of a decoded string.
            if (res.isDefined(1)){
              pAccessor.paSet_manager(this.pClassMapping._managerPnc.decodeString(refkey), target);
            } else {
              pAccessor.paSet_manager(this.pClassMapping._managerPnc.getNull(), target);
            }
            refkey = res.getString(12);
            if (res.isDefined(12)){
              pAccessor.paSetAssignments(this.pClassMapping.assignmentsPnc.decodeString(refkey), target);
            } else {
              pAccessor.paSetAssignments(this.pClassMapping.assignmentsPnc.getNull(), target);
            }
            refkey = res.getString(2);
            if (res.isDefined(2)){
              pAccessor.paSetContainer(this.pClassMapping.containerPnc.decodeString(refkey), target);
            } else {
              pAccessor.paSetContainer(this.pClassMapping.containerPnc.getNull(), target);
            }
            /* get field creation_time */
            pAccessor.paSetCreation_time(res.getLong(3));
            /* get field description */
            pAccessor.paSetDescription(res.getString(4));
            /* get field duration */
            pAccessor.paSetDuration(res.getLong(5));
            /* get field end_deadline */
            pAccessor.paSetEnd_deadline(res.getLong(6));
            /* get field end_deadline_checked */
            pAccessor.paSetEnd_deadline_checked(res.getBoolean(7));
            /* get field end_time */
            pAccessor.paSetEnd_time(res.getLong(8));
            /* get field finish */
            pAccessor.paSetFinish(res.getBoolean(9));
            /* get field how_closed */
            pAccessor.paSetHow_closed(res.getInt(10));
            /* get field idInstance */
            pAccessor.paSetIdInstance(res.getString(11));
            /* get field idWfActivity */
            pAccessor.paSetIdWfActivity(res.getString(12));
            /* get field key */
            pAccessor.paSetKey(res.getString(13));
            /* get field last_state_time */
            pAccessor.paSetLast_state_time(res.getLong(14));
            /* get field max_time */
            pAccessor.paSetMax_time(res.getLong(15));
            /* get field max_time_checked */
            pAccessor.paSetMax_time_checked(res.getBoolean(16));
            /* get field min_time */
            pAccessor.paSetMin_time(res.getLong(17));
            /* get field name */
            pAccessor.paSetName(res.getString(18));
            /* get field priority */
            pAccessor.paSetPriority(res.getShort(19));
            /* get field start_deadline */
            pAccessor.paSetStart_deadline(res.getLong(20));
            /* get field start_deadline_checked */
            pAccessor.paSetStart_deadline_checked(res.getBoolean(21));
            /* get field start_time */
            pAccessor.paSetStart_time(res.getLong(22));
            /* get field state */
            pAccessor.paSetState(res.getString(23));
            refkey = res.getString(12);
            if (res.isDefined(12)){
              pAccessor.paSetTasks(this.pClassMapping.tasksPnc.decodeString(refkey), target);
            } else {
              pAccessor.paSetTasks(this.pClassMapping.tasksPnc.getNull(), target);
            }
            /* get field while_open */
            pAccessor.paSetWhile_open(res.getInt(24));
            /* get field why_not_running */
            pAccessor.paSetWhy_not_running(res.getInt(25));
            /* get field workflow_state */
            pAccessor.paSetWorkflow_state(res.getInt(26));
          } else if (pAccessorGen != null){
            refkey = res.getString(1);
            if (res.isDefined(1)){
              pAccessorGen.paSetRefField("_manager", this.pClassMapping._managerPnc.decodeString(refkey), target);
            } else {
              pAccessorGen.paSetRefField("_manager", this.pClassMapping._managerPnc.getNull(), target);
            }
            refkey = res.getString(12);
            if (res.isDefined(12)){
              pAccessorGen.paSetRefField("assignments", this.pClassMapping.assignmentsPnc.decodeString(refkey), target);
            } else {
              pAccessorGen.paSetRefField("assignments", this.pClassMapping.assignmentsPnc.getNull(), target);
            }
            refkey = res.getString(2);
            if (res.isDefined(2)){
              pAccessorGen.paSetRefField("container", this.pClassMapping.containerPnc.decodeString(refkey), target);
            } else {
              pAccessorGen.paSetRefField("container", this.pClassMapping.containerPnc.getNull(), target);
            }
            /* get field creation_time */
            pAccessorGen.paSetLongField("creation_time", res.getLong(3));
            /* get field description */
            pAccessorGen.paSetStringField("description", res.getString(4));
            /* get field duration */
            pAccessorGen.paSetLongField("duration", res.getLong(5));
            /* get field end_deadline */
            pAccessorGen.paSetLongField("end_deadline", res.getLong(6));
            /* get field end_deadline_checked */
            pAccessorGen.paSetBooleanField("end_deadline_checked", res.getBoolean(7));
            /* get field end_time */
            pAccessorGen.paSetLongField("end_time", res.getLong(8));
            /* get field finish */
            pAccessorGen.paSetBooleanField("finish", res.getBoolean(9));
            /* get field how_closed */
            pAccessorGen.paSetIntField("how_closed", res.getInt(10));
            /* get field idInstance */
            pAccessorGen.paSetStringField("idInstance", res.getString(11));
            /* get field idWfActivity */
            pAccessorGen.paSetStringField("idWfActivity", res.getString(12));
            /* get field key */
            pAccessorGen.paSetStringField("key", res.getString(13));
            /* get field last_state_time */
            pAccessorGen.paSetLongField("last_state_time", res.getLong(14));
            /* get field max_time */
            pAccessorGen.paSetLongField("max_time", res.getLong(15));
            /* get field max_time_checked */
            pAccessorGen.paSetBooleanField("max_time_checked", res.getBoolean(16));
            /* get field min_time */
            pAccessorGen.paSetLongField("min_time", res.getLong(17));
            /* get field name */
            pAccessorGen.paSetStringField("name", res.getString(18));
            /* get field priority */
            pAccessorGen.paSetShortField("priority", res.getShort(19));
            /* get field start_deadline */
            pAccessorGen.paSetLongField("start_deadline", res.getLong(20));
            /* get field start_deadline_checked */
            pAccessorGen.paSetBooleanField("start_deadline_checked", res.getBoolean(21));
            /* get field start_time */
            pAccessorGen.paSetLongField("start_time", res.getLong(22));
            /* get field state */
            pAccessorGen.paSetStringField("state", res.getString(23));
            refkey = res.getString(12);
            if (res.isDefined(12)){
              pAccessorGen.paSetRefField("tasks", this.pClassMapping.tasksPnc.decodeString(refkey), target);
            } else {
              pAccessorGen.paSetRefField("tasks", this.pClassMapping.tasksPnc.getNull(), target);
            }
            /* get field while_open */
            pAccessorGen.paSetIntField("while_open", res.getInt(24));
            /* get field why_not_running */
            pAccessorGen.paSetIntField("why_not_running", res.getInt(25));
            /* get field workflow_state */
            pAccessorGen.paSetIntField("workflow_state", res.getInt(26));
          }
          // The status changes only once every field has been copied from the prefetched tuple.
          this.status = nextState;
        } else {
          //no tuple prefetched, fall back to simple read.
          this.read(target, accessor);
        }
      } catch (MedorException e){
        // Prefetch errors are reported as protocol errors rather than I/O errors, because no
        // database access took place.
        throw new PExceptionProtocol(e, "Problem while trying to prefetch data from Medor");
      }
    } else {
      this.read(target, accessor);
    }
  }
  /**
   * Tests the existence of the data corresponding with the bound identifier.
   * @return true if the data exist in the DSI.
   * @param target a connection object on your database specific DSI.
   * @exception PException The operation is not authorized in the current state. An I/O problem
   * occured while testing the datas existence.
   */
  public boolean exist(Object target) throws PException {
    boolean answer = false;
    if(this.pClassMapping != null && 
        this.pClassMapping.logger.isLoggable(BasicLevel.DEBUG))
      this.pClassMapping.logger.log(BasicLevel.DEBUG, "Exist");          
    // 5: exist trigger, 5: error state
    byte nextState = PStateGraph.nextStatePBinding(status, (byte) 5);
    if (nextState == 5){
      throw new PExceptionProtocol("Unauthorized EXIST operation, status=" + status);
    }
    // The status is advanced before the query runs, so it has already changed even when the
    // existence test then fails with an SQL error.
    this.status = nextState;
    Connection con = RdbConnectionWrapper.narrow2SQL(target);
    PreparedStatement ps = null;
    ResultSet rs = null;
    Exception pe = null;
    try {
      // Only the identifier column is selected; the answer is true when at least one row matches
      // the encoded pname.
      ps = con.prepareStatement("SELECT WfActivity._idWfActivity FROM WfActivity WHERE WfActivity._idWfActivity = ?");
      this.adapter.setString(ps, 1, this.pname.encodeString());
      rs = ps.executeQuery();
      answer = rs.next();
    } catch (SQLException e){
      // Only SQL errors are caught here; any other exception leaves the method directly, after the
      // finally block has closed the statement.
      pe = new PExceptionIO(e, "SQL problem while testing the existence of a DSI.");
    } finally {
      try {
        if (rs != null){
          rs.close();
          rs = null;
        }
        if (ps != null){
          ps.close();
          ps = null;
        }
      } catch (SQLException e){
        if (pe == null){
          pe = new PExceptionIO(e, "Problem while closing ResultSet or Statment");
        }
      }
      if (pe != null){
        throw (PException)pe;
      }
    }
    return answer;
  }

  /**
   * Exports the current instance through a binder.
   * @param target a connection object on your specific DSI.
   * @return the exported name.
   */
  public PName export(Object target) throws PException {
    if(this.pClassMapping != null && 
        this.pClassMapping.logger.isLoggable(BasicLevel.DEBUG))
      this.pClassMapping.logger.log(BasicLevel.DEBUG, "Export");          
    // Export is delegated to the binder of the mapping; the mapping must be set, since the call
    // fails without it.
    return this.pClassMapping.getPBinder().export(target, this);
  }
  /**
   * Export the object through a binder.
   * @param target a connection object on your specific DSI.
   * @param hints a set of hints given by the programmer; may be null; may be a PCollection;
   * may be any object implementing the PObjectAccessor interface.
   * @return the exported name.
   */
  public PName export(Object target, Object hints) throws PException {
    if(this.pClassMapping != null && 
        this.pClassMapping.logger.isLoggable(BasicLevel.DEBUG))
      this.pClassMapping.logger.log(BasicLevel.DEBUG, "Export with hints");          
    return this.pClassMapping.getPBinder().export(target, this, hints);
  }
  /**
   * Unexport the object through a binder.
   * @param target a connection object on your specific DSI.
   */
  public void unexport(Object target) throws PException {
    if(this.pClassMapping != null && 
        this.pClassMapping.logger.isLoggable(BasicLevel.DEBUG))
      this.pClassMapping.logger.log(BasicLevel.DEBUG, "Unexport");          
    this.pClassMapping.getPBinder().unexport(target, this.pname, this);
  }
  public void bind(PName pname) throws PException {
    if(this.pClassMapping != null && 
        this.pClassMapping.logger.isLoggable(BasicLevel.DEBUG))
      this.pClassMapping.logger.log(BasicLevel.DEBUG, "Bind");          
    // An existing binding is released before the new name is bound, so this object never stays
    // registered under two names.
    if (this.pname != null){
      this.pClassMapping.getPBinder().unbind(this);
    }
    this.pClassMapping.getPBinder().bind(pname, this);
  }

  /**
   * Destroy the naming binding.
   */
  public void unbind() throws PException {
    if(this.pClassMapping != null && 
        this.pClassMapping.logger.isLoggable(BasicLevel.DEBUG))
      this.pClassMapping.logger.log(BasicLevel.DEBUG, "Unbind");          
    this.pClassMapping.getPBinder().unbind(this);
  }

  /**FOR SHARABLE ACCESS.
   * @return the pClassMapping
   */
  public PClassMapping getPClassMapping() {
    return this.pClassMapping;
  }
  /**FOR SHARABLE ACCESS.
   * @return the pname
   */
  public PName getPName() {
    return this.pname;
  }
  /**FOR SHARABLE ACCESS.
   * @return the status
   */
  public byte getStatus() {
    return this.status;
  }
  /**FOR SHARABLE ACCESS.
   * @param pname the pname to set
   */
  public void setPName(PName pname) {
    this.pname = pname;
  }
  /**FOR SHARABLE ACCESS.
   * @param status the status to set
   */
  public void setStatus(byte status) {
    // The status is set as given, without checking it against the state graph.
    this.status = status;
  }




  /**
   * Update the Jorm mapped table to the DSI.
   */
  private String updateWfActivityTable(java.sql.Connection con, Object target, PAccessorGen pAccessorGen, WfActivityAccessor pAccessor) throws PException, SQLException, IOException, RdbAdapterException {
    String q = null;
    String nonProcessedSql = null;
    PreparedStatement ps = null;
    try {
      // Parameters 1 to 26 follow the column order of the SET clause, and parameter 27 binds the
      // identifier in the WHERE clause; changing the query text requires renumbering the setters
      // to match.
      if (pAccessor != null){
        //Preparing the SQL query
        q = "UPDATE WfActivity SET WfProcess__idWfProcess = ?, _priority = ?, _end_deadline_checked = ?, _start_deadline = ?, _duration = ?, _max_time = ?, _idInstance = ?, _idWfActivity = ?, _finish = ?, _end_deadline = ?, _name = ?, _workflow_state = ?, _description = ?, _why_not_running = ?, _min_time = ?, _end_time = ?, _key = ?, _while_open = ?, _start_time = ?, _last_state_time = ?, _state = ?, _how_closed = ?, _creation_time = ?, WfActivityMgr__idWfActivityMgr = ?, _max_time_checked = ?, _start_deadline_checked = ? WHERE _idWfActivity = ?";
        ps = con.prepareStatement(q);    
        //Writing the managed fields
        String fkTmp = null;
        // set container
        fkTmp = this.pClassMapping.containerPnc.encodeString( pAccessor.paGetContainer(target));
        // A null encoded reference is written as a SQL NULL of string type, because setString
        // cannot carry a null for every driver.
        if (fkTmp == null){
          this.adapter.setNull(ps,1, this.adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        } else {
          this.adapter.setString(ps,1, fkTmp);
        }
        // set priority field 
        this.adapter.setShort(ps,2, pAccessor.paGetPriority() ); 
        // set end_deadline_checked field 
        this.adapter.setBoolean(ps,3, pAccessor.paGetEnd_deadline_checked() ); 
        // set start_deadline field 
        this.adapter.setLong(ps,4, pAccessor.paGetStart_deadline() ); 
        // set duration field 
        this.adapter.setLong(ps,5, pAccessor.paGetDuration() ); 
        // set max_time field 
        this.adapter.setLong(ps,6, pAccessor.paGetMax_time() ); 
        // set idInstance 
        String idInstanceTmp = null;
        idInstanceTmp = ( pAccessor.paGetIdInstance());
        if (idInstanceTmp == null){
          this.adapter.setNull(ps,7, this.adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        } else {
          this.adapter.setString(ps,7, idInstanceTmp);
        }
        // set idWfActivity 
        String idWfActivityTmp = null;
        idWfActivityTmp = ( pAccessor.paGetIdWfActivity());
        if (idWfActivityTmp == null){
          this.adapter.setNull(ps,8, this.adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        } else {
          this.adapter.setString(ps,8, idWfActivityTmp);
        }
        // set finish field 
        this.adapter.setBoolean(ps,9, pAccessor.paGetFinish() ); 
        // set end_deadline field 
        this.adapter.setLong(ps,10, pAccessor.paGetEnd_deadline() ); 
        // set name 
        String nameTmp = null;
        nameTmp = ( pAccessor.paGetName());
        if (nameTmp == null){
          this.adapter.setNull(ps,11, this.adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        } else {
          this.adapter.setString(ps,11, nameTmp);
        }
        // set workflow_state field 
        this.adapter.setInt(ps,12, pAccessor.paGetWorkflow_state() ); 
        // set description 
        String descriptionTmp = null;
        descriptionTmp = ( pAccessor.paGetDescription());
        if (descriptionTmp == null){
          this.adapter.setNull(ps,13, this.adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        } else {
          this.adapter.setString(ps,13, descriptionTmp);
        }
        // set why_not_running field 
        this.adapter.setInt(ps,14, pAccessor.paGetWhy_not_running() ); 
        // set min_time field 
        this.adapter.setLong(ps,15, pAccessor.paGetMin_time() ); 
        // set end_time field 
        this.adapter.setLong(ps,16, pAccessor.paGetEnd_time() ); 
        // set key 
        String keyTmp = null;
        keyTmp = ( pAccessor.paGetKey());
        if (keyTmp == null){
          this.adapter.setNull(ps,17, this.adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        } else {
          this.adapter.setString(ps,17, keyTmp);
        }
        // set while_open field 
        this.adapter.setInt(ps,18, pAccessor.paGetWhile_open() ); 
        // set start_time field 
        this.adapter.setLong(ps,19, pAccessor.paGetStart_time() ); 
        // set last_state_time field 
        this.adapter.setLong(ps,20, pAccessor.paGetLast_state_time() ); 
        // set state 
        String stateTmp = null;
        stateTmp = ( pAccessor.paGetState());
        if (stateTmp == null){
          this.adapter.setNull(ps,21, this.adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        } else {
          this.adapter.setString(ps,21, stateTmp);
        }
        // set how_closed field 
        this.adapter.setInt(ps,22, pAccessor.paGetHow_closed() ); 
        // set creation_time field 
        this.adapter.setLong(ps,23, pAccessor.paGetCreation_time() ); 
        // set _manager 
        fkTmp = this.pClassMapping._managerPnc.encodeString( pAccessor.paGet_manager(target));
        if (fkTmp == null){
          this.adapter.setNull(ps,24, this.adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        } else {
          this.adapter.setString(ps,24, fkTmp);
        }
        // set max_time_checked field 
        this.adapter.setBoolean(ps,25, pAccessor.paGetMax_time_checked() ); 
        // set start_deadline_checked field 
        this.adapter.setBoolean(ps,26, pAccessor.paGetStart_deadline_checked() ); 
        //Writing the key fields
        // set the identifier.
        keyTmp = pAccessor.paGetIdWfActivity();
        if (keyTmp == null){
          this.adapter.setNull(ps,27, this.adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        } else {
          this.adapter.setString(ps,27, keyTmp);
        }
      } else if (pAccessorGen != null){
        //Preparing the SQL query
        q = "UPDATE WfActivity SET WfProcess__idWfProcess = ?, _priority = ?, _end_deadline_checked = ?, _start_deadline = ?, _duration = ?, _max_time = ?, _idInstance = ?, _idWfActivity = ?, _finish = ?, _end_deadline = ?, _name = ?, _workflow_state = ?, _description = ?, _why_not_running = ?, _min_time = ?, _end_time = ?, _key = ?, _while_open = ?, _start_time = ?, _last_state_time = ?, _state = ?, _how_closed = ?, _creation_time = ?, WfActivityMgr__idWfActivityMgr = ?, _max_time_checked = ?, _start_deadline_checked = ? WHERE _idWfActivity = ?";
        ps = con.prepareStatement(q);    
        //Writing the managed fields
        String tmpPName = null;
        String fkTmp = null;
        //set the container foreign key
        tmpPName = this.pClassMapping.containerPnc.encodeString(pAccessorGen.paGetRefField("container", target));
        if (tmpPName == null){
          this.adapter.setNull(ps,1, this.adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        } else {
          this.adapter.setString(ps,1, tmpPName);
        }
        // set the managed field: priority
        this.adapter.setShort(ps, 2, pAccessorGen.paGetShortField("priority"));
        // set the managed field: end_deadline_checked
        this.adapter.setBoolean(ps, 3, pAccessorGen.paGetBooleanField("end_deadline_checked"));
        // set the managed field: start_deadline
        this.adapter.setLong(ps, 4, pAccessorGen.paGetLongField("start_deadline"));
        // set the managed field: duration
        this.adapter.setLong(ps, 5, pAccessorGen.paGetLongField("duration"));
        // set the managed field: max_time
        this.adapter.setLong(ps, 6, pAccessorGen.paGetLongField("max_time"));
        // set the managed field: idInstance
        fkTmp = pAccessorGen.paGetStringField("idInstance");
        if (fkTmp == null){
          this.adapter.setNull(ps,7, this.adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        } else {
          this.adapter.setString(ps,7, fkTmp);
        }
        // set the managed field: idWfActivity
        fkTmp = pAccessorGen.paGetStringField("idWfActivity");
        if (fkTmp == null){
          this.adapter.setNull(ps,8, this.adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        } else {
          this.adapter.setString(ps,8, fkTmp);
        }
        // set the managed field: finish
        this.adapter.setBoolean(ps, 9, pAccessorGen.paGetBooleanField("finish"));
        // set the managed field: end_deadline
        this.adapter.setLong(ps, 10, pAccessorGen.paGetLongField("end_deadline"));
        // set the managed field: name
        fkTmp = pAccessorGen.paGetStringField("name");
        if (fkTmp == null){
          this.adapter.setNull(ps,11, this.adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        } else {
          this.adapter.setString(ps,11, fkTmp);
        }
        // set the managed field: workflow_state
        this.adapter.setInt(ps, 12, pAccessorGen.paGetIntField("workflow_state"));
        // set the managed field: description
        fkTmp = pAccessorGen.paGetStringField("description");
        if (fkTmp == null){
          this.adapter.setNull(ps,13, this.adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        } else {
          this.adapter.setString(ps,13, fkTmp);
        }
        // set the managed field: why_not_running
        this.adapter.setInt(ps, 14, pAccessorGen.paGetIntField("why_not_running"));
        // set the managed field: min_time
        this.adapter.setLong(ps, 15, pAccessorGen.paGetLongField("min_time"));
        // set the managed field: end_time
        this.adapter.setLong(ps, 16, pAccessorGen.paGetLongField("end_time"));
        // set the managed field: key
        fkTmp = pAccessorGen.paGetStringField("key");
        if (fkTmp == null){
          this.adapter.setNull(ps,17, this.adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        } else {
          this.adapter.setString(ps,17, fkTmp);
        }
        // set the managed field: while_open
        this.adapter.setInt(ps, 18, pAccessorGen.paGetIntField("while_open"));
        // set the managed field: start_time
        this.adapter.setLong(ps, 19, pAccessorGen.paGetLongField("start_time"));
        // set the managed field: last_state_time
        this.adapter.setLong(ps, 20, pAccessorGen.paGetLongField("last_state_time"));
        // set the managed field: state
        fkTmp = pAccessorGen.paGetStringField("state");
        if (fkTmp == null){
          this.adapter.setNull(ps,21, this.adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        } else {
          this.adapter.setString(ps,21, fkTmp);
        }
        // set the managed field: how_closed
        this.adapter.setInt(ps, 22, pAccessorGen.paGetIntField("how_closed"));
        // set the managed field: creation_time
        this.adapter.setLong(ps, 23, pAccessorGen.paGetLongField("creation_time"));
        //set the _manager foreign key
        tmpPName = this.pClassMapping._managerPnc.encodeString(pAccessorGen.paGetRefField("_manager", target));
        if (tmpPName == null){
          this.adapter.setNull(ps,24, this.adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        } else {
          this.adapter.setString(ps,24, tmpPName);
        }
        // set the managed field: max_time_checked
        this.adapter.setBoolean(ps, 25, pAccessorGen.paGetBooleanField("max_time_checked"));
        // set the managed field: start_deadline_checked
        this.adapter.setBoolean(ps, 26, pAccessorGen.paGetBooleanField("start_deadline_checked"));
        //Writing the key fields
        String keyTmp = null;
        // set the identifier.
        keyTmp = pAccessorGen.paGetStringField("idWfActivity");
        if (keyTmp == null){
          this.adapter.setNull(ps,27, this.adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        } else {
          this.adapter.setString(ps,27, keyTmp);
        }
      }
      //Executing the SQL query 
      if (ps.executeUpdate() == 1){
        nonProcessedSql = null;
      } else {//operation update failed
        nonProcessedSql = q;
      }
    } finally {
      if (ps != null){
        ps.close();
        ps = null;
      }
    }
    return nonProcessedSql;
  }
  /**
   * Inserts the Jorm mapped table into the DSI.
   */
  private String insertWfActivityTable(java.sql.Connection con, Object target, PAccessorGen pAccessorGen, WfActivityAccessor pAccessor) throws PException, SQLException, IOException, RdbAdapterException {
    String q = null;
    String nonProcessedSql = null;
    PreparedStatement ps = null;
    try {
      // Parameter positions 1 to 26 match the column list of the INSERT statement one for one; an
      // INSERT has no key parameter because the identifier is already column 8.
      if (pAccessor != null){
        //Preparing the SQL query
        q = "INSERT INTO WfActivity (WfProcess__idWfProcess, _priority, _end_deadline_checked, _start_deadline, _duration, _max_time, _idInstance, _idWfActivity, _finish, _end_deadline, _name, _workflow_state, _description, _why_not_running, _min_time, _end_time, _key, _while_open, _start_time, _last_state_time, _state, _how_closed, _creation_time, WfActivityMgr__idWfActivityMgr, _max_time_checked, _start_deadline_checked) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
        ps = con.prepareStatement(q);    
        //Writing the managed fields
        String fkTmp = null;
        // set container
        fkTmp = this.pClassMapping.containerPnc.encodeString( pAccessor.paGetContainer(target));
        if (fkTmp == null){
          this.adapter.setNull(ps,1, this.adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        } else {
          this.adapter.setString(ps,1, fkTmp);
        }
        // set priority field 
        this.adapter.setShort(ps,2, pAccessor.paGetPriority() ); 
        // set end_deadline_checked field 
        this.adapter.setBoolean(ps,3, pAccessor.paGetEnd_deadline_checked() ); 
        // set start_deadline field 
        this.adapter.setLong(ps,4, pAccessor.paGetStart_deadline() ); 
        // set duration field 
        this.adapter.setLong(ps,5, pAccessor.paGetDuration() ); 
        // set max_time field 
        this.adapter.setLong(ps,6, pAccessor.paGetMax_time() ); 
        // set idInstance 
        String idInstanceTmp = null;
        idInstanceTmp = ( pAccessor.paGetIdInstance());
        if (idInstanceTmp == null){
          this.adapter.setNull(ps,7, this.adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        } else {
          this.adapter.setString(ps,7, idInstanceTmp);
        }
        // set idWfActivity 
        String idWfActivityTmp = null;
        idWfActivityTmp = ( pAccessor.paGetIdWfActivity());
        if (idWfActivityTmp == null){
          this.adapter.setNull(ps,8, this.adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        } else {
          this.adapter.setString(ps,8, idWfActivityTmp);
        }
        // set finish field 
        this.adapter.setBoolean(ps,9, pAccessor.paGetFinish() ); 
        // set end_deadline field 
        this.adapter.setLong(ps,10, pAccessor.paGetEnd_deadline() ); 
        // set name 
        String nameTmp = null;
        nameTmp = ( pAccessor.paGetName());
        if (nameTmp == null){
          this.adapter.setNull(ps,11, this.adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        } else {
          this.adapter.setString(ps,11, nameTmp);
        }
        // set workflow_state field 
        this.adapter.setInt(ps,12, pAccessor.paGetWorkflow_state() ); 
        // set description 
        String descriptionTmp = null;
        descriptionTmp = ( pAccessor.paGetDescription());
        if (descriptionTmp == null){
          this.adapter.setNull(ps,13, this.adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        } else {
          this.adapter.setString(ps,13, descriptionTmp);
        }
        // set why_not_running field 
        this.adapter.setInt(ps,14, pAccessor.paGetWhy_not_running() ); 
        // set min_time field 
        this.adapter.setLong(ps,15, pAccessor.paGetMin_time() ); 
        // set end_time field 
        this.adapter.setLong(ps,16, pAccessor.paGetEnd_time() ); 
        // set key 
        String keyTmp = null;
        keyTmp = ( pAccessor.paGetKey());
        if (keyTmp == null){
          this.adapter.setNull(ps,17, this.adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        } else {
          this.adapter.setString(ps,17, keyTmp);
        }
        // set while_open field 
        this.adapter.setInt(ps,18, pAccessor.paGetWhile_open() ); 
        // set start_time field 
        this.adapter.setLong(ps,19, pAccessor.paGetStart_time() ); 
        // set last_state_time field 
        this.adapter.setLong(ps,20, pAccessor.paGetLast_state_time() ); 
        // set state 
        String stateTmp = null;
        stateTmp = ( pAccessor.paGetState());
        if (stateTmp == null){
          this.adapter.setNull(ps,21, this.adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        } else {
          this.adapter.setString(ps,21, stateTmp);
        }
        // set how_closed field 
        this.adapter.setInt(ps,22, pAccessor.paGetHow_closed() ); 
        // set creation_time field 
        this.adapter.setLong(ps,23, pAccessor.paGetCreation_time() ); 
        // set _manager 
        fkTmp = this.pClassMapping._managerPnc.encodeString( pAccessor.paGet_manager(target));
        if (fkTmp == null){
          this.adapter.setNull(ps,24, this.adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        } else {
          this.adapter.setString(ps,24, fkTmp);
        }
        // set max_time_checked field 
        this.adapter.setBoolean(ps,25, pAccessor.paGetMax_time_checked() ); 
        // set start_deadline_checked field 
        this.adapter.setBoolean(ps,26, pAccessor.paGetStart_deadline_checked() ); 
      } else if (pAccessorGen != null){
        //Preparing the SQL query
        q = "INSERT INTO WfActivity (WfProcess__idWfProcess, _priority, _end_deadline_checked, _start_deadline, _duration, _max_time, _idInstance, _idWfActivity, _finish, _end_deadline, _name, _workflow_state, _description, _why_not_running, _min_time, _end_time, _key, _while_open, _start_time, _last_state_time, _state, _how_closed, _creation_time, WfActivityMgr__idWfActivityMgr, _max_time_checked, _start_deadline_checked) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
        ps = con.prepareStatement(q);    
        //Writing the managed fields
        String tmpPName = null;
        String fkTmp = null;
        //set the container foreign key
        tmpPName = this.pClassMapping.containerPnc.encodeString(pAccessorGen.paGetRefField("container", target));
        if (tmpPName == null){
          this.adapter.setNull(ps,1, this.adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        } else {
          this.adapter.setString(ps,1, tmpPName);
        }
        // set the managed field: priority
        this.adapter.setShort(ps, 2, pAccessorGen.paGetShortField("priority"));
        // set the managed field: end_deadline_checked
        this.adapter.setBoolean(ps, 3, pAccessorGen.paGetBooleanField("end_deadline_checked"));
        // set the managed field: start_deadline
        this.adapter.setLong(ps, 4, pAccessorGen.paGetLongField("start_deadline"));
        // set the managed field: duration
        this.adapter.setLong(ps, 5, pAccessorGen.paGetLongField("duration"));
        // set the managed field: max_time
        this.adapter.setLong(ps, 6, pAccessorGen.paGetLongField("max_time"));
        // set the managed field: idInstance
        fkTmp = pAccessorGen.paGetStringField("idInstance");
        if (fkTmp == null){
          this.adapter.setNull(ps,7, this.adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        } else {
          this.adapter.setString(ps,7, fkTmp);
        }
        // set the managed field: idWfActivity
        fkTmp = pAccessorGen.paGetStringField("idWfActivity");
        if (fkTmp == null){
          this.adapter.setNull(ps,8, this.adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        } else {
          this.adapter.setString(ps,8, fkTmp);
        }
        // set the managed field: finish
        this.adapter.setBoolean(ps, 9, pAccessorGen.paGetBooleanField("finish"));
        // set the managed field: end_deadline
        this.adapter.setLong(ps, 10, pAccessorGen.paGetLongField("end_deadline"));
        // set the managed field: name
        fkTmp = pAccessorGen.paGetStringField("name");
        if (fkTmp == null){
          this.adapter.setNull(ps,11, this.adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        } else {
          this.adapter.setString(ps,11, fkTmp);
        }
        // set the managed field: workflow_state
        this.adapter.setInt(ps, 12, pAccessorGen.paGetIntField("workflow_state"));
        // set the managed field: description
        fkTmp = pAccessorGen.paGetStringField("description");
        if (fkTmp == null){
          this.adapter.setNull(ps,13, this.adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        } else {
          this.adapter.setString(ps,13, fkTmp);
        }
        // set the managed field: why_not_running
        this.adapter.setInt(ps, 14, pAccessorGen.paGetIntField("why_not_running"));
        // set the managed field: min_time
        this.adapter.setLong(ps, 15, pAccessorGen.paGetLongField("min_time"));
        // set the managed field: end_time
        this.adapter.setLong(ps, 16, pAccessorGen.paGetLongField("end_time"));
        // set the managed field: key
        fkTmp = pAccessorGen.paGetStringField("key");
        if (fkTmp == null){
          this.adapter.setNull(ps,17, this.adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        } else {
          this.adapter.setString(ps,17, fkTmp);
        }
        // set the managed field: while_open
        this.adapter.setInt(ps, 18, pAccessorGen.paGetIntField("while_open"));
        // set the managed field: start_time
        this.adapter.setLong(ps, 19, pAccessorGen.paGetLongField("start_time"));
        // set the managed field: last_state_time
        this.adapter.setLong(ps, 20, pAccessorGen.paGetLongField("last_state_time"));
        // set the managed field: state
        fkTmp = pAccessorGen.paGetStringField("state");
        if (fkTmp == null){
          this.adapter.setNull(ps,21, this.adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        } else {
          this.adapter.setString(ps,21, fkTmp);
        }
        // set the managed field: how_closed
        this.adapter.setInt(ps, 22, pAccessorGen.paGetIntField("how_closed"));
        // set the managed field: creation_time
        this.adapter.setLong(ps, 23, pAccessorGen.paGetLongField("creation_time"));
        //set the _manager foreign key
        tmpPName = this.pClassMapping._managerPnc.encodeString(pAccessorGen.paGetRefField("_manager", target));
        if (tmpPName == null){
          this.adapter.setNull(ps,24, this.adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        } else {
          this.adapter.setString(ps,24, tmpPName);
        }
        // set the managed field: max_time_checked
        this.adapter.setBoolean(ps, 25, pAccessorGen.paGetBooleanField("max_time_checked"));
        // set the managed field: start_deadline_checked
        this.adapter.setBoolean(ps, 26, pAccessorGen.paGetBooleanField("start_deadline_checked"));
      }
      //Executing the SQL query 
      if (ps.executeUpdate() == 1){
        nonProcessedSql = null;
      } else {//operation insert failed
        nonProcessedSql = q;
      }
    } finally {
      if (ps != null){
        ps.close();
        ps = null;
      }
    }
    return nonProcessedSql;
  }
  /**
   * Deletes the Jorm mapped table from the DSI.
   */
  private String deleteWfActivityTable(java.sql.Connection con, Object target, PAccessorGen pAccessorGen, WfActivityAccessor pAccessor) throws PException, SQLException, RdbAdapterException {
    String q = null;
    String nonProcessedSql = null;
    PreparedStatement ps = null;
    try {
      q = "DELETE FROM WfActivity WHERE _idWfActivity = ?";
      ps = con.prepareStatement(q);
      String keyTmp = null;
      // set the identifier.
      keyTmp = (pAccessor != null) ? pAccessor.paGetIdWfActivity() : pAccessorGen.paGetStringField("idWfActivity");
      if (keyTmp == null){
        this.adapter.setNull(ps,1, this.adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
      } else {
        this.adapter.setString(ps,1, keyTmp);
      }
      //Executing the SQL query 
      if (ps.executeUpdate() == 1){
        nonProcessedSql = null;
      } else {//operation delete failed
        nonProcessedSql = q;
      }
    } finally {
      // The statement is closed on every path, including when a setter or executeUpdate throws.
      if (ps != null){
        ps.close();
        ps = null;
      }
    }
    return nonProcessedSql;
  }
 }
