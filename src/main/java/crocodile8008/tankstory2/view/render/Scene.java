/*
 * Gathers everything drawn in a frame: terrain, trails, projectiles, shells, smoke, popup texts,
 * overlay, HUD sprites, pickups, six actor lists and a splash drawer, plus a task queue.
 * SceneDrawer reads these fields in a fixed order and runs the task queue once per frame during
 * that draw.
 */
package crocodile8008.tankstory2.view.render;

import crocodile8008.tankstory2.actor.BaseActor;
import crocodile8008.tankstory2.actor.EmptyActor;
import crocodile8008.tankstory2.actor.PoolHolder;
import crocodile8008.tankstory2.actor.TaskQueue;
import crocodile8008.tankstory2.actor.WorldRenderer;
import crocodile8008.tankstory2.render.actor.labels.DamageTextManager;
import crocodile8008.tankstory2.render.actor.smoke.SmokePuffManager;
import crocodile8008.tankstory2.render.actor.shells.ShellManager;
import crocodile8008.tankstory2.render.actor.projectiles.ProjectileManager;
import crocodile8008.tankstory2.view.actor.trail.PairRenderer;
import crocodile8008.tankstory2.ui.SplashScreenDrawer;
import crocodile8008.tankstory2.hud2.SpriteGroup;
import crocodile8008.tankstory2.utils.BoundedList;

public final class Scene {

    public final WorldRenderer terrain = new WorldRenderer();
    public final PairRenderer trails = new PairRenderer();
    /**
     * Six lists, each created in the constructor with room for 200 actors.
     */
    public final BoundedList[] layers = new BoundedList[6];
    public final ProjectileManager projectiles = new ProjectileManager();
    public final ShellManager shells = new ShellManager();
    public final SmokePuffManager smokePuffs = new SmokePuffManager();
    public final DamageTextManager popupTexts = new DamageTextManager();
    public final EmptyActor overlay = new EmptyActor();
    public final SpriteGroup hudSprites = new SpriteGroup();
    public final PoolHolder pickups = new PoolHolder();

    /**
     * Starts as TaskQueue.INSTANCE, so getTaskQueue() is non-null until setTaskQueue(null) is called.
     */
    private TaskQueue taskQueue = TaskQueue.INSTANCE;

    public final SplashScreenDrawer splash = new SplashScreenDrawer();

    public Scene() {
        for (int i = 0; i < layers.length; i ++) {
            layers[i] = new BoundedList(BaseActor.class, 200);
        }
    }

    public final TaskQueue getTaskQueue() {
        return taskQueue;
    }

    /**
     * Any queue, including null, replaces the current one. SceneDrawer calls runAll on whatever
     * queue is held here.
     */
    public final void setTaskQueue(TaskQueue queue) {
        if (taskQueue != queue) {
            taskQueue = queue;
        }
    }
}
