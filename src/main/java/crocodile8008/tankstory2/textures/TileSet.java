/*
 * Holds up to five tile regions from one ground sheet column. Rows left unset stay null.
 */
package crocodile8008.tankstory2.textures;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public final class TileSet {

    public static final TileSet EMPTY = new TileSet();

    public TextureRegion tileRow0;
    public TextureRegion tileRow1;
    public TextureRegion tileRow2;
    public TextureRegion tileRow4;
    public TextureRegion tileRow3;

}
