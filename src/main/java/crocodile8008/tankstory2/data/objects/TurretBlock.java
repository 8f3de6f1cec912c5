/*
 * Stationary AI turret placed in group 2, with a fixed square outline drawn by a TrackActor. Its
 * AiWeaponSet holds a single RocketWeapon. It keeps its aiming angle in level, so the turret can
 * turn without any mover.
 */
package crocodile8008.tankstory2.data.objects;

import crocodile8008.tankstory2.data.objects.model.Bounds;
import crocodile8008.tankstory2.data.objects.model.Point;
import crocodile8008.tankstory2.ai.control.AiWeaponSet;
import crocodile8008.tankstory2.ai.control.WeaponSet;
import crocodile8008.tankstory2.ai.control.weapons.RocketWeapon;
import crocodile8008.tankstory2.ai.control.weapons.WeaponBase;
import crocodile8008.tankstory2.actor.ObjectRenderer;
import crocodile8008.tankstory2.actor.TrackActor;

public final class TurretBlock
  extends SavableObject
  implements Angled {

  private float level;
  private final WeaponSet weapon;

  public TurretBlock( final float x, final float y ) {
    super(
      0xFFAA04FF,
      x, y,
      100, 100
    );

    // The stats are set before the weapon set is created, so they are already in place when
    // AiWeaponSet and RocketWeapon receive this object.
    stats.initialize( 55, 1 );
    setGroup( 2 );
    weapon = new AiWeaponSet( this );
    // The weapon set holds an array with one RocketWeapon, so the turret has exactly one weapon.
    weapon.setWeapons( new WeaponBase[]{ new RocketWeapon( this ) } );
  }

  @Override
  protected final Bounds createForm(
    float width,
    float height
    ) {

    // The corners are fixed at ±46, the same 92 by 92 square as PlainBlock, whatever size is
    // passed in.
    final Point[] points = Bounds.createPoints( 4 );
    points[ 0 ].x = -46;
    points[ 0 ].y = -46;

    points[ 1 ].x = 46;
    points[ 1 ].y = -46;

    points[ 2 ].x = 46;
    points[ 2 ].y = 46;

    points[ 3 ].x = -46;
    points[ 3 ].y = 46;

    return new Bounds(points);
  }

  @Override
  public final void setAngle(float angle) {
    level = angle;
  }

  @Override
  protected final ObjectRenderer createRenderer() {
    return new TrackActor( this );
  }

  @Override
  public final WeaponSet getWeaponSet() {
    return weapon;
  }

  @Override
  public final float getAngle() {
    return level;
  }
}
