/*
 * Unarmed 100 by 100 block drawn by a MineRenderer. It has a fixed square outline and an empty
 * weapon set.
 */
package crocodile8008.tankstory2.data.objects;

import crocodile8008.tankstory2.data.objects.model.Bounds;
import crocodile8008.tankstory2.data.objects.model.Point;
import crocodile8008.tankstory2.ai.control.WeaponSet;
import crocodile8008.tankstory2.actor.MineRenderer;
import crocodile8008.tankstory2.actor.ObjectRenderer;

public final class PlainBlock
  extends SavableObject {

  public PlainBlock( final float x, final float y ) {
    super(
      0xFFC44BFF,
      x, y,
      100, 100
    );
  }

  @Override
  protected final Bounds createForm(
    final float width,
    final float height
    ) {

    // The corners are fixed at ±46, so the outline is a 92 by 92 square whatever width and height
    // are passed in.
    final Point[] points = Bounds.createPoints( 4 );
    points[ 0 ].x = -46;
    points[ 0 ].y = -46;

    points[ 1 ].x = 46;
    points[ 1 ].y = -46;

    points[ 2 ].x = 46;
    points[ 2 ].y = 46;

    points[ 3 ].x = -46;
    points[ 3 ].y = 46;

    return new Bounds( points );
  }

  @Override
  protected final ObjectRenderer createRenderer() {
    return new MineRenderer( this );
  }

  @Override
  public final WeaponSet getWeaponSet() {
    return WeaponSet.EMPTY;
  }
}
