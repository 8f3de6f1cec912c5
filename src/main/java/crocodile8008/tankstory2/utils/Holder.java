package crocodile8008.tankstory2.utils;

/**
 * Mutable slot that starts empty. getValue may return null.
 */
public final class Holder {

    private Object value;

    public final Object getValue() {
        return value;
    }

    public final void setValue(Object value) {
        this.value = value;
    }

    /**
     * Like getValue, but throws NullPointerException when nothing is set.
     */
    public final Object requireValue() {
        if (value == null)
            throw new NullPointerException("Unexpected null in Holder");
        else
            return value;
    }
}
