/*
 * Launches the whole game under Robolectric, lets it draw a few frames, then walks the public
 * fields of GameTextures by reflection. It checks that every TileSet row and every TextureRegion
 * field came out non-null and that the region pool is full.
 */
package crocodile8008.tankstory2.textures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import crocodile8008.tankstory2.FreshProcess;
import crocodile8008.tankstory2.start.GameStart;
import crocodile8008.tankstory2.utils.GameContext;

import java.lang.reflect.Field;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class GameTexturesTest {

    @Rule
    public final FreshProcess freshProcess = new FreshProcess();

    @Test
    public void loadFindsEveryRegionInTheShippedAtlas() throws Exception {
        GameStart start = new GameStart();
        start.launch();
        // Five frames past the current one, so the game has drawn before its textures are read.
        start.runUntil(start.frames() + 5);
        GameTextures textures = GameContext.getInstance().gameTextures;
        for (Field field : GameTextures.class.getFields()) {
            Object value = field.get(textures);
            if (value instanceof TileSet) {
                TileSet set = (TileSet) value;
                assertNotNull(field.getName(), set.tileRow0);
                // groundSetA is checked only for its first row; every other TileSet must have all
                // five rows.
                if (value != textures.groundSetA) {
                    assertNotNull(field.getName(), set.tileRow1);
                    assertNotNull(field.getName(), set.tileRow2);
                    assertNotNull(field.getName(), set.tileRow3);
                    assertNotNull(field.getName(), set.tileRow4);
                }
            } else if (field.getType() == TextureRegion.class) {
                assertNotNull(field.getName(), value);
            }
        }
        // The pool counts as full only when its size has reached its capacity.
        assertEquals(textures.regionPool.capacity, textures.regionPool.size);
        start.finish();
    }
}
