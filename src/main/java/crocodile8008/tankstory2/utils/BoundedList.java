/*
 * Fixed-capacity list over a public array sized once in the constructor. Callers read items
 * directly, from 0 up to size.
 */
package crocodile8008.tankstory2.utils;

import java.lang.reflect.Array;

public final class BoundedList<T> {

    public final T[] items;
    private final int lastIndex;
    public final int capacity;
    public int size;

    public BoundedList(Class<T> itemType, int capacity) {
        this.capacity = capacity;
        lastIndex = capacity - 1;
        // Array.newInstance creates a real array of the given class, so the T[] cast holds at
        // runtime.
        items = (T[]) Array.newInstance(itemType, capacity);
    }

    /**
     * Returns null only past capacity; an index between size and capacity returns whatever that
     * slot still holds.
     */
    public final T getItem(int i) {
        return i > lastIndex ? null : items[i];
    }

    public final void addAll(BoundedList<? extends T> items) {
        if (items == null)
            return;

        for (int i = 0; i < items.size; i++) {
            add(items.items[i]);
        }
    }

    /**
     * Writes at size with no room check. tryAdd first checks size <= lastIndex and drops the item
     * when the list is full.
     */
    public final void add(T item) {
        items[size] = item;
        size++;
    }

    public final void tryAdd(T item) {
        if (size <= lastIndex) {
            add(item);
        }
    }

    /**
     * Matches by reference, removes only the first match and shifts later items left. The old last
     * slot keeps its reference: removing B from [A,B,C] leaves [A,C,C] with size 2.
     */
    public final void removeItem(Object item) {
        int i = 0;
        while (i < size) {
            T in = items[i];
            if (item != in) {
                i++;
                continue;
            }

            if (i < size - 1) {
                while (i < size -1) {
                    items[i] = items[i+1];
                    i++;
                }
            }

            size--;
            break;
        }
    }
}
