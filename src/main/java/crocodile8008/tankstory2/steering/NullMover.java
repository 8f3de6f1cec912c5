/*
 * Mover that ignores update and always reports a zero step and zero heading. It backs Mover.NONE.
 */
package crocodile8008.tankstory2.steering;

final class NullMover implements Mover
{
   @Override public void update(float delta) {}
   @Override public float getDx() { return 0; }
   @Override public float getDy() { return 0; }
   @Override public float getHeading() { return 0; }
}
