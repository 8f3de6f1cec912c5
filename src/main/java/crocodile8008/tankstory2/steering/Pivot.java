/*
 * Drives the tank forward at rising speed while steadily turning it, so it runs in a circle. Each
 * update accelerates and derives dx and dy from the current angle. While moving forward it turns
 * toward angle + 1 once its speed passes three times getAcceleration. If the position is unchanged
 * since the last forward frame, speed is zeroed. After more than 1000 marked-time units without
 * movement, the tank reverses for 700 units, then drives forward again.
 */
package crocodile8008.tankstory2.steering;

import crocodile8008.tankstory2.data.objects.GameUtils;
import crocodile8008.tankstory2.data.objects.model.ObjectPosition;

/**
 * Accelerates forward in a circle.
 * Reverses if stuck for more than a second.
 */
public final class Pivot extends AbstractMover
{
   /**
    * Starting at Float.MIN_NORMAL makes the first forward update count as movement and stamp
    * lastChange in practice.
    */
   private float   lastPosX    = Float.MIN_NORMAL;
   private float   lastPosY    = Float.MIN_NORMAL;
   private long    lastChange;
   private long    stopTime;
   private boolean forward     = true;

   @Override
   public final void update(float delta)
   {
      tank.shape.setCurrentSpeed(GameUtils.accelerate(tank, delta));
      final float uniformSpeed = tank.shape.getCurrentSpeed() * delta;

      final double radians = Math.toRadians(tank.position.getAngle());
      final float  cosA    = (float)Math.cos(radians);
      final float  sinA    = (float)Math.sin(radians);

      dx = cosA * uniformSpeed;
      dy = sinA * uniformSpeed;

      if (forward)
      {
         final float angle = tank.position.getAngle();
         // Below three times getAcceleration the tank holds its angle. Faster, it turns toward angle + 1,
         // wrapped past 360, by at most getTurnRate * delta.
         if (tank.shape.getCurrentSpeed() < tank.shape.getAcceleration() * 3)
         {
            heading = angle;
         }
         else
         {
            float nextAngle = tank.position.getAngle() + 1;
            if (nextAngle > 360) nextAngle -= 360;
            heading = GameUtils.rotateTowardAngle(angle, nextAngle,
                                                  tank.shape.getTurnRate() * delta);
         }
      }
      else
      {
         // Reversing negates the step computed from the accelerated speed. heading is held at the
         // current angle, so the tank backs up in a straight line.
         dx      = -dx;
         dy      = -dy;
         heading = tank.position.getAngle();
      }

      if (forward)
      {
         final ObjectPosition position       = tank.position;
         final boolean  hasMoved = lastPosX != position.getX() || lastPosY != position.getY();
         if (hasMoved)
         {
            lastPosX   = position.getX();
            lastPosY   = position.getY();
            lastChange = GameUtils.getMarkedTime();
         }
         else
         {
            // Zeroing speed while blocked makes acceleration restart from 0 rather than build up
            // against the obstacle.
            tank.shape.setCurrentSpeed(0);
            if (lastChange + 1000L < GameUtils.getMarkedTime())
            {
               forward  = false;
               stopTime = GameUtils.getMarkedTime();
            }
         }
      }
      else if (stopTime + 700L < GameUtils.getMarkedTime())
      {
         forward      = true;
         // Speed is reset when the tank switches back, so forward driving starts from rest.
         tank.shape.setCurrentSpeed(0);
      }
   }
}
