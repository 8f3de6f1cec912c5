package crocodile8008.tankstory2.dialog.config;

/**
 * Lets RunnableSlot re-apply margins on each configuration change.
 */
final class UpdateMarginsTask implements Runnable {
    private ConfigDialog owner;

    UpdateMarginsTask(ConfigDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.updateMargins();
    }
}
