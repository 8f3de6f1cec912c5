/*
 * Invisible marker whose state is a SpeedEffect bound to itself.
 */
package crocodile8008.tankstory2.data.objects;

public final class SpeedPickup
  extends StaticObject {

  public SpeedPickup(
    float x, float y
    ) {
    super(
      0xFFF7FF,
      x, y,
      (byte) 0
    );

    state = new SpeedEffect( this, this );
  }
}
