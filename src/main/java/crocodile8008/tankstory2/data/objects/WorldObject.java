/*
 * Root of every placed object. It holds a type code, a position, a form, a region index and a
 * TimedAction state that pickups replace. The constructor builds the form by calling the
 * subclass's createForm and files the object under the large chunk containing its spawn point.
 * Rendering is created lazily on first request. Saving and loading default to a plain
 * ObjectSaveData and a load that does nothing, and subclasses override both.
 */
package crocodile8008.tankstory2.data.objects;

import crocodile8008.tankstory2.data.objects.model.Bounds;
import crocodile8008.tankstory2.data.objects.model.Form;
import crocodile8008.tankstory2.data.objects.model.ObjectPosition;
import crocodile8008.tankstory2.data.objects.model.RegionHolder;
import crocodile8008.tankstory2.data.objects.model.Scalable;
import crocodile8008.tankstory2.data.objects.saves.ObjectSaveData;
import crocodile8008.tankstory2.data.regions.GlobalIndex;
import crocodile8008.tankstory2.data.regions.RegionCoords;
import crocodile8008.tankstory2.logic.triggers.TimedAction;
import crocodile8008.tankstory2.actor.ObjectRenderer;

public abstract class WorldObject
  implements Sized {

  public final ObjectPosition position;
  public final Form form;
  public final Scalable bounds = new Scalable();
  public final RegionHolder region;

  /**
   * NONE until a subclass assigns its own action, as the pickups do in their constructors.
   */
  public TimedAction state = TimedAction.NONE;

  public final int type;

  private ObjectRenderer renderer;
  private boolean isActive = true;

  public WorldObject(
    int objectType,
    float x, float y,
    float width, float height
    ) {
    type = objectType;
    position = new ObjectPosition( x, y, x, y );
    // createForm runs here, before subclass field initialisers and constructor bodies, so an
    // override can rely only on the width and height it is given. The last argument is half of
    // GameUtils.vectorLength(width, height) plus 0.1.
    form = new Form(
      createForm( width, height ), width, height,
      GameUtils.vectorLength( width, height ) / 2 + 0.1f
    );
    // The chunk index comes from x and y as they are at construction.
    region = new RegionHolder(
      new GlobalIndex(
        RegionCoords.toLargeChunkIndex( x ),
        RegionCoords.toLargeChunkIndex( y )
      )
    );
  }

  protected abstract Bounds createForm(
    float width,
    float height
    );

  public ObjectSaveData save() {
    return new ObjectSaveData( this );
  }

  /**
   * The default does nothing. ObjectBase and WallBlock override this to apply vehicle data or
   * adjoin flags.
   */
  public void loadFrom( final ObjectSaveData data ) {

  }

  public final void setActive(final boolean active ) {
    isActive = active;
  }

  @Override
  public final float getWidth() {
    return position.getX();
  }

  @Override
  public final float getHeight() {
    return position.getY();
  }

  protected abstract ObjectRenderer createRenderer();

  public boolean isSolid() {
    return false;
  }

  /**
   * True for objects that are never drawn, so the map builder keeps the decor under them.
   */
  public boolean isHidden() {
    return false;
  }

  public final boolean isActive() {
    return isActive;
  }

  /**
   * createRenderer is called on the first request, not in the constructor. Every later call
   * returns that same renderer.
   */
  public final ObjectRenderer getRenderer() {
    if ( renderer == null ) {
      renderer = createRenderer();
    }

    return renderer;
  }

  @Override
  public String toString() {
    return "WorldObject{\n" +
      "position=" + position +
      ", \nform=" + form +
      ", \ntype=" + type +
      ", isActive=" + isActive +
      "}";
  }
}
