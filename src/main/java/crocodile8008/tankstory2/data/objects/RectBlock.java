/*
 * Box-shaped controlled vehicle drawn by a MachineGunActor. It has the lowest stat value of the
 * three small vehicles here and the highest acceleration, 0.08. Its trail scale is 0.23 of the
 * form width.
 */
package crocodile8008.tankstory2.data.objects;

import crocodile8008.tankstory2.data.objects.model.Bounds;
import crocodile8008.tankstory2.data.objects.model.Point;
import crocodile8008.tankstory2.steering.Mover;
import crocodile8008.tankstory2.actor.MachineGunActor;
import crocodile8008.tankstory2.actor.ObjectRenderer;

public final class RectBlock
  extends ControlledObject {

  public RectBlock( final float x, final float y, final Mover mover, final int trailSize ) {
    super( 0xFF0008FF, x, y, 100, 100, mover, trailSize );

    stats.initialize( 125, 1 );
    shape.setMaxSpeed( 1.8f );
    shape.setAcceleration( 0.08f );
    shape.setTurnRate( 1.5f );
    physics.setScale( form.width * 0.23f );
  }

  @Override
  protected final Bounds createForm( float width, float height ) {
    // For width and height 100 the hull is a rectangle from (-39,-31) to (39,31). That is the same
    // box as ArrowBlockSmall without the nose vertex.
    final Point[] points = Bounds.createPoints( 4 );
    points[ 0 ].x = -width * 0.39f;
    points[ 0 ].y = -height * 0.31f;

    points[ 1 ].x = -width * 0.39f;
    points[ 1 ].y = height * 0.31f;

    points[ 2 ].x = width * 0.39f;
    points[ 2 ].y = height * 0.31f;

    points[ 3 ].x = width * 0.39f;
    points[ 3 ].y = -height * 0.31f;

    return new Bounds(points);
  }

  @Override
  protected final ObjectRenderer createRenderer() {
    return new MachineGunActor( this );
  }
}
