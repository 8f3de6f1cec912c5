/*
 * Pairs a libGDX TextureRegion with a useAlpha flag; the one-argument constructor sets useAlpha to
 * true.
 */
package crocodile8008.tankstory2.utils;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public final class RegionFrame {

    public final TextureRegion region;
    public final boolean useAlpha;

    public RegionFrame(TextureRegion region) {
        this.region = region;
        this.useAlpha = true;
    }

    public RegionFrame(TextureRegion region, boolean useAlpha) {
        this.region = region;
        this.useAlpha = useAlpha;
    }
}
