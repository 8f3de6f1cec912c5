/*
 * A renderer that does nothing on every call; Renderer.NO_OP holds one.
 */
package crocodile8008.tankstory2.view.render;

final class NoOpRenderer implements Renderer {
    @Override
    public final void resize() {}

    @Override
    public final void render(Scene scene) {}

    @Override
    public final void dispose() {}
}
