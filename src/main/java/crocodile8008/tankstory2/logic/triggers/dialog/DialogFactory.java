/*
 * Builds and shows a dialog; ConfigDialogOpener calls setOnClose before open.
 */
package crocodile8008.tankstory2.logic.triggers.dialog;

public interface DialogFactory {

    // region public

    void setOnClose(Runnable onClose);

    void open();

    // endregion
}
