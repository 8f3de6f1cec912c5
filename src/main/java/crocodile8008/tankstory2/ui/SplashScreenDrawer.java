/*
 * Shows the splash image for one frame. The first draw call paints it, the second only logs the
 * time since the first and marks the drawer finished, and later calls return at once.
 */
package crocodile8008.tankstory2.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import crocodile8008.tankstory2.data.objects.GameUtils;
import crocodile8008.tankstory2.utils.GameContext;
import crocodile8008.tankstory2.utils.log.Log2;

public final class SplashScreenDrawer {
    private long firstFrameTime;

    private boolean firstFrameDrawn;
    private boolean finished;

    public final void draw(final SpriteBatch batch) {
        if(finished) return;

        if(firstFrameDrawn) {
            finished = true;
            Log2.debug("SplashScreenDrawer draw second frame: " + (System.currentTimeMillis() - firstFrameTime));
        } else {
            Log2.debug("SplashScreenDrawer draw first frame");
            firstFrameTime = System.currentTimeMillis();
            firstFrameDrawn = true;

            // title screen
            final float size = GameUtils.scaleTen(12f);
            final TextureRegion t = GameContext.getInstance().gameTextures.splashScreenImage;
            // Draws a square of side scaleTen(12) centred on screen; for example, side 400 on an
            // 800-wide screen puts its left edge at 200.
            batch.draw(t, (GameUtils.getScreenWidth() / 2f) - size / 2f, (GameUtils.getScreenHeight() / 2f) - size / 2f, size, size);
        }
    }
}
