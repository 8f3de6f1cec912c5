/*
 * Fixed ring of Object slots with a cursor. push writes at the cursor without moving it, advance
 * moves it with wrap-around, and get and set address slots by absolute position.
 */
package crocodile8008.tankstory2.utils;

public final class CircularBuffer {

    private final Object[] buffer;
    private int index;
    private final int wrapLimit;
    public final int capacity;

    public CircularBuffer(int size) {
        capacity = size;
        wrapLimit = size - 1;
        buffer = new Object[size];
    }

    public final int getIndex() {
        return index;
    }

    public final Object get(int i) {
        return buffer[i];
    }

    /**
     * Overwrites the current slot, so two pushes without an advance between them replace the same
     * item.
     */
    public final void push(Object item) {
        buffer[index] = item;
    }

    public final void set(Object item, int index) {
        buffer[index] = item;
    }

    /**
     * Wraps once index passes capacity - 1. With capacity 4 it visits 0, 1, 2, 3, then 0.
     */
    public final void advance() {
        index++;
        if (index > wrapLimit)
            index = 0;
    }

    public final void resetIndex() {
        index = 0;
    }

    public final Object current() {
        return buffer[index];
    }
}
