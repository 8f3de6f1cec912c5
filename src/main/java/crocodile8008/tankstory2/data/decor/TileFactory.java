package crocodile8008.tankstory2.data.decor;

import crocodile8008.tankstory2.data.terrain.regions.ForestRegion;
import crocodile8008.tankstory2.data.terrain.regions.HillRegion;
import crocodile8008.tankstory2.data.terrain.regions.PlainsRegion;
import crocodile8008.tankstory2.data.terrain.regions.Region;
import crocodile8008.tankstory2.data.terrain.regions.RiverRegion;
import crocodile8008.tankstory2.data.terrain.regions.RoadRegion;
import crocodile8008.tankstory2.data.terrain.regions.StoneRegion;
import crocodile8008.tankstory2.data.terrain.regions.SwampRegion;
import crocodile8008.tankstory2.data.terrain.regions.WaterRegion;
import crocodile8008.tankstory2.textures.GameTextures;
import crocodile8008.tankstory2.utils.GridListener;

/**
 * GridListener fed by GameUtils.readBitmap, writing straight into the builder's tiles array.
 * onCellChanged with reset set allocates the grid, so it must be called before any onTilesChanged,
 * which writes into that array. onTilesChanged turns each cell's int value into a Region subclass
 * at (i, j), using the shared textures. A value that matches no case leaves the cell null, and
 * every later pass treats a null cell as empty ground.
 */
final class TileFactory implements GridListener {
    private MapBuilder builder;
    private GameTextures assets;

    TileFactory(MapBuilder builder, GameTextures assets) {
        this.builder = builder;
        this.assets = assets;
    }

    @Override
    public final void onTilesChanged(int xy, int i, int j, int[][] matrix) {
        // Each value must match a case constant exactly; there is no range or tolerance matching.
        switch (xy) {
            case 16711935: {
                builder.tiles[i][j] = new RoadRegion(assets, i, j);
                break;
            }
            case -892612609: {
                builder.tiles[i][j] = new PlainsRegion(assets, i, j);
                break;
            }
            case -1834753: {
                builder.tiles[i][j] = new WaterRegion(assets, i, j);
                break;
            }
            case -1969666049: {
                builder.tiles[i][j] = new RiverRegion(assets, i, j);
                break;
            }
            case 13631743: {
                builder.tiles[i][j] = new SwampRegion(assets, i, j);
                break;
            }
            case -1937964801: {
                builder.tiles[i][j] = new ForestRegion(assets, i, j);
                break;
            }
            case -1801879297: {
                builder.tiles[i][j] = new HillRegion(assets, i, j);
                break;
            }
            case 1297168383: {
                builder.tiles[i][j] = new StoneRegion(assets, i, j);
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public final void onCellChanged(int i, int j, boolean reset) {
        // allocate the tile grid.
        if (reset) {
            // Here i and j are the grid's dimensions rather than a position. A new array replaces
            // any earlier grid and drops its tiles.
            builder.tiles = new Region[i][j];
        }
    }
}
