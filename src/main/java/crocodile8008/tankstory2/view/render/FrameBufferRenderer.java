/*
 * Draws the scene into a small off-screen buffer, then stretches that buffer over the whole
 * screen, giving a low-resolution look. resize rebuilds the buffer and both batches, so the
 * constructor calls it too. render does the off-screen pass first and the display pass second.
 */
package crocodile8008.tankstory2.view.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;

import crocodile8008.tankstory2.data.objects.GameUtils;

final class FrameBufferRenderer implements Renderer {

    private FrameBuffer frameBuffer;
    private SpriteBatch displayBatch;
    private final SceneDrawer sceneDrawer = new SceneDrawer();

    private SpriteBatch sceneBatch = new SpriteBatch();

    FrameBufferRenderer() {
        resize();
    }

    @Override
    public final void resize() {
        dispose();

        // The buffer is 2% of the screen on each axis, so 1280x720 gives 25x14 after the int cast.
        frameBuffer = new FrameBuffer(
                Pixmap.Format.RGB888,
                (int) (2 * GameUtils.getScreenWidth() / 100),
                (int) (2 * GameUtils.getScreenHeight() / 100),
                true);

        // Linear magnification smooths the small texture as it is scaled up to the screen.
        frameBuffer.getColorBufferTexture().setFilter(
                Texture.TextureFilter.Nearest,
                Texture.TextureFilter.Linear);

        sceneBatch = new SpriteBatch();
        displayBatch = new SpriteBatch();
    }

    @Override
    public final void render(Scene scene) {
        frameBuffer.begin();
        // The viewport is set to the buffer size so the scene is laid out for the small buffer
        // rather than the full screen.
        Gdx.gl.glViewport(0, 0, frameBuffer.getWidth(), frameBuffer.getHeight());
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        sceneBatch.begin();
        SceneDrawer.drawScene(scene, sceneBatch);
        sceneBatch.end();
        frameBuffer.end();

        // Display pass
        displayBatch.begin();
        displayBatch.draw(
                frameBuffer.getColorBufferTexture(),
                0, 0,
                GameUtils.getScreenWidth(),
                GameUtils.getScreenHeight(),
                0, 0, 1, 1);
        displayBatch.end();
    }

    @Override
    public final void dispose() {
        if (frameBuffer != null) {
            frameBuffer.dispose();
            frameBuffer = null;
        }
        if (displayBatch != null) {
            displayBatch.dispose();
            displayBatch = null;
        }
        sceneBatch.dispose();
    }
}
