/*
 * Runs one frame of game logic. It marks the frame time, takes the delta from DeltaTimer, and then
 * updates the HUD, back key, camera, world, projectiles, particles, floating texts, fire sound and
 * regions in a fixed order. Finally it runs the tasks that other threads posted to the
 * MainThreadQueue. The thread that calls runFrame is recorded as the worker thread.
 */
package crocodile8008.tankstory2.game;

import crocodile8008.tankstory2.data.objects.GameUtils;
import crocodile8008.tankstory2.effects.ParticleSpawner;
import crocodile8008.tankstory2.hud.HudUpdateList;
import crocodile8008.tankstory2.logic.texts.ProjectilePool;
import crocodile8008.tankstory2.projectiles.ProjectileManager;
import crocodile8008.tankstory2.location.RegionTracker;
import crocodile8008.tankstory2.logic.spawn.Spawner;
import crocodile8008.tankstory2.game.sound.SoundFacade;
import crocodile8008.tankstory2.logic.update.Updater;
import crocodile8008.tankstory2.utils.PerformanceTimer;
import crocodile8008.tankstory2.utils.ThreadChecker;
import crocodile8008.tankstory2.utils.Box;
import crocodile8008.tankstory2.utils.rate.RateCounter;

public final class GameLoop {

	private final PerformanceTimer loopTimer = new PerformanceTimer("GameCycle______________");
	private final DeltaTimer deltaTimer = new DeltaTimer();
	private final ZoomController zoomController;
	private final Updater updater;
	private final ProjectileManager projectileManager;
	private final ParticleSpawner particleSpawner;
	private final ProjectilePool floatingTextUpdater;
	private final Spawner spawner;
	private final HudUpdateList hudUpdates;
	private final BackKeyHandler backKeyHandler;
	private final MainThreadQueue workerQueue;
	private final RateCounter rateCounter;
	private final Box soundBox;
	private final RegionTracker regionTracker;
	private final ThreadChecker threadChecker;
	private float timeScale = 1.0F;

	public GameLoop(ZoomController zoomController,
					Updater updater,
					ProjectileManager projectileManager,
					ParticleSpawner particleSpawner,
					ProjectilePool floatingTextUpdater,
					Spawner spawner,
					HudUpdateList hudUpdates,
					BackKeyHandler backKeyHandler,
					MainThreadQueue workerQueue,
					RateCounter rateCounter,
					Box soundBox,
					RegionTracker regionTracker,
					ThreadChecker threadChecker) {
		this.zoomController = zoomController;
		this.updater = updater;
		this.projectileManager = projectileManager;
		this.particleSpawner = particleSpawner;
		this.floatingTextUpdater = floatingTextUpdater;
		this.spawner = spawner;
		this.hudUpdates = hudUpdates;
		this.backKeyHandler = backKeyHandler;
		this.workerQueue = workerQueue;
		this.rateCounter = rateCounter;
		this.soundBox = soundBox;
		this.regionTracker = regionTracker;
		this.threadChecker = threadChecker;
	}

	public final void runFrame() {
		// This must come first, because MainThreadQueue.post checks isWorkerThread() to decide
		// whether to run a task inline.
		threadChecker.initWorker();
		loopTimer.markStart();
		// markTime must come before tick(), since DeltaTimer reads the time marked here.
		GameUtils.markTime();

		float delta = deltaTimer.tick();

		// timeScale multiplies the already frame-scaled delta; at 1.0 it changes nothing.
		delta *= timeScale;

		hudUpdates.updateAll();
		backKeyHandler.handleBackKey();

		// update() drives the camera only in its scripted state 0; refresh() below handles the
		// follow state.
		zoomController.update();

		updater.update(delta);

		// Runs after updater.update(), so a player moved this frame is followed without a frame
		// of lag.
		zoomController.refresh();
		projectileManager.update(delta);
		particleSpawner.update(delta);

		floatingTextUpdater.update(delta);
		((SoundFacade) soundBox.getValue()).stopFireIfIdle();

		regionTracker.update();

		// Posted tasks, such as the save from pause(), run after every update of this frame.
		workerQueue.runPending();

		loopTimer.markEnd();

		// Ticked after markEnd, so the rate count lies outside the timed section.
		rateCounter.tick();

	}
}
