/*
 * Lays out the visible terrain tiles for the camera and draws them in two passes. rebuild copies
 * the camera and walks a grid of tile columns and rows a little larger than the screen. It writes
 * each region's screen rectangle into its stamp and collects on-screen regions into tiles, and
 * those with an overlay texture also into overlays. drawTiles draws each collected tile's base and
 * optional shadow, and drawOverlay draws the overlays, so rebuild must run before either. Both
 * lists are reset at the start of each rebuild, and BoundedList.add decides what happens past 2000
 * tiles or 800 overlays.
 */
package crocodile8008.tankstory2.actor;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import crocodile8008.tankstory2.data.terrain.RegionProvider;
import crocodile8008.tankstory2.data.terrain.regions.Region;
import crocodile8008.tankstory2.data.objects.GameUtils;
import crocodile8008.tankstory2.utils.BoundedList;
import crocodile8008.tankstory2.ui.CameraState;

public final class WorldRenderer {
    private final BoundedList tiles = new BoundedList(Region.class, 2000);
    private final BoundedList overlays = new BoundedList(Region.class, 800);
    /**
     * Private copy taken at each rebuild, so later camera changes do not move this layout.
     */
    private final CameraState cameraCopy = new CameraState(0.0F, 0.0F);
    private RegionProvider regionProvider;

    public final void drawTiles(SpriteBatch batch) {
        for (int i = 0; i < tiles.size; i++) {
            Region tile = ((Region[]) tiles.items)[i];
            if (tile != null) {
                // stamp.right and stamp.bottom hold the tile's width and height, not edge
                // positions, as rebuild sets them.
                batch.draw(tile.baseTexture, tile.stamp.left, tile.stamp.top, 0 + tile.stamp.right, 0 + tile.stamp.bottom);
                if (tile.shadowTexture != null) {
                    TextureRegion txt = tile.shadowTexture;
                    float x = tile.stamp.left;
                    float y = tile.stamp.top;
                    float w = 0 + tile.stamp.right;
                    float h = 0 + tile.stamp.bottom;
                    float frame = tile.frameIndex;
                    // A frameIndex of 0 draws the shadow unrotated; any other value is cast to int
                    // and used as a rotation in degrees about the tile's centre.
                    if (frame == 0) {
                        batch.draw(txt, x, y, w, h);
                    } else {
                        batch.draw(txt, x, y, w / 2, h / 2, w, h, 1, 1, (int) frame);
                    }
                }
            }
        }
    }

    public final void rebuild(CameraState camera, RegionProvider regionProvider) {
        camera.copyTo(cameraCopy);
        this.regionProvider = regionProvider;
        // Only the sizes are reset; old entries stay in the arrays, but the draw loops stop at
        // size.
        tiles.size = 0;
        overlays.size = 0;

        final float scaleUnit = cameraCopy.getScale();
        final float tileUnit = GameUtils.getScaleHundred();
        final float rawSize = tileUnit * scaleUnit;
        // Truncated to whole pixels, e.g. a raw size of 63.7 becomes 63.
        final float tileSize = (int) rawSize;
        // a large fractional part is spread as alternating one-pixel wider tiles
        final boolean useOffset = rawSize - tileSize > 0.5f;

        final float offsets = tileSize / 2;
        final float screenWidth = GameUtils.getScreenWidth();
        final float screenHeight = GameUtils.getScreenHeight();

        // Left edge of the screen as a column index, less one spare column so a partly hidden tile
        // is still laid out; colEnd adds the screen width in tiles plus 4, e.g. 640 / 64 gives 14
        // columns.
        int col = (int) ((GameUtils.scaleUnit(cameraCopy.getWidth()) - (screenWidth / 2 / scaleUnit) + offsets)
                / tileUnit) - 1;
        int colEnd = col + (int) (screenWidth / tileSize) + 4;
        int row = (int) ((GameUtils.scaleUnit(cameraCopy.getHeight()) - (screenHeight / 2 / scaleUnit) + offsets)
                / tileUnit) - 1;
        int rowEnd = row + (int) (screenHeight / tileSize) + 4;

        // Starts one tile before the first column because the loop adds offsetX before placing
        // each column; the int cast keeps positions on whole pixels.
        float left = (int) (GameUtils.scaledOffset(cameraCopy.getWidth(), scaleUnit, col * 100.0F - 50.0F, screenWidth)
                - tileSize);
        float top = (int) (GameUtils.scaledOffset(cameraCopy.getHeight(), scaleUnit, row * 100.0F - 50.0F, screenHeight)
                - tileSize);
        float offsetX = tileSize;
        float extendX = tileSize;
        float offsetY = tileSize;
        float extendY = tileSize;
        for (int x = col; x < colEnd; x++) {
            // Even columns step tileSize+1 and are tileSize wide, odd columns the reverse, so each
            // tile ends exactly where the next begins; a negative x gives -1 from %, which counts
            // as odd, so the alternation still holds.
            if (useOffset) {
                offsetX = x % 2 == 0 ? tileSize + 1 : tileSize;
                extendX = x % 2 == 0 ? tileSize : tileSize + 1;
            }
            left += offsetX;
            // Columns more than a tile left of the screen or past its right edge are not drawn,
            // but their regions still get fresh stamps below.
            boolean skipColumn = left < -tileSize || left > screenWidth;
            float rowY = top;

            for (int y = row; y < rowEnd; ++y) {
                Region region = regionProvider.regionAt(x, y);
                if (useOffset) {
                    offsetY = y % 2 == 0 ? tileSize + 1 : tileSize;
                    extendY = y % 2 == 0 ? tileSize : tileSize + 1;
                }

                // rowY advances even for a null region, so the rows after a gap keep their places.
                rowY += offsetY;
                if (region != null) {
                    boolean skipRow = rowY < -tileSize || rowY > screenHeight;
                    // Every region in the grid is touched and restamped, including off-screen
                    // ones, before the visibility check.
                    region.stamp.touch();
                    region.stamp.left = left;
                    region.stamp.top = rowY;
                    region.stamp.right = extendX;
                    region.stamp.bottom = extendY;
                    if (!skipColumn && !skipRow) {
                        // Regions with an overlay go into both lists, so drawTiles draws their
                        // base and drawOverlay draws the overlay on top.
                        this.tiles.add(region);
                        if (region.overlayTexture != null) {
                            this.overlays.add(region);
                        }
                    }
                }
            }
        }
    }

    public final void drawOverlay(SpriteBatch batch) {
        for (int i = 0; i < overlays.size; i++) {
            Region region = (Region) overlays.items[i];
            // Skips null entries and regions whose overlay is null when drawn.
            if (region != null && region.overlayTexture != null) {
                batch.draw(region.overlayTexture,
                        region.stamp.left, region.stamp.top,
                        region.stamp.right + 0, region.stamp.bottom + 0);
            }
        }
    }
}
