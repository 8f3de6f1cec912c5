/*
 * Holds one shared BoundedList built for LazyHolder elements with the argument 200.
 */
package crocodile8008.tankstory2.data.holders;

import crocodile8008.tankstory2.utils.BoundedList;

public final class HolderPool {

    public final BoundedList pool = new BoundedList(LazyHolder.class, 200);
}
