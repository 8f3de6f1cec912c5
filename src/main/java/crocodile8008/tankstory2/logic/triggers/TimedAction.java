/*
 * Base for actions driven by repeated tick calls; NONE is a shared no-op.
 */
package crocodile8008.tankstory2.logic.triggers;

public abstract class TimedAction {

    public static final TimedAction NONE = new NoOpAction();

    public abstract void tick();
}
