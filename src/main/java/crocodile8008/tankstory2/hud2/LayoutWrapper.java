/*
 * Passes every query straight to the wrapped layout. Only getY is left overridable, so a subclass
 * can shift a box vertically while keeping its x and size.
 */
package crocodile8008.tankstory2.hud2;

public class LayoutWrapper implements Layout {
    private final Layout inner;

    public LayoutWrapper(Layout wrapped) {
        inner = wrapped;
    }

    public final int getX() {
        return inner.getX();
    }

    public int getY() {
        return inner.getY();
    }

    public final int getWidth() {
        return inner.getWidth();
    }

    public final int getHeight() {
        return inner.getHeight();
    }
}
