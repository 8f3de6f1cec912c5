/*
 * Single update hook that HudUpdateList.updateAll calls on each registered HUD element.
 */
package crocodile8008.tankstory2.hud;

public interface HudUpdatable {
    void update();
}
