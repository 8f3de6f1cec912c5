/*
 * Contract for a dialog view that can be shown, hidden and refreshed.
 */
package crocodile8008.tankstory2.logic.triggers.dialog.view;

public interface DialogView {

    // region public

    void show();

    void hide();

    void refresh();

    // endregion
}
