/*
 * Drives the camera by state. State 0 scrolls upward at x 1700 by four times the frame scale per
 * update and wraps back to y 1500 above 8500. Each active step also eases baseZoom toward
 * CameraZoom.zoom.
 */
package crocodile8008.tankstory2.game;

import crocodile8008.tankstory2.settings.CameraZoom;
import crocodile8008.tankstory2.data.state.GameState;
import crocodile8008.tankstory2.ui.CameraState;
import crocodile8008.tankstory2.utils.FrameRate;

public final class ZoomController {

	private final GameState gameState;
	private final CameraState camera;
	private int state = -1;

	public ZoomController(GameState gameState,
							  CameraState camera) {
		this.gameState = gameState;
		this.camera = camera;
	}

	private void updateZoom() {
		if (CameraZoom.baseZoom < CameraZoom.zoom) {
			// Moves 0.05 per call and clamps at the target: going from 0.8 toward 1.0, it takes
			// the values 0.85, 0.9, 0.95 and then 1.0.
			CameraZoom.baseZoom += 0.05F;
			if (CameraZoom.baseZoom > CameraZoom.zoom) {
				CameraZoom.baseZoom = CameraZoom.zoom;
			}
		}
		if (CameraZoom.baseZoom > CameraZoom.zoom) {
			CameraZoom.baseZoom -= 0.05F;
			if (CameraZoom.baseZoom < CameraZoom.zoom) {
				CameraZoom.baseZoom = CameraZoom.zoom;
			}
		}
		// Rounding to two decimals removes the float drift that the repeated 0.05 steps would
		// build up.
		CameraZoom.baseZoom = (float) Math.round(100.0F * CameraZoom.baseZoom) / 100.0F;

		camera.setScale(CameraZoom.baseZoom);
	}

	public final void update() {

		if (state == 0) {
			camera.setPosX(1700);
			camera.translateY(FrameRate.getFrameScale() * 4.0F);

			if (camera.getHeight() > 8500.0F) {
				camera.setPosY(1500);
			}
			updateZoom();
		}
	}

	public final void setState(int newState) {
		if (newState == 0 && this.state != newState) {
			// The scroll restarts at y 1650 only when state 0 is entered from a different state.
			camera.setPosY(1500.0F + 150.0F);
		}
		this.state = newState;
		// Applies the new state at once, instead of waiting for the next frame.
		update();
		refresh();
	}

	public final void refresh() {
		// State 1 follows the player position. The initial state -1 leaves the camera alone.
		if (1 == state) {
			camera.setPosX(gameState.getPlayer().getWidth());
			camera.setPosY(gameState.getPlayer().getHeight());
			updateZoom();
		}
	}
}
