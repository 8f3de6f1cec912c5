/*
 * Mutable holder for one untyped Object. Owners that share a Box all see a value replaced through
 * setValue.
 */
package crocodile8008.tankstory2.utils;

public final class Box {

    private Object value;

    public Box(Object value) {
        this.value = value;
    }

    public final Object getValue() {
        return value;
    }

    public final void setValue(Object value) {
        this.value = value;
    }
}
