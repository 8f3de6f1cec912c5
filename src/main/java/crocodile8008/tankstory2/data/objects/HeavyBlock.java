/*
 * Unarmed 100 by 100 block drawn by a BarrelRenderer. It has a fixed square outline and reports
 * WeaponSet.EMPTY instead of a weapon set of its own.
 */
package crocodile8008.tankstory2.data.objects;

import crocodile8008.tankstory2.data.objects.model.Bounds;
import crocodile8008.tankstory2.data.objects.model.Point;
import crocodile8008.tankstory2.ai.control.WeaponSet;
import crocodile8008.tankstory2.actor.BarrelRenderer;
import crocodile8008.tankstory2.actor.ObjectRenderer;

public final class HeavyBlock
  extends SavableObject {

  public HeavyBlock( final float x, final float y ) {
    super(
      0xFFC54BFF,
      x, y,
      100, 100
    );
  }

  @Override
  protected final Bounds createForm(
    final float width,
    final float height
    ) {

    // The corners are fixed at ±48.5, so the outline is a 97 by 97 square. The width and height
    // passed in are ignored; resizing the block does not change its hit shape.
    final Point[] points = Bounds.createPoints( 4 );
    points[ 0 ].x = -48.5f;
    points[ 0 ].y = -48.5f;

    points[ 1 ].x = 48.5f;
    points[ 1 ].y = -48.5f;

    points[ 2 ].x = 48.5f;
    points[ 2 ].y = 48.5f;

    points[ 3 ].x = -48.5f;
    points[ 3 ].y = 48.5f;

    return new Bounds(points);
  }

  @Override
  protected final ObjectRenderer createRenderer() {
    return new BarrelRenderer( this );
  }

  @Override
  public final WeaponSet getWeaponSet() {
    return WeaponSet.EMPTY;
  }
}
