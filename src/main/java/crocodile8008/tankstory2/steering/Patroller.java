package crocodile8008.tankstory2.steering;

import crocodile8008.tankstory2.logic.collision.BlockingChecker;
import crocodile8008.tankstory2.data.GameData;
import crocodile8008.tankstory2.data.objects.GameUtils;
import crocodile8008.tankstory2.data.objects.ObjectBase;
import crocodile8008.tankstory2.data.objects.SavableObject;
import crocodile8008.tankstory2.data.objects.Sized;
import crocodile8008.tankstory2.data.objects.model.Point;
import crocodile8008.tankstory2.utils.BoundedList;
import crocodile8008.tankstory2.utils.GameContext;

import java.util.Random;

/**
 * Patrol tank mover.
 * <p>
 * Drives toward the first active hostile within MIN_RANGE; otherwise wanders
 * between random cells around the tank's origin. Steps are taken one grid cell
 * at a time and the tank backs up when stuck.
 */
public final class Patroller extends AbstractMover
{
   /** Detection ranges */
   private static final float MIN_RANGE = 500f;   // pursue hostiles closer than this
   /**
    * A target is cleared only beyond MAX_RANGE with no hostile within MIN_RANGE. Between the two
    * ranges it stays in target, but targetPoint falls back to patrol picks.
    */
   private static final float MAX_RANGE = 700f;   // forget the pursued hostile beyond this

   private final PathFinder pathFinder = new PathFinder();
   /** Cached nav targets and scratch points */
   private final Point targetPoint = new Point();
   private final Point patrolTarget= new Point();
   private final Point current = new Point();
   private final Point scratch   = new Point();

   /** The threat being pursued (null when idle) */
   private SavableObject target;
   private Point patrolPoint;
   private long lastPick;

   /** Scales all motion by the frame delta */
   private float speedScale = 1f;

   private float         lastDist;
   private StuckDetector stuck   = new StuckDetector();

   private final GameData world  = GameContext.getInstance().dataModel;
   private final Random    random = GameContext.getInstance().random;
   private final BlockingChecker       map    = GameContext.getInstance().blockingChecker;

   /** Random grid-aligned coordinate around a centre value. */
   private int randomOffset(float centre, float radius)
   {
      // Example: centre 1234 gives 1034..1433, which snaps to 1000..1400. The radius argument does
      // not affect the result.
      return (int) GridSnap.snap(centre - 200 + random.nextInt(400));
   }

   /** Update patrolTarget to a new random nearby cell. */
   private void pickPatrol(Point out)
   {
      // A new cell is drawn at most once per 4000. Otherwise out gets the previous patrolTarget.
      if (lastPick + 4000 < GameUtils.getMarkedTime())
      {
         lastPick = GameUtils.getMarkedTime();

         float x;
         // Redraw until the new x is at least 200, two grid cells, away from the old one.
         for (x = randomOffset(tank.position.getOriginX(), 200); Math.abs(x - patrolTarget.x) < 200;
         x = randomOffset(tank.position.getOriginX(), 200)) {}
         patrolTarget.x = x;

         float y;
         for (y = randomOffset(tank.position.getOriginY(), 200); Math.abs(y - patrolTarget.y) < 200;
         y = randomOffset(tank.position.getOriginY(), 200)) {}
         patrolTarget.y = y;
      }
      out.x = patrolTarget.x;
      out.y = patrolTarget.y;
   }

   @Override
   public void update(final float delta)
   {
      // A non-positive delta uses scale 1, so the final multiply never zeroes or flips the step.
      speedScale = delta > 0 ? delta : 1;
      /* 1.  Threat detection --------------------------------------- */
      final BoundedList predators = world.getRushers();
      SavableObject  nearest    = null;

      // The first qualifying hostile in list order is taken, not the closest one.
      for (int i = 0; i < predators.size; i++)
      {
         final SavableObject predator = (SavableObject) predators.items[i];
         if (predator != null && predator.isActive() && GameUtils.isOtherTargetOf(tank, predator))
         {
            // If within MIN_RANGE, switch immediately to pursue the first one found
            if (GameUtils.distanceBetween((Sized) tank, (Sized) predator) < MIN_RANGE)
            {
               nearest = predator;
               break;
            }
         }
      }

      /* 2.  Target selection --------------------------------------- */
      if (target != null && nearest == null &&
          GameUtils.distanceBetween((Sized) tank, (Sized) target) > MAX_RANGE)
      {
         target = null;                 // lost contact -> patrol
         pickPatrol(targetPoint);
      }
      else if (nearest != null)
      {
         target = nearest;             // new or continued threat
         // Snapped to the grid so PathFinder works with cell positions.
         targetPoint.x = GridSnap.snap(target.getWidth());
         targetPoint.y = GridSnap.snap(target.getHeight());
      }
      else
      {
         pickPatrol(targetPoint);
      }

      /* 3.  Select speed  (uses stuck & tank.state) ----------------- */
      float minSpeed;
      // In the blocked state the tank keeps accelerating and skips the wall slowdown.
      if (tank.form.getBounds().isEmpty())
      {
         minSpeed = tank.shape.getCurrentSpeed() + tank.shape.getAcceleration();
      }
      else if (stuck.hasModeChanged())
      {
         minSpeed = 0;
      }
      else
      {
         final float minValue = tank.shape.getCurrentSpeed();
         final float calculationSpeed = minValue + tank.shape.getAcceleration();

         // slow down a Patroller earlier when its nose comes to wall
         GameUtils.computeOffsetPoint(tank, tank.position.getAngle(), GridSnap.GRID, scratch);
         float maxValue = map.isBlockedAt(tank, scratch) ? 1 : tank.shape.getMaxSpeed();

         // Above max, speed falls by 10% per frame but not below max. Example: 20 with max 1 gives
         // 18. 1.05 gives 0.945, so it is raised to 1.
         if (calculationSpeed > maxValue)
         {
            final float temp = calculationSpeed - calculationSpeed / 10;
            minSpeed = temp < maxValue ? maxValue : temp;
         }
         else
         {
            minSpeed = calculationSpeed;
         }
      }
      tank.shape.setCurrentSpeedClamped(minSpeed);

      /* 4.  Compose velocity (dx, dy, heading) ---------------------- */
      if (stuck.isManeuvering())                     // manoeuvre mode (reverse)
      {
         // The heading field still holds last frame's value, so the tank backs away opposite to
         // where it last faced.
         final double backwardAngle = Math.toRadians(GameUtils.normalizeAngle(heading - 180));
         dx = (float)(Math.cos(backwardAngle) * minSpeed);
         dy = (float)(Math.sin(backwardAngle) * minSpeed);
      }
      else      // normal steering
      {
         // a) select way point
         if (patrolPoint != null)
         {
            current.set(GridSnap.snap(tank.getWidth()),
                    GridSnap.snap(tank.getHeight()));
            final float currentDist = GameUtils.distanceBetween(patrolPoint, tank);
            // Take a new waypoint when the distance grows (overshoot) or the tank's snapped cell
            // reaches it. Otherwise just track the distance.
            if (currentDist > lastDist ||
                (current.x == patrolPoint.x &&
                 current.y == patrolPoint.y))
            {
               patrolPoint = pathFinder.findFreeSpot(targetPoint);
               lastDist    = GameUtils.distanceBetween(patrolPoint, tank);
            }
            else
            {
               lastDist = currentDist;
            }
         }
         else
         {
            patrolPoint = pathFinder.findFreeSpot(targetPoint);
            lastDist    = GameUtils.distanceBetween(patrolPoint, tank);
         }

         // b) turn toward the way point
         final float desiredDegrees    = GameUtils.vectorAngle(patrolPoint.x - tank.getWidth(), patrolPoint.y - tank.getHeight());
         final float safeDesiredAngle  = GameUtils.normalizeAngle(desiredDegrees);
         final float currentTurretAngle = tank.position.getAngle();

         final float effectiveAccel    = tank.shape.getTurnRate() * speedScale;
         // Turns by at most getTurnRate * speedScale per frame and moves along the turned heading,
         // not the desired one.
         final float turretAngle       = GameUtils.normalizeAngle(GameUtils.rotateTowardAngle(currentTurretAngle, safeDesiredAngle, effectiveAccel));

         // c) set to new way point angle
         final double  safeDesiredAngle1Radian = Math.toRadians(turretAngle);
         heading     = turretAngle;
         dx          = (float)(Math.cos(safeDesiredAngle1Radian) * minSpeed);
         dy          = (float)(Math.sin(safeDesiredAngle1Radian) * minSpeed);
      }

      /* 5.  House-keeping ------------------------------------------ */
      stuck.track(tank);
      // apply delta scaling last
      dx *= speedScale;
      dy *= speedScale;
   }

   @Override
   public void setTank(ObjectBase tank)
   {
      // PathFinder must probe around the same tank.
      super.setTank(tank);
      this.pathFinder.setTank(tank);
   }
}
