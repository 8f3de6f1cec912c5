package crocodile8008.tankstory2.dialog.config;

/**
 * Wraps showDialog so it can be passed as a Runnable.
 */
final class ShowDialogTask implements Runnable {
    private ConfigDialog owner;

    ShowDialogTask(ConfigDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        ConfigDialog.showDialog(owner);
    }
}
