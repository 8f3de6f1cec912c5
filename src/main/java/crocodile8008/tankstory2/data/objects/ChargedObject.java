/*
 * Heavy controlled vehicle, 200 by 200, with two guns. The constructor creates a TwinGunWeapon and
 * a RotatingGunWeapon, installs both in the inherited weapon set, puts the object in group 2, and
 * then tunes stats and motion. TankRenderer can read each gun's current angle through getPulse and
 * getBurst.
 */
package crocodile8008.tankstory2.data.objects;

import crocodile8008.tankstory2.data.objects.model.Bounds;
import crocodile8008.tankstory2.data.objects.model.Point;
import crocodile8008.tankstory2.ai.control.weapons.RotatingGunWeapon;
import crocodile8008.tankstory2.ai.control.weapons.TwinGunWeapon;
import crocodile8008.tankstory2.steering.Mover;
import crocodile8008.tankstory2.actor.ObjectRenderer;
import crocodile8008.tankstory2.actor.TankRenderer;

public final class ChargedObject
  extends ControlledObject {

  private final TwinGunWeapon pulse;
  private final RotatingGunWeapon burst;

  public ChargedObject(
    final float x, final float y,
    final Mover mover,
    final int trailSize
    ) {
    super(
      0xFF0030FF,
      x, y,
      200, 200,
      mover,
      trailSize
    );

    // Both guns are kept as fields as well as installed in the weapon set, so the getters below
    // can ask each gun for its angle directly.
    pulse = new TwinGunWeapon( this );
    burst = new RotatingGunWeapon( this );

    getWeaponSet().setWeapons( pulse, burst );
    setGroup( 2 );

    stats.initialize( 1200, 10 );
    shape.setMaxSpeed( 1.5f );
    shape.setAcceleration( 0.012f );
    shape.setTurnRate( 0.5f );
    physics.setScale( form.width * 0.27f );
  }

  @Override
  protected final Bounds createForm(
    final float width,
    final float height
    ) {

    // For the 200 by 200 size this gives a plain rectangle from (-90,-64) to (90,64).
    final Point[] points = Bounds.createPoints( 4 );
    points[ 0 ].x = -width * 0.45f;
    points[ 0 ].y = -height * 0.32f;

    points[ 1 ].x = -width * 0.45f;
    points[ 1 ].y = height * 0.32f;

    points[ 2 ].x = width * 0.45f;
    points[ 2 ].y = height * 0.32f;

    points[ 3 ].x = width * 0.45f;
    points[ 3 ].y = -height * 0.32f;

    return new Bounds(points);
  }

  @Override
  protected final ObjectRenderer createRenderer() {
    return new TankRenderer( this );
  }

  /**
   * Returns the twin gun's angle as reported by the weapon, not the hull angle stored in
   * ControlledObject.
   */
  public final float getPulse() {
    return pulse.getGunAngle();
  }

  public final float getBurst() {
    return burst.getGunAngle();
  }
}
