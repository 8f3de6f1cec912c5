/*
 * Runnable that calls the owner's loadMap, so the menu map can be loaded on its own thread.
 */
package crocodile8008.tankstory2.data.mapdata.menu;

final class MenuLoadTask implements Runnable {

    private MenuMapData owner;

    MenuLoadTask(MenuMapData owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.loadMap();
    }
}
