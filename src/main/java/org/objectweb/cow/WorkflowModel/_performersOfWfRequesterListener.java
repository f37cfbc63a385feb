package org.objectweb.cow.WorkflowModel;

import org.objectweb.jonas_ejb.container.TraceEjb;
import org.objectweb.jonas_ejb.container.jorm.GenClassElement;
import org.objectweb.jonas_ejb.container.jorm.GenClassListener;
import org.objectweb.util.monolog.api.BasicLevel;

/**
 * This class provides a <code>org.objectweb.jonas_ejb.container.jorm.GenClassListener</code>
 * implementation for the <em>assignement of relation</em> of a
 * <em>multi-valued</em> <em>cmr</em> field.<p>
 *
 * These "gen class" listeners should be added to "gen class" added for the
 * <em>relation</em>, so that the <em>relation</em> can be maintained coherent.
 */

class _performersOfWfRequesterListener implements GenClassListener  {

  /**
   * The bean instance
   */

  private JOnASWfRequester_24603059Bean bean;

  /**
   * Protected constructor.
   */

  protected _performersOfWfRequesterListener (JOnASWfRequester_24603059Bean xbean) {
    super();
    bean = xbean;
  }

  /**
   * A "gen class" element can be associated to a new element.
   */
  
  public void isLegalElement (GenClassElement gce)
    throws IllegalArgumentException {

    try {
      // The cast is the whole check. Any value that is not a JOnASWfProcessCoherenceHelper is
      // reported as IllegalArgumentException.
      JOnASWfProcessCoherenceHelper w = (JOnASWfProcessCoherenceHelper)gce.value;
    } catch (ClassCastException e){
      throw new IllegalArgumentException (e.getMessage());
    }
  }

  /**
   * 1 element is associated to a new element.
   */
  
  public void gcAdd (GenClassElement gce) {

    TraceEjb.coherence.log(BasicLevel.DEBUG, "gce.value="+gce.value);
    TraceEjb.coherence.log(BasicLevel.DEBUG, "gce.pname="+gce.pname);

    // A process has at most one requester. It leaves its previous requester's performers before
    // pointing to this one, so both sides of the relation stay consistent.
    JOnASWfRequesterCoherenceHelper h= 
        ((JOnASWfProcessCoherenceHelper)gce.value).jonasGetRequester();

    // Null means the process had no requester yet.
    if (h != null) {
      // remove this element from the old target
      TraceEjb.coherence.log(BasicLevel.DEBUG, "remove the old relation with the element (" + h + ")");
      h.jonasRemove_performers((JOnASWfProcessCoherenceHelper)gce.value);
    }

    // Assign the opposite cmr field
    TraceEjb.coherence.log(BasicLevel.DEBUG, "Assign the opposite cmr field(set this)");
    ((JOnASWfProcessCoherenceHelper)gce.value).jonasSetRequester(
        (JOnASWfRequesterCoherenceHelper)bean.ejbContext.get2EJBLocalObject());

    TraceEjb.coherence.log(BasicLevel.DEBUG, "END");
  }

  /**
   * 1 element is removed from the association.
   */

  public void gcRemove (GenClassElement gce, boolean inVector ) {

    // Only the process's requester back-reference is cleared. inVector is not consulted.
    TraceEjb.coherence.log(BasicLevel.DEBUG, "gce.value="+gce.value);
    TraceEjb.coherence.log(BasicLevel.DEBUG, "gce.pname="+gce.pname);

    ((JOnASWfProcessCoherenceHelper)gce.value).jonasSetRequester(null);

    TraceEjb.coherence.log(BasicLevel.DEBUG, "END");
  }
}
