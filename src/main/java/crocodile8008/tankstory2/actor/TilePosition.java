/*
 * Places a renderer on the map tile that holds its object and reports whether that tile was laid
 * out this frame. The tile is looked up lazily and kept once found; step reads the tile stamp's
 * left and top edges, corrected by a sub-cell offset scaled by the game and camera scales.
 */
package crocodile8008.tankstory2.actor;

import crocodile8008.tankstory2.data.GameData;
import crocodile8008.tankstory2.data.terrain.regions.Region;
import crocodile8008.tankstory2.data.objects.GameUtils;
import crocodile8008.tankstory2.data.objects.Sized;
import crocodile8008.tankstory2.data.objects.model.Form;
import crocodile8008.tankstory2.utils.GameContext;
import crocodile8008.tankstory2.ui.CameraState;

public class TilePosition {

	private GameData level;

	private Region tile = Region.EMPTY;

	private float offsetX, offsetY;

	private float cameraScale;

	private final Sized target;

	public TilePosition(Sized target) {
		this.target = target;
	}

	/**
	 * When the tile is not laid out this frame, the renderer is hidden and sizing is skipped. Otherwise it is
	 * sized from the form and camera scale, and the on-screen test decides final visibility.
	 */
	static void step(ObjectRenderer member, TilePosition position, CameraState cameraState) {
		boolean laidOut = position.isLaidOut();
		member.setVisible(laidOut);
		if (!laidOut) {
			return;
		}

		position.setCameraScale(cameraState);
		float scale = cameraState.getScale();
		Form form = member.target.form;
		member.setWidth(GameUtils.scaleUnit(form.width * scale));
		member.setHeight(GameUtils.scaleUnit(scale * form.height));
		// x is the tile's left edge plus half the height, so a renderContent that subtracts half
		// the height puts the sprite's left edge on the tile edge; setCameraScale must run first
		// or the offset uses a stale scale.
		member.setX(position.getX() + member.getHeight() / 2);
		member.setY(position.getY() + member.getWidth() / 2);
		member.setVisible(GameUtils.isOnScreen(member));
	}

	private Region currentTile() {
		// While no region has been found, each call retries alignToTile; once tile holds a region
		// this method does not look it up again.
		if (tile == Region.EMPTY) {
			alignToTile();
		}
		return tile;
	}

	public final void setCameraScale(CameraState cameraState) {
		this.cameraScale = cameraState.getScale();
	}

	public final boolean isLaidOut() {
		return currentTile().stamp.isFresh();
	}

	public final float getX() {
		return currentTile().stamp.left - offsetX * GameUtils.getScale() * cameraScale;
	}

	public final float getY() {
		return currentTile().stamp.top - offsetY * GameUtils.getScale() * cameraScale;
	}

	public final void alignToTile() {
		// map cells are 100 units wide
		int alignedCellX = (int) (target.getWidth() / 100.0F);
		int alignedCellY = (int) (target.getHeight() / 100.0F);

		if (level == null) {
			level = GameContext.getInstance().dataModel;
		}
		Region region = level.getMapData().regionAt(alignedCellX, alignedCellY);

		if (region != null) {
			tile = region;
		}

		alignedCellX = (int) (target.getWidth() / 100.0F);
		alignedCellY = (int) (target.getHeight() / 100.0F);

		// A target width of 250 gives cell 2 and offsetX = 200 - 250 = -50, so getX() lies 50
		// times both scales right of the stamp's left edge.
		offsetX = alignedCellX * 100.0F - target.getWidth();
		offsetY = alignedCellY * 100.0F - target.getHeight();
	}
}
