/*
 * Drives the tank toward a random point within SPREAD of its origin. A new point is chosen after
 * 14000 units of marked time, or when the tank comes within 40 of the current one. A new target
 * must be at least MIN_DIST from both the tank and candidate, the tank's position at the last
 * retarget. At most 101 random draws are tried. Each frame the tank turns in place by getTurnRate
 * while the bearing to the target differs by more than that, and drives only once aligned. Neither
 * turning nor speed is scaled by delta.
 */
package crocodile8008.tankstory2.steering;

import crocodile8008.tankstory2.data.objects.GameUtils;
import crocodile8008.tankstory2.data.objects.model.Point;
import crocodile8008.tankstory2.utils.GameContext;
import crocodile8008.tankstory2.utils.Rotation;

/**
 * Picks a random target near the tank's origin and drives toward it.
 */
public final class Seeker extends AbstractMover
{
   private static final int  SPREAD      = 300;
   private static final int  MIN_DIST    = 250;

   private final Point    target    = new Point();
   private final Point    candidate = new Point();
   private final Rotation steer     = new Rotation();
   private long         lastRetarget;


   @Override
   public final void update(float delta)
   {
      dx = 0;
      dy = 0;
      final long now = GameUtils.getMarkedTime();

      if (now - lastRetarget > 14000L || GameUtils.distanceBetween(tank, target) < 40)
      {
         lastRetarget = now;

         // A zero in either coordinate counts as unset and is replaced by the tank's position.
         // That leaves the target under MIN_DIST, so the loop below draws at least once.
         if (candidate.x == 0 || candidate.y == 0)
         {
            candidate.set(tank.getWidth(), tank.getHeight());
         }
         if (target.x == 0 || target.y == 0)
         {
            target.set(tank.getWidth(), tank.getHeight());
         }

         int tries = 0;
         while (GameUtils.distanceBetween(target, tank) < MIN_DIST ||
                GameUtils.distanceBetween(target, candidate)  < MIN_DIST)
         {
            // nextInt(600) - 300 gives offsets from -300 to 299 around the origin on each axis.
            target.x = tank.position.getOriginX() + GameContext.getInstance().random.nextInt(SPREAD << 1) - SPREAD;
            target.y = tank.position.getOriginY() + GameContext.getInstance().random.nextInt(SPREAD << 1) - SPREAD;
            tries++;
            if (tries > 100)
            {
               break;
            }
         }
         // candidate only moves when a far enough target was found
         if (tries <= 100)
         {
            candidate.set(tank.getWidth(), tank.getHeight());
         }
      }

      final float toX = target.getWidth()  - tank.getWidth();
      final float toY = target.getHeight() - tank.getHeight();
      final float len = GameUtils.vectorLength(toX, toY);

      // When the tank sits exactly on the target, len is 0. Skipping keeps the previous steer
      // values instead of dividing by zero.
      if (toX != 0 || toY != 0)
      {
         steer.cos     = toX / len;
         steer.sin     = toY / len;
         steer.degrees = (float)Math.toDegrees(Math.atan2(steer.sin, steer.cos));
      }
      steer.degrees = GameUtils.normalizeAngle(steer.degrees);

      // For example, an angleDiff of 30 with getTurnRate 5 stops the tank and sets heading to the
      // current angle - 5.
      final float angleDiff = GameUtils.angleDifference(steer.degrees, tank.position.getAngle());
      final float maxTurn   = tank.shape.getTurnRate();

      if (angleDiff > maxTurn)
      {
         tank.shape.setCurrentSpeed(0);
         heading = GameUtils.normalizeAngle(tank.position.getAngle() - maxTurn);
      }
      else if (angleDiff < -maxTurn)
      {
         tank.shape.setCurrentSpeed(0);
         heading = GameUtils.normalizeAngle(tank.position.getAngle() + maxTurn);
      }
      else
      {
         // Speed grows by getAcceleration on each aligned frame, limited by the clamp.
         tank.shape.setCurrentSpeedClamped(tank.shape.getCurrentSpeed() + tank.shape.getAcceleration());
         // dx and dy use the clamped speed read back, along the exact target bearing rather than
         // the tank's current angle.
         heading = steer.degrees;
         dx      = steer.cos * tank.shape.getCurrentSpeed();
         dy      = steer.sin * tank.shape.getCurrentSpeed();
      }
   }
}
