/*
 * Non-solid world object with an eight-sided outline, drawn by a WreckActor. The octagon is built
 * from the width alone.
 */
package crocodile8008.tankstory2.data.objects;

import crocodile8008.tankstory2.data.objects.model.Bounds;
import crocodile8008.tankstory2.data.objects.model.Point;
import crocodile8008.tankstory2.actor.ObjectRenderer;
import crocodile8008.tankstory2.actor.WreckActor;

public final class OctagonBlock
  extends WorldObject {

  public OctagonBlock( final float x, final float y ) {
    super( 0x8800FF, x, y, 100, 100 );
  }

  @Override
  protected final Bounds createForm( float width, float height ) {
    final Point[] points = Bounds.createPoints( 8 );

    // With width 100, hw is 35 and hh is 17.5. The vertices alternate between ±35 and ±17.5,
    // giving an octagon 70 across. The height parameter plays no part.
    final float hw = width * 0.35f;
    final float hh = hw / 2;

    points[ 0 ].x = -hw;
    points[ 0 ].y = -hh;

    points[ 1 ].x = -hw;
    points[ 1 ].y = hh;

    points[ 2 ].x = -hh;
    points[ 2 ].y = hw;

    points[ 3 ].x = hh;
    points[ 3 ].y = hw;

    points[ 4 ].x = hw;
    points[ 4 ].y = hh;

    points[ 5 ].x = hw;
    points[ 5 ].y = -hh;

    points[ 6 ].x = hh;
    points[ 6 ].y = -hw;

    points[ 7 ].x = -hh;
    points[ 7 ].y = -hw;

    return new Bounds(points);
  }

  @Override
  protected final ObjectRenderer createRenderer() {
    return new WreckActor( this );
  }
}
