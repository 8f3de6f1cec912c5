/*
 * Rounds a coordinate to the nearest multiple of GRID, so 149 gives 100 and 150 gives 200.
 */
package crocodile8008.tankstory2.steering;

final class GridSnap
{
   static final float GRID       = 100f;
   static float snap(final float value)
   {
      return GRID * (Math.round(value / GRID));
   }
}
