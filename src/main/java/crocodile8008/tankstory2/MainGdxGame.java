/*
 * libGDX application listener that connects framework callbacks to the game services held in
 * GameContext. render() only marks the render thread and asks the Choreographer for a frame. The
 * real startup happens on the first resize(), which loads textures, starts the Choreographer,
 * builds the scene and enters mode A. pause() saves game data through the worker queue and
 * settings directly, and dispose() tears everything down once and resets GameContext.
 */
package crocodile8008.tankstory2;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;

import crocodile8008.tankstory2.data.GameData;
import crocodile8008.tankstory2.data.objects.GameUtils;
import crocodile8008.tankstory2.game.sound.SoundFacade;
import crocodile8008.tankstory2.ui.SceneController;
import crocodile8008.tankstory2.choreography.Choreographer;
import crocodile8008.tankstory2.textures.GameTextures;
import crocodile8008.tankstory2.utils.ThreadChecker;
import crocodile8008.tankstory2.utils.GameContext;
import crocodile8008.tankstory2.utils.log.Log2;
import crocodile8008.tankstory2.utils.rate.RateCounter;

public final class MainGdxGame extends ApplicationAdapter {

	/**
	 * Resolved once when this object is built, so these keep pointing at the objects GameContext
	 * held then, even after GameContext.reset().
	 */
	private final Choreographer choreographerRef = GameContext.getInstance().choreographer;
	private final GameTextures texturesRef = GameContext.getInstance().gameTextures;
	private final SceneController sceneControllerRef = GameContext.getInstance().sceneController;
	private final RateCounter renderRateRef = GameContext.getInstance().renderRateCounter;

	private final ThreadChecker threadCheckerRef = GameContext.getInstance().threadChecker;

	/**
	 * resize() can run many times; this flag makes the startup block run only on the first call.
	 */
	private boolean started;
	/**
	 * Set by the first dispose(); together with synchronized, it makes later or concurrent calls
	 * do nothing but log.
	 */
	private boolean disposed;

	@Override
	public final void create() {
		Log2.info("MainGdxGame create");
		Gdx.input.setInputProcessor(GameContext.getInstance().touchInput);
		GameContext.getInstance().settingsStoreHolder.getValue().loadSettings();
	}

	@Override
	public final synchronized void dispose() {
		Log2.info("MainGdxGame dispose, disposed: " + disposed);

		if (!disposed) {
			disposed = true;
			// Choreographer stops first, then textures. The soundBox value is read before
			// GameContext.reset(), since it is fetched through GameContext.
			choreographerRef.stop();
			texturesRef.dispose();
			((SoundFacade) GameContext.getInstance().soundBox.getValue()).stopAll();
			GameContext.reset();
			threadCheckerRef.reset();
			GameUtils.resetCounter();
		}
	}

	@Override
	public final void pause() {
		Log2.info("MainGdxGame pause, isRenderThread: " + threadCheckerRef.isCoreThread());

		final GameData gameData = GameContext.getInstance().dataModel;

		// GameData is saved through the worker queue, while settings are saved directly on
		// this thread.
		GameContext.getInstance().workerQueue.post(new PausePostRunnable(this, gameData));
		choreographerRef.requestFrame(false);
		GameContext.getInstance().settingsStoreHolder.getValue().saveSettings();
	}

	@Override
	public final void render() {
		threadCheckerRef.initCore();
		// Passes true here, while pause() passes false; the frame itself is produced through the
		// Choreographer, not in this method.
		choreographerRef.requestFrame(true);
		renderRateRef.tick();
	}

	@Override
	public final void resize(int width, int height) {
		// Stored before the one-time startup below, so the screen size is already set when the
		// textures and scene are built.
		GameUtils.setScreenSize(width, height);

		Log2.info("MainGdxGame resize: "+width+" / "+height + "    point: "+GameUtils.getScale());
		Log2.info("MainGdxGame max texture size: " + GL20.GL_MAX_TEXTURE_SIZE);

		if (!started) {
			Log2.info("MainGdxGame start, choreographer: " + choreographerRef);
			started = true;
			// Textures are loaded before the Choreographer starts and before the scene is built.
			texturesRef.load();
			choreographerRef.start();
			sceneControllerRef.buildScene();

			sceneControllerRef.activateModeA();
			((SoundFacade) GameContext.getInstance().soundBox.getValue()).warmCache();
		}
	}

}
