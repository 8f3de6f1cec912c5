/*
 * Supplies the DialogFactory that ConfigDialogOpener fetches on each open.
 */
package crocodile8008.tankstory2.logic.triggers.dialog;

public interface DialogFactoryProvider {

    // region public

    DialogFactory getFactory();

    // endregion
}
