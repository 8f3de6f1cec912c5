/*
 * Owns the active renderer and drives it each frame. update resizes it when the screen size has
 * changed, lets the switcher swap renderers, then renders. reset installs a direct renderer and
 * records the current size.
 */
package crocodile8008.tankstory2.view.render;

import crocodile8008.tankstory2.data.objects.GameUtils;

public final class RenderManager {

    // Lifecycle state
    private Renderer renderer = Renderer.NO_OP;
    private float lastWidth;
    private float lastHeight;

    private final RendererSwitcher switcher = new RendererSwitcher(this);

    public final void reset() {
        renderer = new DirectRenderer();
        lastWidth = GameUtils.getScreenWidth();
        lastHeight = GameUtils.getScreenHeight();
    }

    public final void update(Scene scene) {
        float width = GameUtils.getScreenWidth();
        float height = GameUtils.getScreenHeight();

        // Comparing against the stored size makes resize run once per change, before that frame is
        // drawn.
        if (lastWidth != width || lastHeight != height) {
            renderer.resize();

            lastWidth = width;
            lastHeight = height;
        }

        switcher.refresh();
        renderer.render(scene);
    }

    final void useFrameBuffer() {
        // A renderer of the wanted type is kept; otherwise the old one is disposed before its
        // replacement is built.
        if (!(renderer instanceof FrameBufferRenderer)) {
            renderer.dispose();
            renderer = new FrameBufferRenderer();
        }
    }

    final void useDirect() {
        if (!(renderer instanceof DirectRenderer)) {
            renderer.dispose();
            renderer = new DirectRenderer();
        }
    }

    public final void dispose() {
        renderer.dispose();
    }
}
