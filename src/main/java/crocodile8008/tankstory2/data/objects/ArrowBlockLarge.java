/*
 * Arrow-shaped controlled vehicle drawn by a ShotgunActor. Its constructor tunes stats, speed,
 * acceleration, turn rate and trail scale after ObjectBase has already built the form from the 100
 * by 100 size.
 */
package crocodile8008.tankstory2.data.objects;

import crocodile8008.tankstory2.data.objects.model.Bounds;
import crocodile8008.tankstory2.data.objects.model.Point;
import crocodile8008.tankstory2.steering.Mover;
import crocodile8008.tankstory2.actor.ObjectRenderer;
import crocodile8008.tankstory2.actor.ShotgunActor;

public final class ArrowBlockLarge
  extends ControlledObject {

  public ArrowBlockLarge( float x, float y, Mover mover, int parkingLevel ) {
    super( 0xFF0006FF, x, y, 100, 100, mover, parkingLevel );

    stats.initialize( 200, 1 );
    shape.setMaxSpeed( 2.1f );
    shape.setAcceleration( 0.04f );
    shape.setTurnRate( 1.8f );
    // The trail scale is 0.30 of the form width.
    physics.setScale( form.width * 0.30f );
  }

  @Override
  protected final Bounds createForm( float width, float height ) {
    // For width and height 100 the outline is (-43,-38), (-43,38), (39,38), (48.5,0), (39,-38).
    // That is a box whose extra vertex sticks out to 48.5 on +x, so the point faces positive x.
    final Point[] points = Bounds.createPoints( 5 );
    points[ 0 ].x = -width * 0.43f;
    points[ 0 ].y = -height * 0.38f;
    points[ 1 ].x = -width * 0.43f;
    points[ 1 ].y = height * 0.38f;
    points[ 2 ].x = width * 0.39f;
    points[ 2 ].y = height * 0.38f;
    points[ 3 ].x = width * 0.485f;
    points[ 3 ].y = 0;
    points[ 4 ].x = width * 0.39f;
    points[ 4 ].y = -height * 0.38f;

    return new Bounds(points);
  }

  @Override
  protected final ObjectRenderer createRenderer() {
    return new ShotgunActor( this );
  }
}
