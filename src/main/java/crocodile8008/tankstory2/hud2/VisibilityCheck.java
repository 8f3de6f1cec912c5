/*
 * TextLabel asks this before each draw, and false skips queueing its text.
 */
package crocodile8008.tankstory2.hud2;

public interface VisibilityCheck {

    boolean isVisible();
}
