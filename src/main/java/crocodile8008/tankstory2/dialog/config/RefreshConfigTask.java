package crocodile8008.tankstory2.dialog.config;

/**
 * Wraps showDialog so it can be passed as a Runnable.
 */
final class RefreshConfigTask implements Runnable {
    private ConfigDialog owner;

    RefreshConfigTask(ConfigDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        ConfigDialog.showDialog(owner);
    }
}
