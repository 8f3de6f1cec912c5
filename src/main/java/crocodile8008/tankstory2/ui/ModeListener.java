/*
 * Receives the new mode; SceneController sends 0 or 1.
 */
package crocodile8008.tankstory2.ui;

public interface ModeListener {
    void onModeChanged(int mode);
}
