/*
 * Runnable that opens the owning trigger's config dialog, subject to the opener's two-second
 * throttle.
 */
package crocodile8008.tankstory2.logic.triggers;

final class UpdateRunnable implements Runnable {

    private PlayerNearTrigger owner;

    UpdateRunnable(PlayerNearTrigger owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.dialogLauncher.open();
    }
}
