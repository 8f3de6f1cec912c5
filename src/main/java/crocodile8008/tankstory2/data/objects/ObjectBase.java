/*
 * Shared base for moving, solid objects. It adds a GridCell wallet, a Motion for speed limits and
 * a TrailBuffer sized by the constructor. It saves and restores through ObjectSaveData, using
 * applyVehicle when loading. Subclasses must supply a mover. The owner is lazily defaulted to a
 * BodyPosition around this object.
 */
package crocodile8008.tankstory2.data.objects;

import crocodile8008.tankstory2.data.objects.model.Motion;
import crocodile8008.tankstory2.data.objects.position.BodyPosition;
import crocodile8008.tankstory2.data.objects.saves.ObjectSaveData;
import crocodile8008.tankstory2.data.trail.TrailBuffer;
import crocodile8008.tankstory2.steering.Mover;

public abstract class ObjectBase
  extends SavableObject {

  public final GridCell cell = new GridCell();
  public final Motion shape = new Motion();
  public final TrailBuffer physics;

  private Sized owner;

  public ObjectBase(
    int type,
    float x, float y,
    float width, float height,
    int trailSize
    ) {
    super( type, x, y, width, height );
    // The trail size is fixed here. Subclasses set only its scale later, through physics.setScale.
    physics = new TrailBuffer( trailSize );
  }

  @Override
  public final ObjectSaveData save() {
    return new ObjectSaveData( this );
  }

  public final void setOwner( final Sized owner ) {
    this.owner = owner;
  }

  @Override
  public final void loadFrom( ObjectSaveData data ) {
    data.applyVehicle( this );
  }

  public abstract Mover getMover();

  @Override
  public final boolean isSolid() {
    return true;
  }

  /**
   * If no owner was set, or setOwner(null) cleared it, the first call creates a BodyPosition for
   * this object and keeps it. Later calls return that same instance until setOwner replaces it.
   */
  public final Sized getOwner() {
    if ( owner == null ) {
      owner = new BodyPosition( this );
    }

    return owner;
  }
}
