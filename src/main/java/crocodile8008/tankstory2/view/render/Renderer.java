/*
 * Each renderer resizes when the screen changes, renders one scene per frame and disposes its own
 * resources.
 */
package crocodile8008.tankstory2.view.render;

interface Renderer {
    Renderer NO_OP = new NoOpRenderer();

    void resize();

    void render(Scene scene);

    void dispose();
}
