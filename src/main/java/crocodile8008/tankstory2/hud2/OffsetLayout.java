/*
 * Takes any layout and raises its y by scaleTen(6), leaving x, width and height as the wrapped
 * layout reports them.
 */
package crocodile8008.tankstory2.hud2;

import crocodile8008.tankstory2.data.objects.GameUtils;

final class OffsetLayout extends LayoutWrapper {
    OffsetLayout(Layout wrapped) {
        super(wrapped);
    }

    @Override
    public final int getY() {
        return (int) (super.getY() + GameUtils.scaleTen(6));
    }
}
