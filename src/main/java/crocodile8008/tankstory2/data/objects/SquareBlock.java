/*
 * Non-solid square world object drawn by a SimpleSpriteRenderer. Its outline is inset from the
 * given size on each side.
 */
package crocodile8008.tankstory2.data.objects;

import crocodile8008.tankstory2.data.objects.model.Bounds;
import crocodile8008.tankstory2.data.objects.model.Point;
import crocodile8008.tankstory2.actor.ObjectRenderer;
import crocodile8008.tankstory2.actor.SimpleSpriteRenderer;

public final class SquareBlock
  extends WorldObject {

  public SquareBlock( float x, float y ) {
    super(
      0x1ff,
      x, y,
      100, 100
    );
  }

  @Override
  protected final Bounds createForm(
    float width,
    float height
    ) {

    final Point[] points = Bounds.createPoints( 4 );

    // For width and height 100, hw and hh are both 42. The square runs from (-42,-42) to (42,42),
    // leaving an 8-unit gap on each side of the 100 by 100 size.
    final float hw = width * 0.42f;
    final float hh = height * 0.42f;

    points[ 0 ].x = -hw;
    points[ 0 ].y = -hh;

    points[ 1 ].x = hw;
    points[ 1 ].y = -hh;

    points[ 2 ].x = hw;
    points[ 2 ].y = hh;

    points[ 3 ].x = -hw;
    points[ 3 ].y = hh;

    return new Bounds(points);
  }

  @Override
  protected final ObjectRenderer createRenderer() {
    return new SimpleSpriteRenderer( this );
  }
}
