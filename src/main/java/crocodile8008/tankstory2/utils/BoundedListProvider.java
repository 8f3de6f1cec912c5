/*
 * Supplies a BoundedList, declared as a raw type with no element type.
 */
package crocodile8008.tankstory2.utils;

public interface BoundedListProvider {

    BoundedList getList();
}
