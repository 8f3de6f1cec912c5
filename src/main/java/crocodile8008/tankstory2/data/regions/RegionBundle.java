/*
 * Serializable form of a Region: its objects reduced to save records, plus the cell counts, global
 * index and map name needed to rebuild it. Region.toRegionBundle produces it. toRegion recreates
 * live objects from the records and builds a new Region, whose constructor sorts them into chunks
 * again.
 */
package crocodile8008.tankstory2.data.regions;

import crocodile8008.tankstory2.data.objects.WorldObject;
import crocodile8008.tankstory2.data.objects.saves.ObjectSaveData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RegionBundle implements Serializable {

	private static final long serialVersionUID = -641307695579910325L;

	private final List saves;
	public final String mapName;
	private final int cellsXCount;
	private final int cellsYCount;
	private final int globalIndexX, globalIndexY;
	@SuppressWarnings("unchecked")
	public RegionBundle(final List objects, final int cellsX, final int cellsY, final int globalIndexX, final int globalIndexY, final String mapName) {
		//noinspection unchecked
		saves = toSaves(objects);
		cellsXCount = cellsX;
		cellsYCount = cellsY;
		this.globalIndexX = globalIndexX;
		this.globalIndexY = globalIndexY;
		this.mapName = mapName;
	}

	@SuppressWarnings({"unchecked", "TypeMayBeWeakened"})
	private static List toSaves(final List objects) {
		final List result = new ArrayList();
		//noinspection unchecked
		for (final Object object : objects) {
			final WorldObject obj = (WorldObject) object;
			// Objects whose bounds are marked dirty are left out of the save.
			if (!obj.bounds.dirty)
				//noinspection unchecked
				result.add(obj.save());
		}
		return result;
	}

	@SuppressWarnings("unchecked")
	public final Region toRegion() {
		final List objects = new ArrayList();
		//noinspection unchecked
		for (final Object item : saves) {
			final ObjectSaveData save = (ObjectSaveData) item;
			final WorldObject worldObject = ObjectSaveData.create(save);
			//noinspection VariableNotUsedInsideIf
			if (worldObject == null) {
				continue;
			}
			//noinspection unchecked
			objects.add(worldObject);
		}
		// The rebuilt Region has no ground grid, so setGroundRegion must be called before
		// getGroundRegion.
		return new Region(objects, mapName, cellsXCount, cellsYCount, globalIndexX, globalIndexY);
	}
}
