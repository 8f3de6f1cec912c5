/*
 * Wall tile whose collision outline depends on which of its four sides touch other walls. The
 * sides are recorded in adjoin. The constructor leaves the bounds empty; refreshShape later picks
 * a full block, an octagon, a straight edge or a corner, rotated toward the open sides. Saving
 * writes an ObjectSaveData, and loading restores adjoin through applyAdjoin.
 */
package crocodile8008.tankstory2.data.objects;

import crocodile8008.tankstory2.data.objects.model.Bounds;
import crocodile8008.tankstory2.data.objects.model.Form;
import crocodile8008.tankstory2.data.objects.model.Point;
import crocodile8008.tankstory2.data.objects.saves.ObjectSaveData;
import crocodile8008.tankstory2.actor.ObjectRenderer;
import crocodile8008.tankstory2.actor.WaterTileRenderer;
import crocodile8008.tankstory2.utils.Adjoin;

public final class WallBlock
  extends WorldObject {

  public final Adjoin adjoin = new Adjoin();

  public WallBlock( float x, float y ) {
    super(
      0xA9FFFF,
      x, y,
      100, 100
    );
  }

  @Override
  protected final Bounds createForm( float width, float height ) {
    // WorldObject calls createForm during its own constructor, before adjoin has been initialised,
    // so the shape cannot depend on neighbours here. It stays empty until refreshShape runs.
    return Bounds.EMPTY;
  }

  private static Bounds createOctagon( float width ) {
    final Point[] points = Bounds.createPoints( 8 );

    // With width 100, hw is 25 and hh is 12.5. This gives an octagon 50 across, smaller than
    // OctagonBlock's 70.
    final float hw = width * 0.25f;
    final float hh = hw / 2;

    points[ 0 ].x = -hw;
    points[ 0 ].y = -hh;

    points[ 1 ].x = -hw;
    points[ 1 ].y = hh;

    points[ 2 ].x = -hh;
    points[ 2 ].y = hw;

    points[ 3 ].x = hh;
    points[ 3 ].y = hw;

    points[ 4 ].x = hw;
    points[ 4 ].y = hh;

    points[ 5 ].x = hw;
    points[ 5 ].y = -hh;

    points[ 6 ].x = hh;
    points[ 6 ].y = -hw;

    points[ 7 ].x = -hh;
    points[ 7 ].y = -hw;

    return new Bounds(points);
  }

  @Override
  public final ObjectSaveData save() {
    return new ObjectSaveData( this );
  }

  @Override
  public final void loadFrom( ObjectSaveData data ) {
    data.applyAdjoin( this );
  }

  @Override
  protected final ObjectRenderer createRenderer() {
    return new WaterTileRenderer( this );
  }

  /**
   * Rebuilds the bounds from the number and sides of adjoining walls.
   */
  public final void refreshShape() {
    final Form form = this.form;

    final float width = form.width;
    final float height = form.height;

    // The four sides are checked in order: left, right, top, then bottom.
    final int adjoinCount = adjoin.countSet();

    Bounds bounds = null;

    // With all four neighbours present the bounds become EMPTY, so a fully surrounded tile has no
    // outline of its own.
    if ( adjoinCount == 4 ) {
      bounds = Bounds.EMPTY;

    } else if ( adjoinCount == 0 ) {
      bounds = createOctagon( width );

    } else if ( adjoinCount == 3 ) {
      // With three neighbours the outline is a single edge. For width and height 100 it runs from
      // (-50,-25) to (50,-25) before rotation.
      final Point[] points = Bounds.createPoints( 2 );

      final float hw = width * 0.5f;
      final float hh = height * 0.5f;
      points[ 0 ].x = -hw;
      points[ 0 ].y = -hh / 2;

      points[ 1 ].x = hw;
      points[ 1 ].y = -hh / 2;

      bounds = new Bounds( points );

      // The angle turns the edge toward the one missing side. A missing left gives 270, a missing
      // right gives 90 and a missing top gives 180. A missing bottom keeps 0.
      float angle = 0;
      if ( !adjoin.left ) {
        angle = 270;
      } else if ( !adjoin.right ) {
        angle = 90;
      } else if ( !adjoin.top ) {
        angle = 180;
      }

      GameUtils.rotatePoints( bounds, angle );
    } else if ( adjoinCount == 2 ) {
      // With two neighbours the outline is a bent line. For size 100 it runs (-50,-25), (0,-25),
      // (25,0), (25,50) before rotation.
      final Point[] points = Bounds.createPoints( 4 );

      final float hw = width * 0.5f;
      final float hh = height * 0.5f;
      points[ 0 ].x = -hw;
      points[ 0 ].y = -hh / 2;

      points[ 1 ].x = 0;
      points[ 1 ].y = -hh / 2;

      points[ 2 ].x = hw / 2;
      points[ 2 ].y = 0;

      points[ 3 ].x = hw / 2;
      points[ 3 ].y = hh;

      bounds = new Bounds( points );

      // The angle is chosen from the pair of missing sides. Left and top give 180, left and bottom
      // give 270, right and top give 90, and right and bottom give 0. When the two missing sides
      // are opposite each other, no branch sets a value and the angle stays 0.
      float angle = 0;
      if ( !adjoin.left ) {
        if ( !adjoin.top ) {
          angle = 180;
        } else if ( !adjoin.bottom ) {
          angle = 270;
        }
      } else if ( !adjoin.right ) {
        if ( !adjoin.top ) {
          angle = 90;
        } else if ( !adjoin.bottom ) {
          angle = 0;
        }
      }

      GameUtils.rotatePoints( bounds, angle );
    } else {

      // Any other count, including a single neighbour, falls back to the octagon.
      bounds = createOctagon( width );
    }

    // The new bounds replace the old ones on the form. This method has to run again whenever
    // adjoin changes.
    form.setBounds( bounds );
  }
}
