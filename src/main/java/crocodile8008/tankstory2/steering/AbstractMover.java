/*
 * Base for movers whose subclasses fill dx, dy and heading in update and expose them through final
 * getters. tank starts as DefaultObject.INSTANCE until setTank replaces it.
 */
package crocodile8008.tankstory2.steering;

import crocodile8008.tankstory2.data.objects.DefaultObject;
import crocodile8008.tankstory2.data.objects.ObjectBase;

public abstract class AbstractMover implements Mover
{
   // Filled by every update().
   protected float dx;
   protected float dy;
   protected float heading;
   protected ObjectBase tank = DefaultObject.INSTANCE;
   @Override public final float getDx() { return dx; }
   @Override public final float getDy() { return dy; }
   @Override public final float getHeading() { return heading; }

   public void setTank(ObjectBase tank)
   {
      this.tank = tank;
   }
}
