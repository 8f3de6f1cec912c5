/*
 * Runnable that hands one log entry to ErrorLogger.writeEntry when the executor runs it.
 */
package crocodile8008.tankstory2.utils;

final class LogTask implements Runnable {

    private ErrorLogger owner;
    private String entry;

    LogTask(ErrorLogger owner, String entry) {
        this.owner = owner;
        this.entry = entry;
    }

    @Override
    public final void run() {
        owner.writeEntry(entry);
    }
}
