package crocodile8008.tankstory2.actor;

/**
 * Plain holder. TurretActor uses height as a rotation angle, not a size.
 */
final class Bounds {
    float x;
    float y;
    float width;
    float height;
}
