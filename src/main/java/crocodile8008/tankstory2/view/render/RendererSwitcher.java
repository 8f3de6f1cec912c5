/*
 * RenderManager.update calls refresh every frame. When pending is set, refresh clears it and asks
 * the manager to swap renderers before drawing.
 */
package crocodile8008.tankstory2.view.render;

final class RendererSwitcher {
    private final RenderManager manager;

    private boolean pending;

    RendererSwitcher(RenderManager manager) {
        this.manager = manager;
    }

    final void refresh() {
        if (pending) {
            pending = false;
            if (pending) {
                manager.useFrameBuffer();
            } else {
                manager.useDirect();
            }
        }
    }
}
