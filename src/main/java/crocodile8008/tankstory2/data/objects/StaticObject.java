/*
 * Base for invisible, zero-size world objects such as pickups. It has empty bounds and a
 * NullRenderer, and it reports itself hidden. Subclasses attach their behaviour by replacing the
 * inherited state.
 */
package crocodile8008.tankstory2.data.objects;

import crocodile8008.tankstory2.data.objects.model.Bounds;
import crocodile8008.tankstory2.actor.NullRenderer;
import crocodile8008.tankstory2.actor.ObjectRenderer;

abstract class StaticObject
  extends WorldObject {

  private StaticObject(
    int objectCode,
    float x, float y
    ) {
    // Width and height are 0, so the form is built around a zero size.
    super( objectCode, x, y, 0, 0 );
  }

  StaticObject(
    int objectCode,
    float x, float y,
    byte codeNumber
    ) {

    this( objectCode, x, y );
  }

  @Override
  protected final Bounds createForm( float width, float height ) {
    return Bounds.EMPTY;
  }

  @Override
  protected final ObjectRenderer createRenderer() {
    return new NullRenderer( this, 1 );
  }

  /**
   * Returning true lets the map builder keep the decor under these markers, as the comment on
   * WorldObject.isHidden describes.
   */
  @Override
  public final boolean isHidden() {
    return true;
  }
}
