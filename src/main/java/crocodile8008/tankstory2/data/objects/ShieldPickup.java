/*
 * Invisible marker whose state is a ShieldEffect bound to itself.
 */
package crocodile8008.tankstory2.data.objects;

public final class ShieldPickup
  extends StaticObject {

  public ShieldPickup(
    float x, float y
    ) {
    super(
      0xFFF6FF,
      x, y,
      (byte) 0
    );

    state = new ShieldEffect( this, this );
  }
}
