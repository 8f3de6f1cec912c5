/*
 * Immutable pair of the menu's object region and its ground grid, published as one reference so
 * readers get both together.
 */
package crocodile8008.tankstory2.data.mapdata.menu;

import crocodile8008.tankstory2.data.terrain.RegionGrid;
import crocodile8008.tankstory2.data.regions.Region;

final class MenuMapBundle {

    final Region region;
    final RegionGrid ground;

    MenuMapBundle(Region region, RegionGrid ground) {
        this.region = region;
        this.ground = ground;
    }
}
