/*
 * Package-private Point subtype that adds no fields or methods of its own.
 */
package crocodile8008.tankstory2.actor;

import crocodile8008.tankstory2.data.objects.model.Point;

class EffectItem extends Point {
}
