package crocodile8008.tankstory2.logic.triggers.dialog.listener;

/**
 * CloseCallback calls onConfirm when weapon slot 2 holds the mine layer.
 */
public interface DialogListener {

    // region public

    void onConfirm();

    void onCancel();

    // endregion
}
