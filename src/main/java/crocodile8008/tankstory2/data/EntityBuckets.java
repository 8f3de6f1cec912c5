package crocodile8008.tankstory2.data;

import crocodile8008.tankstory2.data.mapdata.MapDataSource;
import crocodile8008.tankstory2.data.objects.ObjectBase;
import crocodile8008.tankstory2.data.objects.SavableObject;
import crocodile8008.tankstory2.data.objects.Sized;
import crocodile8008.tankstory2.data.objects.TimedObject;
import crocodile8008.tankstory2.data.objects.WorldObject;
import crocodile8008.tankstory2.data.regions.RegionCoords;
import crocodile8008.tankstory2.utils.BoundedList;
import crocodile8008.tankstory2.utils.BoundedListProvider;

/**
 * Pre-filtered entity lists rebuilt from the map chunks around a focus point.
 *
 * <p>Five lists: solid objects, units, all objects, and the
 * {@link SavableObject} and {@link TimedObject} subsets of all objects.
 */
final class EntityBuckets {

    final BoundedList solidObjects = new BoundedList(WorldObject.class, 700);

    /** The {@link ObjectBase} units among {@link #solidObjects}. */
    final BoundedList units = new BoundedList(ObjectBase.class, 200);

    final BoundedList allObjects = new BoundedList(WorldObject.class, 1000);

    /** Subset of {@link #allObjects} that are {@link SavableObject}s. */
    final BoundedList rushers = new BoundedList(SavableObject.class, 300);

    /** Subset of {@link #allObjects} that are {@link TimedObject}s. */
    final BoundedList pickups = new BoundedList(TimedObject.class, 120);

    private MapDataSource state;
    private Sized focus;

    /**
     * Flat-copy every chunk whose difference from the focus cell is within
     * {@code radiusX} / {@code radiusY} chunks into {@code out}, clearing it first.
     */
    private void fillList(BoundedList out, int radiusX, int radiusY) {
        // Resetting size clears the list logically. Old entries stay in items but sit past size.
        out.size = 0;

        int focusCellX = RegionCoords.toChunkIndex(focus.getWidth());
        int focusCellY = RegionCoords.toChunkIndex(focus.getHeight());

        // Covers (2*radiusX+1) by (2*radiusY+1) chunks. For example, radii 2 and 1 give 5 by 3.
        for (int dx = -radiusX; dx <= radiusX; dx++) {
            for (int dy = -radiusY; dy <= radiusY; dy++) {
                BoundedListProvider source = state.getChunk(focusCellX + dx, focusCellY + dy);
                if (source != null) {
                    out.addAll(source.getList());
                }
            }
        }
    }

    /**
     * Rebuild all five lists from the current region grid.
     */
    final void refresh(MapDataSource state, Sized focus) {
        // Both fields must be set first, because fillList reads them.
        this.state = state;
        this.focus = focus;

        float centerX = focus.getWidth();
        float centerY = focus.getHeight();
        // The centre is updated before any chunk lookup in this pass.
        state.updateCenter(centerX, centerY);

        fillList(solidObjects, GameData.innerRadiusX(), GameData.innerRadiusY());

        // Unit subset: the solid objects, each an ObjectBase.
        units.size = 0;
        // Throws ClassCastException unless items is a WorldObject[] at runtime.
        WorldObject[] solidArray = (WorldObject[]) solidObjects.items;
        for (int i = 0; i < solidObjects.size; i++) {
            WorldObject object = solidArray[i];
            if (object.isSolid()) {
                // Any entry whose isSolid returns true must be an ObjectBase, or this cast throws.
                units.add((ObjectBase) object);
            }
        }

        fillList(allObjects, GameData.outerRadiusX(), GameData.outerRadiusY());
        rushers.size = 0;
        pickups.size = 0;

        // Partition all objects into the SavableObject and TimedObject sub-lists in one pass.
        WorldObject[] allArray = (WorldObject[]) allObjects.items;
        for (int i = 0; i < allObjects.size; i++) {
            WorldObject element = allArray[i];
            // Because of the else-if, an object that is both SavableObject and TimedObject lands
            // only in rushers.
            if (element instanceof SavableObject) {
                rushers.add((SavableObject) element);
            } else if (element instanceof TimedObject) {
                pickups.tryAdd((TimedObject) element);
            }
        }
    }
}
