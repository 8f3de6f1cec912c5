/*
 * Timed action whose tick does nothing; it backs TimedAction.NONE.
 */
package crocodile8008.tankstory2.logic.triggers;

final class NoOpAction extends TimedAction {

    @Override
    public final void tick() {
        // no impl
    }
}
