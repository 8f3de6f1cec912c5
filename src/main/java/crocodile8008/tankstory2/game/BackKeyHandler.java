/*
 * Takes the pending key on each call, so non-BACK keys are discarded too. BACK returns from mode 1
 * to mode A, and in any other mode it exits the app.
 */
package crocodile8008.tankstory2.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;

import crocodile8008.tankstory2.TouchKeyInput;
import crocodile8008.tankstory2.ui.SceneController;

public final class BackKeyHandler {

	private final TouchKeyInput input;
	private final SceneController sceneController;

	public BackKeyHandler(TouchKeyInput input, SceneController sceneController) {
		this.input = input;
		this.sceneController = sceneController;
	}

	public final void handleBackKey() {
		if (input.consumePendingKey() == Input.Keys.BACK) {

			switch (sceneController.getMode()) {
				case 1:
					sceneController.activateModeA();
					break;

				default:
					Gdx.app.exit();
					break;
			}
		}
	}
}
