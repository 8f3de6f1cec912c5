/*
 * Draws a Launcher as a vehicle whose top texture follows the weapon in the first weapon slot of
 * the game state. It starts with the tankPlayerTop40 texture and WeaponType.NONE as the last seen
 * id. update compares the slot's id every frame and swaps the overlay only when that id changes.
 */
package crocodile8008.tankstory2.actor;

import crocodile8008.tankstory2.ai.control.weapons.WeaponType;
import crocodile8008.tankstory2.data.objects.Launcher;
import crocodile8008.tankstory2.data.state.GameState;
import crocodile8008.tankstory2.utils.GameContext;
import crocodile8008.tankstory2.ui.CameraState;

public final class WeaponActor extends VehicleRenderer {
    private int weaponId;
    private final GameState gameState;

    public WeaponActor(Launcher launcher) {
        super(launcher, 2, GameContext.getInstance().gameTextures.tankPlayerTop40,
                GameContext.getInstance().gameTextures.tank01);
        this.weaponId = WeaponType.NONE.id;
        this.gameState = GameContext.getInstance().gameState;

        if (this.gameState.getPlayer() != launcher) {
        }
    }

    @Override
    public final void update(CameraState cameraState) {
        // The VehicleRenderer update runs before the weapon check.
        super.update(cameraState);

        // Reads slot 0 from the context's game state, not from the launcher this actor draws.
        int weaponId = this.gameState.getWeapons().getSlot(0).id;
        if (weaponId != this.weaponId) {
            // Stored before the switch, so an id with no case is not handled again on later
            // frames.
            this.weaponId = weaponId;
            // Id 0 and ids without a case keep the current overlay; 2, 3, 4, 5, 6 and 8 each pick
            // their own player top texture.
            switch (this.weaponId) {
                case 0:
                    break;
                case 2:
                    setOverlay(GameContext.getInstance().gameTextures.tankPlayerTop40);
                    break;
                case 3:
                    setOverlay(GameContext.getInstance().gameTextures.tankPlayerTopRocket);
                    break;
                case 4:
                    setOverlay(GameContext.getInstance().gameTextures.tankPlayerTop120);
                    break;
                case 5:
                    setOverlay(GameContext.getInstance().gameTextures.tankPlayerTopPlasma);
                    break;
                case 6:
                    setOverlay(GameContext.getInstance().gameTextures.tankPlayerTopLaser);
                    break;
                case 8:
                    setOverlay(GameContext.getInstance().gameTextures.tankPlayerTopFire);
                    break;
                default:
                    String errorMsg = "Unhandled weapon type: " + this.weaponId;
                    break;
            }
        }
    }
}
