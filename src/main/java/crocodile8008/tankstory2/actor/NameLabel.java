/*
 * Label above a TurretActor that shows while its owner is active and is drawn until its progress
 * ratio drops to zero. update records the camera scale and steps a ProgressRatio with the active
 * flag. draw does not draw directly but queues a single LabelDrawer on the context task queue, and
 * that drawer reads the fields here when the queue runs.
 */
package crocodile8008.tankstory2.actor;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import crocodile8008.tankstory2.data.objects.model.Point;
import crocodile8008.tankstory2.utils.GameContext;
import crocodile8008.tankstory2.utils.ProgressRatio;
import crocodile8008.tankstory2.ui.CameraState;
import crocodile8008.tankstory2.ui.FontRenderer;
import crocodile8008.tankstory2.ui.WeaponNames;

final class NameLabel {
    final TurretActor owner;
    final FontRenderer fontRenderer;
    final String text;
    final Point position;
    /**
     * Scale at which offset was measured; LabelDrawer divides by it, so it must stay non-zero.
     */
    float fitScale;
    float scale;
    final ProgressRatio progress;
    /**
     * Null until LabelDrawer first measures the text; while it is null, the next run measures
     * again.
     */
    Float offset;
    private boolean active;
    private final TaskQueue tasks;
    private final LabelDrawer drawer;

    NameLabel(TurretActor actor) {
        this.drawer = new LabelDrawer(this, (byte) 0);
        this.text = WeaponNames.station;
        this.position = new Point();
        this.scale = 1.0f;
        this.fitScale = this.scale;
        this.progress = new ProgressRatio(20.0f);
        this.owner = actor;
        this.fontRenderer = GameContext.getInstance().fontRenderer;
        // Drawing goes through the shared taskQueue, so labels are drawn when that queue runs,
        // not inside renderContent.
        this.tasks = GameContext.getInstance().taskQueue;
    }

    final void draw(SpriteBatch batch) {
        // Queued while active or while the ratio is still above zero, so the label keeps being
        // drawn after deactivation until the ratio reaches zero.
        if (this.active || !(this.progress.getRatio() <= 0.0f)) {
            // The same drawer object is reused, so it always draws with the batch stored here
            // last.
            this.drawer.batch = batch;
            this.tasks.add(this.drawer);
        }
    }

    public final void update(CameraState cameraState, boolean active) {
        this.scale = cameraState.getScale();
        this.active = active;
        this.progress.step(this.active, 1.0f);
    }
}
