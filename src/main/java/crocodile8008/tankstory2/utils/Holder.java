/*
 * Typed mutable reference. requireValue turns an unset or cleared value into a
 * NullPointerException at the point of use.
 */
package crocodile8008.tankstory2.utils;

public final class Holder<T> {

    private T value;

    public final T getValue() {
        return value;
    }

    public final void setValue(T value) {
        this.value = value;
    }

    public final T requireValue() {
        if (value == null)
            throw new NullPointerException("Unexpected null in Holder");
        else
            return value;
    }
}
