package crocodile8008.tankstory2.steering;

import crocodile8008.tankstory2.data.objects.GameUtils;
import crocodile8008.tankstory2.data.objects.ObjectBase;
import crocodile8008.tankstory2.data.objects.model.Motion;
import crocodile8008.tankstory2.data.state.GameState;
import crocodile8008.tankstory2.utils.GameContext;

public final class Driver implements Mover
{
   private float vx;
   private float vy;
   private float desiredHeading;
   private float lastPosX;
   private float lastPosY;
   private float lastDt;
   private final GameState gameState = GameContext.getInstance().gameState;

   @Override
   public float getDx()
   {
      return vx;
   }

   @Override
   public void update(final float delta)
   {
      final ObjectBase tank = gameState.getPlayer();
      // While tipShown is set, the tank is held with speed and step at 0.
      if (gameState.tipShown)
      {
         tank.shape.setCurrentSpeed(0);
         vx = 0;
         vy = 0;
         return;
      }

      // Within 120° of aimAngle, the tank turns toward it by getTurnRate * delta and accelerates.
      // Otherwise it keeps its angle and brakes or reverses.
      final boolean accelerationHasSense = Math.abs(GameUtils.angleDifference(gameState.getPlayer().position.getAngle(), gameState.aimAngle)) < 120;
      final ObjectBase thisTank = gameState.getPlayer();

      if (accelerationHasSense)
      {
         this.desiredHeading = GameUtils.rotateTowardAngle(
            thisTank.position.getAngle(),
            gameState.aimAngle,
            thisTank.shape.getTurnRate() * delta);
      }
      else
      {
         this.desiredHeading = thisTank.position.getAngle();
      }

      float newSpeed;
      if (gameState.aiming)
      {
         if (accelerationHasSense)
         {
            newSpeed = GameUtils.accelerate(tank, delta);
         }
         else
         {
            // Brakes 3× faster while still moving forward, then reverses down to -getMaxSpeed.
            // Example: speed 2, getAcceleration 1, delta 1 gives -1.
            final Motion vector = tank.shape;
            newSpeed = vector.getCurrentSpeed();
            final float vectorLength = vector.getMaxSpeed();
            if (newSpeed > -vectorLength)
            {
               newSpeed -= vector.getAcceleration() * delta * (newSpeed > 0 ? 3 : 1);
               if (newSpeed < -vectorLength)
               {
                  newSpeed = -vectorLength;
               }
            }
         }
      }
      else
      {
         final Motion vector = tank.shape;
         newSpeed = vector.getCurrentSpeed();
         // Coasts toward 0 at 3 * getAcceleration per unit of delta and never crosses 0.
         if (newSpeed > 0)
         {
            newSpeed -= vector.getAcceleration() * 3 * delta;
            if (newSpeed < 0)
            {
               newSpeed = 0;
            }
         }
         else if (newSpeed < 0)
         {
            newSpeed += vector.getAcceleration() * 3 * delta;
            if (newSpeed > 0)
            {
               newSpeed = 0;
            }
         }
      }

      // Caps speed at last frame's actual movement plus 2 * getAcceleration * delta, so a tank pressed
      // against a wall cannot build speed. On the first call lastDt is 0, so the ratio is Infinity
      // or NaN, both tests fail and no cap applies.
      final float posChange = GameUtils.vectorLength(
         tank.position.getX() - lastPosX,
         tank.position.getY() - lastPosY);
      final float speedDiff = (posChange / lastDt) + tank.shape.getAcceleration() * delta * 2;
      if (accelerationHasSense && newSpeed > speedDiff)
      {
         newSpeed = speedDiff;
      }
      else if (!accelerationHasSense && newSpeed < -speedDiff)
      {
         newSpeed = -speedDiff;
      }

      // Saved after use so the next frame measures this frame's displacement.
      lastPosX = tank.position.getX();
      lastPosY = tank.position.getY();
      lastDt = delta;

      tank.shape.setCurrentSpeed(newSpeed);
      final float uniformSpeed = newSpeed * delta;
      // The step follows the current angle. The turn is only reported through getHeading.
      final double radians = Math.toRadians(tank.position.getAngle());
      final float cosA = (float) Math.cos(radians);
      final float sinA = (float) Math.sin(radians);

      vx = cosA * uniformSpeed;
      vy = sinA * uniformSpeed;
   }

   @Override
   public float getDy()
   {
      return vy;
   }

   @Override
   public float getHeading()
   {
      return desiredHeading;
   }
}
