/*
 * Picks the next grid cell a tank should step to on its way to a target. findFreeSpot snaps
 * tank.getWidth() and tank.getHeight() to the grid as the start cell. It projects one GRID step
 * toward the target, then tries offsets of 45, 90 and 135 degrees to either side. It returns the
 * first cell that map reports as unblocked and, for a diagonal step, whose two side cells are also
 * free. probe, free and scratch are reused on every call, so each call overwrites the Point
 * returned by the last one.
 */
package crocodile8008.tankstory2.steering;

import crocodile8008.tankstory2.logic.collision.BlockingChecker;
import crocodile8008.tankstory2.data.objects.DefaultObject;
import crocodile8008.tankstory2.data.objects.GameUtils;
import crocodile8008.tankstory2.data.objects.ObjectBase;
import crocodile8008.tankstory2.data.objects.WorldObject;
import crocodile8008.tankstory2.data.objects.model.Point;
import crocodile8008.tankstory2.utils.GameContext;

final class PathFinder
{
   /**
    * Snapped start cell, rebuilt at the start of each findFreeSpot and read by blocked().
    */
   private final Point probe = new Point();
   /**
    * Holds each candidate cell and is itself the returned result, so callers share this one
    * instance.
    */
   private final Point free = new Point();
   /**
    * Side cells tested by blocked() are kept here, so that free keeps the candidate being judged.
    */
   private final Point scratch = new Point(); // scratch point
   private WorldObject tank = DefaultObject.INSTANCE;
   private final BlockingChecker map = GameContext.getInstance().blockingChecker;
   /** Fill {@code out} with a grid-snapped point one grid step away
    * from {@code from}, in the given heading. */
   private static void projectToGrid(final Point from, final float heading,
                                     final Point out)
   {
      // Both axes are snapped after the offset, so the result always lies on the GRID lattice
      // whatever the heading is.
      GameUtils.computeOffsetPoint(from, heading, GridSnap.GRID, out);
      out.x = GridSnap.snap(out.x);
      out.y = GridSnap.snap(out.y);
   }

   /** Is either side cell of a diagonal step blocked? */
   private boolean blocked(float heading)
   {
      // heading - 45 is tested first, and a blocked result returns true at once. heading + 45 is
      // only tested when that first side is free.
      projectToGrid(probe, (heading - 45), scratch);
      if (!map.isBlockedAt(tank,scratch))
      {
         projectToGrid(probe, (heading + 45), scratch);
         return map.isBlockedAt(tank,scratch);
      }
      return true;
   }

   Point findFreeSpot(final Point targetPoint)
   {
      probe.set(GridSnap.snap(tank.getWidth()), GridSnap.snap(tank.getHeight()));
      // desired is measured from the snapped start cell, not from the tank's exact position.
      float desired = GameUtils.vectorAngle(targetPoint.x - probe.getWidth(), targetPoint.y - probe.getHeight());

      projectToGrid(probe, desired, free);
      float stepAngle;

      // With empty form bounds, every blocking test is skipped and the unchecked direct cell in
      // free is returned.
      if (tank.form.getBounds().isEmpty())
      {
         return free;               // blocked state takes the direct step
      }
      if (!map.isBlockedAt(tank,free))
      {
         // stepAngle is recomputed from the snapped cell because snapping can pull the direction
         // off desired. Only a diagonal result triggers the side-cell test.
         stepAngle = GameUtils.vectorAngle(free.x - probe.getWidth(), free.y - probe.getHeight());
         if (!GameUtils.isDiagonal(stepAngle) || !blocked(stepAngle))
         {
            return free;
         }
      }

      // Fallbacks alternate sides at widening offsets: +45, -45, +90, -90, +135, -135. The cell
      // straight behind, at desired + 180, is never tried.
      projectToGrid(probe, (desired + 45), free);
      if (!map.isBlockedAt(tank,free))
      {
         stepAngle = GameUtils.vectorAngle(free.x - probe.getWidth(), free.y - probe.getHeight());
         if (!GameUtils.isDiagonal(stepAngle) || !blocked(stepAngle))
         {
            return free;
         }
      }

      projectToGrid(probe, (desired - 45), free);
      if (!map.isBlockedAt(tank,free))
      {
         stepAngle = GameUtils.vectorAngle(free.x - probe.getWidth(), free.y - probe.getHeight());
         if (!GameUtils.isDiagonal(stepAngle) || !blocked(stepAngle))
         {
            return free;
         }
      }

      projectToGrid(probe, (desired + 90), free);
      if (!map.isBlockedAt(tank,free))
      {
         stepAngle = GameUtils.vectorAngle(free.x - probe.getWidth(), free.y - probe.getHeight());
         if (!GameUtils.isDiagonal(stepAngle) || !blocked(stepAngle))
         {
            return free;
         }
      }

      projectToGrid(probe, (desired - 90), free);
      if (!map.isBlockedAt(tank,free))
      {
         stepAngle = GameUtils.vectorAngle(free.x - probe.getWidth(), free.y - probe.getHeight());
         if (!GameUtils.isDiagonal(stepAngle) || !blocked(stepAngle))
         {
            return free;
         }
      }

      projectToGrid(probe, (desired + 135), free);
      if (!map.isBlockedAt(tank,free))
      {
         stepAngle = GameUtils.vectorAngle(free.x - probe.getWidth(), free.y - probe.getHeight());
         if (!GameUtils.isDiagonal(stepAngle) || !blocked(stepAngle))
         {
            return free;
         }
      }

      projectToGrid(probe, (desired - 135), free);
      if (!map.isBlockedAt(tank, free))
      {
         stepAngle = GameUtils.vectorAngle(free.x - probe.getWidth(), free.y - probe.getHeight());
         if (!GameUtils.isDiagonal(stepAngle) || !blocked(stepAngle))
            return free;
      }
      // When all seven candidates fail, free still holds the -135 cell and is returned anyway.
      // Callers therefore always get a point, though it may be blocked.
      return free;
   }

   /**
    * Until this is called, tank is DefaultObject.INSTANCE.
    */
   void setTank(ObjectBase tank)
   {
      this.tank = tank;
   }
}
