package crocodile8008.tankstory2.data.tiles;

import crocodile8008.tankstory2.data.objects.WorldObject;
import crocodile8008.tankstory2.utils.BoundedList;
import crocodile8008.tankstory2.utils.BoundedListProvider;

/**
 * Container for a single cell of the spatial region grid.
 *
 * <p>Holds the {@link WorldObject}s assigned to this cell.
 */
public final class Tile implements BoundedListProvider {

    /** Column index within the region grid. */
    public final int tileX;
    /** Row index within the region grid. */
    public final int tileY;
    private final BoundedList objects;

    /**
     * @param tileX grid column index
     * @param tileY grid row index
     * @param unusedParam not used
     */
    public Tile(int tileX, int tileY, int unusedParam) {
        this.tileX = tileX;
        this.tileY = tileY;
        // Each tile's list is created with capacity 100.
        this.objects = new BoundedList(WorldObject.class, 100);
    }

    // BoundedListProvider

    @Override
    public final BoundedList getList() {
        return objects;
    }

    /** Append unconditionally. */
    public final void add(WorldObject obj) {
        // Unlike addIfAbsent, this does no duplicate check.
        objects.add(obj);
    }

    /**
     * Insert only if not already present (reference equality).
     * Single linear scan.
     */
    public final boolean addIfAbsent(WorldObject obj) {
        // Returns false and leaves the list untouched for a duplicate. Cost grows linearly with
        // the tile's object count.
        boolean present = false;
        BoundedList objects = this.objects;
        for (int i = 0; i < objects.size; i++) {
            if (obj == objects.items[i]) {
                present = true;
                break;
            }
        }
        if (!present) {
            this.objects.add(obj);
            return true;
        }
        return false;
    }

    /** Remove by reference equality. */
    public final void remove(WorldObject obj) {
        objects.removeItem(obj);
    }
}
