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
    * driving means normal driving. isManeuvering returns the inverse, true while maneuvering.
    */
   private boolean driving  = true;   // true while driving normally
   private boolean modeChanged;
   /**
    * This start value makes the first track count as movement.
    */
   private float   lastX   = -12345;
   private float   lastY   = -12345;

   private void setDriving(boolean newValue)
   {
      if (driving != newValue)
      {
         driving = newValue;
         // modeChanged marks a mode switch, not movement, and is cleared at the start of every track.
         modeChanged = true;
      }
   }

   /** Call once per frame with the tank. */
   void track(ObjectBase tank)
   {
      modeChanged = false;
      if (driving)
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
            setDriving(false); // enter maneuvering mode
            blockedSince = GameUtils.getMarkedTime();
         }
      }
      else
      {
         if (blockedSince + 700 < GameUtils.getMarkedTime())
         {
            setDriving(true); // exit maneuvering mode
         }
      }
   }

   /** @return {@code true} if tank is in maneuvering mode. */
   boolean isManeuvering()
   {
      return !driving;
   }

   /** @return {@code true} if the mode switched during the last track(). */
   boolean hasModeChanged()
   {
      return modeChanged;
   }
}
