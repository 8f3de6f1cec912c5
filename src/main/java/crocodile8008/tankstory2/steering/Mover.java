/*
 * Per-frame movement contract: call update(delta), then read the step dx, dy and heading. NONE
 * never moves.
 */
package crocodile8008.tankstory2.steering;

public interface Mover
{
   Mover NONE = new NullMover();

   void update(float delta);

   float getDx();

   float getDy();

   float getHeading();
}
