/*
 * Smaller arrow-shaped controlled vehicle drawn by a RailActor. Compared with ArrowBlockLarge, it
 * passes lower stat and speed values, a slower turn rate, a thinner hull and a 0.27 trail scale.
 */
package crocodile8008.tankstory2.data.objects;

import crocodile8008.tankstory2.data.objects.model.Bounds;
import crocodile8008.tankstory2.data.objects.model.Point;
import crocodile8008.tankstory2.steering.Mover;
import crocodile8008.tankstory2.actor.ObjectRenderer;
import crocodile8008.tankstory2.actor.RailActor;

public final class ArrowBlockSmall
  extends ControlledObject {

  public ArrowBlockSmall( float x, float y, Mover mover, int parkingLevel ) {
    super( 0xFF0007FF, x, y, 100, 100, mover, parkingLevel );

    stats.initialize( 170, 1 );
    shape.setMaxSpeed( 1.7f );
    shape.setAcceleration( 0.04f );
    shape.setTurnRate( 1.5f );
    physics.setScale( form.width * 0.27f );
  }

  @Override
  protected final Bounds createForm( final float width, final float height ) {
    // With width and height 100 the hull is a ±39 by ±31 box plus a nose vertex at (49,0) on +x.
    final Point[] points = Bounds.createPoints( 5 );

    points[ 0 ].x = -width * 0.39f;
    points[ 0 ].y = -height * 0.31f;
    points[ 1 ].x = -width * 0.39f;
    points[ 1 ].y = height * 0.31f;
    points[ 2 ].x = width * 0.39f;
    points[ 2 ].y = height * 0.31f;
    points[ 3 ].x = width * 0.49f;
    points[ 3 ].y = 0;
    points[ 4 ].x = width * 0.39f;
    points[ 4 ].y = -height * 0.31f;

    return new Bounds(points);
  }

  @Override
  protected final ObjectRenderer createRenderer() {
    return new RailActor( this );
  }
}
