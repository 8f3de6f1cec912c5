/*
 * Base for vehicles whose weapons come from a PlayerWeaponSet. It stores the mover it is given and
 * the facing angle, in level, behind final accessors. The last constructor argument becomes the
 * trail buffer size in ObjectBase.
 */
package crocodile8008.tankstory2.data.objects;

import crocodile8008.tankstory2.ai.control.PlayerWeaponSet;
import crocodile8008.tankstory2.ai.control.WeaponSet;
import crocodile8008.tankstory2.steering.Mover;

public abstract class ControlledObject
  extends ObjectBase
  implements Angled {

  private final Mover body;
  private final WeaponSet weapon;

  private float level;

  ControlledObject(
    int type,
    float x, float y,
    float w, float h,
    Mover body,
    int parkingLevel
    ) {
    super( type, x, y, w, h, parkingLevel );

    this.body = body;
    // The weapon set wraps this object while it is still being constructed, so subclasses can
    // install weapons into it from their own constructors.
    this.weapon = new PlayerWeaponSet( this );
  }

  @Override
  public final void setAngle(float angle) {
    this.level = angle;
  }

  @Override
  public final Mover getMover() {
    return body;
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
