/*
 * Unarmed 150 by 150 block drawn by a ShadowRenderer. It has a fixed rectangular outline and an
 * empty weapon set.
 */
package crocodile8008.tankstory2.data.objects;

import crocodile8008.tankstory2.data.objects.model.Bounds;
import crocodile8008.tankstory2.data.objects.model.Point;
import crocodile8008.tankstory2.ai.control.WeaponSet;
import crocodile8008.tankstory2.actor.ObjectRenderer;
import crocodile8008.tankstory2.actor.ShadowRenderer;

public final class WideBlock
  extends SavableObject {

  public WideBlock( float x, float y ) {
    super(
      0xFFC34BFF,
      x, y,
      150, 150
    );
  }

  @Override
  protected final Bounds createForm(
    float width,
    float height
    ) {

    // The corners are fixed at ±65 by ±49, so the outline is a 130 by 98 rectangle, narrower than
    // the 150 by 150 size on both axes.
    final Point[] points = Bounds.createPoints( 4 );
    points[ 0 ].x = -65;
    points[ 0 ].y = -49;

    points[ 1 ].x = 65;
    points[ 1 ].y = -49;

    points[ 2 ].x = 65;
    points[ 2 ].y = 49;

    points[ 3 ].x = -65;
    points[ 3 ].y = 49;

    return new Bounds(points);
  }

  @Override
  protected final ObjectRenderer createRenderer() {
    return new ShadowRenderer( this );
  }

  @Override
  public final WeaponSet getWeaponSet() {
    return WeaponSet.EMPTY;
  }
}
