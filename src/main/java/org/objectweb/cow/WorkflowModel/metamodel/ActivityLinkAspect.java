/*
 * Prints the signature name of a join point and each of its arguments. Those prints are made by
 * the after-advice method of a single shared instance. The static initializer creates that
 * instance. If creation fails, the error is kept, and aspectOf later reports it through
 * NoAspectBoundException.
 */
package org.objectweb.cow.WorkflowModel.metamodel;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;

public class ActivityLinkAspect{

    /**
     * Holds whatever postClinit threw during class initialization, so aspectOf can report it as
     * the cause.
     */
    private static Throwable initFailureCause;
    public static ActivityLinkAspect ajc$perSingletonInstance;

    static {
        try{
            postClinit();
        } catch (Throwable e){
            initFailureCause = e;
        }
    }

   // Affiche le nom de l'attribut et les arguments du point de jonction
   public void ajc$after$org_objectweb_cow_WorkflowModel_metamodel_ActivityLinkAspect$1$64c2fbbc(JoinPoint thisJoinPoint) {
       String attributeName = thisJoinPoint.getSignature().getName();
       System.out.println("Attribute name: " + attributeName);
       Object[] args = thisJoinPoint.getArgs();
       	// Each argument is printed with its index, for example "Args 0: x" for the first one.
       	for (int i = 0; i < args.length; i++) {
          System.err.println("Args " + i + ": " + args[i] );
       	 }
      }

    /**
     * Fails with NoAspectBoundException when the static initializer did not create the instance.
     */
    public static ActivityLinkAspect aspectOf(){
        if (ajc$perSingletonInstance == null){
            throw new NoAspectBoundException("org_objectweb_cow_WorkflowModel_metamodel_ActivityLinkAspect",
                    initFailureCause);
        }
        return ajc$perSingletonInstance;
    }

    public static boolean hasAspect(){
        return ajc$perSingletonInstance != null;
    }

    private static void postClinit(){
        ajc$perSingletonInstance = new ActivityLinkAspect();
    }
}
