/*
 * Receives a dialog's confirm or cancel outcome; CloseCallback calls onConfirm.
 */
package crocodile8008.tankstory2.logic.triggers.dialog.listener;

public interface DialogListener {

    // region public

    void onConfirm();

    void onCancel();

    // endregion
}
