/*
 * Position and size, in whole pixels, of one rectangular HUD box.
 */
package crocodile8008.tankstory2.hud2;

public interface Layout {

    int getX();

    int getY();

    int getWidth();

    int getHeight();

}
