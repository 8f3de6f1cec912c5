/*
 * Bundles an object's outline with its width, height and minimum radius. Only the outline can be
 * swapped later, through setBounds; the three sizes are fixed at construction.
 */
package crocodile8008.tankstory2.data.objects.model;

public final class Form {

    private Bounds bounds;
    public final float width;
    public final float height;
    public final float minRadius;

    public Form(final Bounds bounds, final float width, final float height, final float minRadius) {
        this.bounds = bounds;
        this.width = width;
        this.height = height;
        this.minRadius = minRadius;
    }

    public final Bounds getBounds() {
        return bounds;
    }

    /**
     * Replaces only the reference. The old Bounds is left unchanged, and anyone still holding it
     * keeps the old shape.
     */
    public final void setBounds(final Bounds bounds) {
        this.bounds = bounds;
    }

    @Override
    public final String toString() {
        return "Form{" +
                "bounds=" + bounds +
                ", width=" + width +
                ", height=" + height +
                ", minRadius=" + minRadius +
                '}';
    }
}
