/*
 * Draws the scene straight to the screen. resize sets the batch projection to the screen size in
 * pixels. render clears to opaque black, then draws the whole scene in one begin/end pass of a
 * single batch.
 */
package crocodile8008.tankstory2.view.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import crocodile8008.tankstory2.data.objects.GameUtils;

final class DirectRenderer implements Renderer {
    private final SceneDrawer sceneDrawer = new SceneDrawer();
    private final SpriteBatch batch = new SpriteBatch();

    @Override
    public final void resize() {
        batch.getProjectionMatrix().setToOrtho2D(0, 0, GameUtils.getScreenWidth(), GameUtils.getScreenHeight());
    }

    @Override
    public final void render(Scene scene) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        batch.begin();
        SceneDrawer.drawScene(scene, batch);
        batch.end();
    }

    @Override
    public final void dispose() {
        batch.dispose();
    }
}
