/*
 * Flags which of a cell's eight neighbours are set: four sides and four corners. The class is
 * Serializable with a fixed serialVersionUID.
 */
package crocodile8008.tankstory2.utils;

import java.io.Serializable;

public class Adjoin implements Serializable {

    private static final long serialVersionUID = -7456936363496972267L;

    public boolean left;
    public boolean top;
    public boolean right;
    public boolean bottom;
    public boolean topLeft;
    public boolean topRight;
    public boolean bottomLeft;
    public boolean bottomRight;

    /**
     * Counts only the four side flags, so the result runs from 0 to 4 and the corner flags never
     * change it.
     */
    public final int countSet() {
        int res = 0;
        if (left) res++;
        if (right) res++;
        if (top) res++;
        if (bottom) res++;
        return res;
    }

    private static char toSymbol(boolean value) {
        return value ? '+' : '-';
    }

    @Override
    public String toString() {
        // Output order is top, right, bottom, left; with only top and left set it prints "+ - -
        // +".
        return toSymbol(top) + " " +
               toSymbol(right) + " " +
               toSymbol(bottom) + " " +
               toSymbol(left);
    }
}
