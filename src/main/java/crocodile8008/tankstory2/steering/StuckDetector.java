package crocodile8008.tankstory2.steering;

import crocodile8008.tankstory2.data.objects.GameUtils;
import crocodile8008.tankstory2.data.objects.ObjectBase;

/**
 * Detects whether a tank is stuck and decides when to deactivate/reactivate
 * "maneuvering mode".
 */
final class StuckDetector
{
   private long    lastMovedTime;
   private long    blockedSince;
   /**
    * active means normal driving. isActive returns the inverse, true while maneuvering.
    */
   private boolean active  = true;   // true while driving normally
   private boolean moved;
   /**
    * This start value makes the first track count as movement.
    */
   private float   lastX   = -12345;
   private float   lastY   = -12345;

   private void setActive(boolean newValue)
   {
      if (active != newValue)
      {
         active = newValue;
         // moved marks a mode switch, not movement, and is cleared at the start of every track.
         moved = true;
      }
   }

   /** Call once per frame with the tank. */
   void track(ObjectBase tank)
   {
      moved = false;
      if (active)
      {
         float distX = Math.abs(lastX - tank.getWidth());
         float distY = Math.abs(lastY - tank.getHeight());
         if (distX > 0.1f || distY > 0.1f)
         {
            lastMovedTime = GameUtils.getMarkedTime();
            lastX = tank.getWidth();
            lastY = tank.getHeight();
         }
         else if (lastMovedTime + 100 < GameUtils.getMarkedTime())
         {
            setActive(false); // enter maneuvering mode
            blockedSince = GameUtils.getMarkedTime();
         }
      }
      else
      {
         if (blockedSince + 700 < GameUtils.getMarkedTime())
         {
            setActive(true); // exit maneuvering mode
         }
      }
   }

   /** @return {@code true} if tank is in maneuvering mode. */
   boolean isActive()
   {
      return !active;
   }

   /** @return {@code true} if the mode switched during the last track(). */
   boolean hasMoved()
   {
      return moved;
   }
}
