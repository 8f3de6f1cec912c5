/*
 * Invisible marker whose state is a RepairEffect bound to itself.
 */
package crocodile8008.tankstory2.data.objects;

public final class RepairPickup
  extends StaticObject {

  public RepairPickup(
    float x, float y
    ) {
    super(
      0xFFF8FF,
      x, y,
      (byte) 0
    );

    state = new RepairEffect( this, this );
  }
}
