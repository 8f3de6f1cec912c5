/*
 * Base for vehicles that carry an AI weapon set. The constructor registers itself with its mover
 * through setTank and wraps itself in an AiWeaponSet before any subclass constructor code runs.
 * The object has empty bounds and a trail buffer of size 0, and it keeps its facing angle in level
 * for getAngle and setAngle.
 */
package crocodile8008.tankstory2.data.objects;

import crocodile8008.tankstory2.data.objects.model.Bounds;
import crocodile8008.tankstory2.ai.control.AiWeaponSet;
import crocodile8008.tankstory2.ai.control.WeaponSet;
import crocodile8008.tankstory2.steering.AbstractMover;
import crocodile8008.tankstory2.steering.Mover;

abstract class ArmedObject
  extends ObjectBase
  implements Angled {

  private final AbstractMover body;
  private final WeaponSet weapon;

  private float level;

  ArmedObject(
    int type,
    float x, float y,
    float w, float h,
    AbstractMover body
    ) {
    super( type, x, y, w, h, 0 );

    this.body = body;
    // Because this runs in the base constructor, the mover already refers to this object by the
    // time a subclass constructor body starts.
    this.body.setTank( this );
    this.weapon = new AiWeaponSet( this );
  }

  @Override
  protected final Bounds createForm( float width, float height ) {
    return Bounds.EMPTY;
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
  public final boolean isArmed() {
    return true;
  }

  @Override
  public final float getAngle() {
    return level;
  }
}
