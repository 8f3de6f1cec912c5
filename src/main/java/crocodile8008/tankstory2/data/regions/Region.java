/*
 * Holds one region's world objects, bucketed into a grid of Tile chunks that are addressed by
 * global chunk coordinates offset by the region's global index. The constructor creates every
 * chunk and files each object into the chunk holding its position, then tells the object which
 * chunk that is. toRegionBundle flattens the chunks back into a list for saving. getChunk maps
 * global chunk coordinates to local ones. A ground grid is attached once, after construction.
 */
package crocodile8008.tankstory2.data.regions;

import crocodile8008.tankstory2.data.terrain.RegionGrid;
import crocodile8008.tankstory2.data.objects.GameUtils;
import crocodile8008.tankstory2.data.objects.WorldObject;
import crocodile8008.tankstory2.data.tiles.Tile;
import crocodile8008.tankstory2.utils.BoundedList;

import java.util.ArrayList;
import java.util.List;

public final class Region {

	public final List objects;

	private final String mapName;

	private final int cellsXCount, cellsYCount;
	private final int globalIndexX, globalIndexY;
	public final GlobalIndex globalIndex;

	private final int chunkOffsetX, chunkOffsetY;
	private final Tile[][] chunks;

	@SuppressWarnings({"unchecked", "TypeMayBeWeakened"})
	public Region(final List objects, final String mapName, final int cellsX, final int cellsY, final int globalIndexX, final int globalIndexY) {
		this.objects = objects;
		this.mapName = mapName;
		this.cellsXCount = cellsX;
		this.cellsYCount = cellsY;
		this.globalIndexX = globalIndexX;
		this.globalIndexY = globalIndexY;
		globalIndex = new GlobalIndex(globalIndexX, globalIndexY);
		// The offset is the global index times 10, so region (2, 1) starts at global chunk (20,
		// 10).
		chunkOffsetX = globalIndexX * 10;
		chunkOffsetY = globalIndexY * 10;
		// Example: 45 cells on X give 45/5+1 = 10 chunk columns; the +1 keeps at least one column
		// when there are fewer than 5 cells.
		chunks = new Tile[cellsX / 5 + 1][cellsY / 5 + 1];
		//noinspection unchecked
		fillChunks(objects);
	}

	private void fillChunks(final List objects) {

		// creating chunks
		for (int chunkX = 0; chunkX < chunks.length; chunkX++)
			for (int chunkY = 0; chunkY < chunks[chunkX].length; chunkY++)
				chunks[chunkX][chunkY] = new Tile(chunkOffsetX + chunkX, chunkOffsetY + chunkY, 100);

		//noinspection unchecked
		for (final Object object : objects) {
			final WorldObject obj = (WorldObject) object;
			// getWidth and getHeight are used as the X/Y coordinate. For example, X 10250 in
			// region X 2 gives global chunk 20, which is local column 0. A chunk outside this
			// region's grid gives an index out of range, and the array access throws.
			final int chunkX = RegionCoords.toChunkIndex(obj.getWidth());
			final int chunkY = RegionCoords.toChunkIndex(obj.getHeight());
			final Tile chunk = chunks[chunkX - chunkOffsetX][chunkY - chunkOffsetY];
			chunk.add(obj);
			obj.region.setRegionCell(chunk);
		}
	}

	@SuppressWarnings({"unchecked", "deprecation"})
	private List collectObjects() {
		final List result = new ArrayList();
		for (int chunkX = 0; chunkX < chunks.length; chunkX++)
			for (int chunkY = 0; chunkY < chunks[chunkX].length; chunkY++) {
				// Reads the backing array only up to size. Objects come out chunk column by chunk
				// column.
				final BoundedList list = chunks[chunkX][chunkY].getList();
				for (int index = 0; index < list.size; index++) {
					//noinspection unchecked
					result.add(((WorldObject[]) list.items)[index]);
				}
			}
		return result;
	}

	public final Tile getChunk(final int globalX, final int globalY) {
		// Subtracts the region's offset to turn global chunk coordinates into local array indices
		// before the lookup.
		return (Tile) GameUtils.getGridObject(globalX - chunkOffsetX, globalY - chunkOffsetY, chunks);
	}

	public final RegionBundle toRegionBundle() {
		return new RegionBundle(collectObjects(), cellsXCount, cellsYCount, globalIndexX, globalIndexY,
				mapName);
	}
	//<editor-fold defaultstate="collapsed" desc="field: groundRegion">
	private RegionGrid groundRegion;

	public final void setGroundRegion(final RegionGrid groundRegion) {
		// The ground grid can be set only once; a second call throws.
		if (this.groundRegion != null)
			throw new RuntimeException("Already has groundRegion!");
		this.groundRegion = groundRegion;
	}

	public final RegionGrid getGroundRegion() {
		// Throws until setGroundRegion has been called, and that includes a Region just rebuilt by
		// RegionBundle.toRegion.
		if (groundRegion == null)
			throw new RuntimeException("groundRegion is not assigned!");
		return groundRegion;
	}
	//</editor-fold>

	@Override
	public final String toString() {

		return "Region{ " + super.toString() +
				"  global index: " + globalIndex.globalX + " / " + globalIndex.globalY +
				", chunk offset = " + chunkOffsetX + " / " + chunkOffsetY +
				", chunks: " + chunks.length + " / " + chunks[0].length +
				'}';
	}
}
