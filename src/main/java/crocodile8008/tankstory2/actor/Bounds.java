package crocodile8008.tankstory2.actor;

/**
 * Plain holder of a spinning part: its centre, the side of its square and its angle.
 */
final class Bounds {
    float x;
    float y;
    float size;
    float angle;
}
