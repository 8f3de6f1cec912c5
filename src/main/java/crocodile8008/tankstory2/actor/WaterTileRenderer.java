/*
 * Draws a WallBlock as a water tile on layer 0, choosing its texture and rotation once in the
 * constructor from the block's adjoin flags. Each update places the tile through TilePosition and
 * then enlarges it slightly; renderContent draws the chosen region turned by the stored angle.
 */
package crocodile8008.tankstory2.actor;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import crocodile8008.tankstory2.data.objects.WallBlock;
import crocodile8008.tankstory2.utils.Adjoin;
import crocodile8008.tankstory2.utils.GameContext;
import crocodile8008.tankstory2.ui.CameraState;
import crocodile8008.tankstory2.textures.GameTextures;

public final class WaterTileRenderer extends ObjectRenderer {

	private TextureRegion region;

	private float rotation;

	private final TilePosition position;

	public WaterTileRenderer(WallBlock target) {
		super(target, 0);
		this.position = new TilePosition(target);

		Adjoin adjoin = ((WallBlock) this.target).adjoin;
		GameTextures textures = GameContext.getInstance().gameTextures;

		int waterBits = adjoin.countSet();
		// When countSet() is 4, the four diagonal flags choose between the three-corner texture
		// and the full water texture.
		if (waterBits == 4) {
			int insetCount = 0;
			if (adjoin.topLeft) insetCount++;
			if (adjoin.topRight) insetCount++;
			if (adjoin.bottomLeft) insetCount++;
			if (adjoin.bottomRight) insetCount++;

			// Exactly three diagonals set picks water3around, turned by the missing corner; a
			// missing bottomRight leaves rotation at its default 0. Zero, one, two or four
			// diagonals give waterFull.
			if (insetCount == 3) {
				region = textures.water3around;

				if (!adjoin.topLeft) rotation = 180f;
				else if (!adjoin.topRight) rotation = 90f;
				else if (!adjoin.bottomLeft) rotation = 270f;
			} else {
				region = textures.waterFull;
				rotation = 0;
			}
		} else {
			// Each matched layout returns early; a nonzero count that matches no branch, such as
			// left and right unset with top and bottom set, falls through like a count of 0 to
			// waterAroundBorder at 0 degrees.
			if (waterBits != 0) {
				if (!adjoin.left) {
					if (!adjoin.top) {
						region = textures.waterBottomRightBorder;
						rotation = 180f;
						return;
					}
					if (!adjoin.bottom) {
						region = textures.waterBottomRightBorder;
						rotation = 270f;
						return;
					}
					if (adjoin.right) {
						region = textures.waterBottomBorder;
						rotation = 270f;
						return;
					}
					// unsupported layouts fall back to the plain border below
					String message = "Unsupported water adjoin " + adjoin;
				} else if (!adjoin.top) {
					if (adjoin.bottom) {
						if (!adjoin.right) {
							region = textures.waterBottomRightBorder;
							rotation = 90f;
							return;
						}
						region = textures.waterBottomBorder;
						rotation = 180f;
						return;
					}
					// unsupported layouts fall back to the plain border below
					String message = "Unsupported water adjoin " + adjoin;
				} else {
					if (!adjoin.right) {
						if (!adjoin.bottom) {
							region = textures.waterBottomRightBorder;
							rotation = 0;
							return;
						}
						region = textures.waterBottomBorder;
						rotation = 90f;
						return;
					}
					if (!adjoin.bottom) {
						region = textures.waterBottomBorder;
						rotation = 0;
						return;
					}
				}
			}
			region = textures.waterAroundBorder;
			rotation = 0;
		}
	}


	@Override
	public final void update(CameraState camera) {
		TilePosition.step(this, position, camera);
		// Both sizes come from the height: with a height of 40 the width becomes 41, then the
		// height becomes 41 + 1 = 42; x, y and visibility set by step are not adjusted.
		setWidth(getHeight() + 1);
		setHeight(getWidth() + 1);
	}

	@Override
	public final void renderContent(SpriteBatch sb) {
		drawRegion(sb, region, getX(), getY(), getHeight(), getWidth(), rotation);
	}
}
