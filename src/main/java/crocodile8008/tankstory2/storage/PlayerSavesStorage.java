/*
 * Saves and restores the player's vehicle state in the private SharedPreferences file player_data:
 * resources, position, angles, respawn point, hit points, three weapon slots, durability and
 * purchase strings. Saving and loading throw IllegalStateException when the player is
 * DefaultObject.INSTANCE. The public methods are synchronized on this instance, so saves, loads
 * and resets do not interleave.
 */
package crocodile8008.tankstory2.storage;

import android.content.Context;
import android.content.SharedPreferences;

import crocodile8008.tankstory2.data.objects.Angled;
import crocodile8008.tankstory2.data.objects.DefaultObject;
import crocodile8008.tankstory2.data.objects.GameUtils;
import crocodile8008.tankstory2.data.objects.ObjectBase;
import crocodile8008.tankstory2.data.objects.model.Scalable;
import crocodile8008.tankstory2.data.state.GameState;
import crocodile8008.tankstory2.ai.control.weapons.WeaponType;
import crocodile8008.tankstory2.utils.GameContext;
import crocodile8008.tankstory2.utils.log.Log2;

public class PlayerSavesStorage {
    private final SharedPreferences prefs;

    public PlayerSavesStorage(Context context) {
        prefs = context.getSharedPreferences("player_data", Context.MODE_PRIVATE);
    }

    /**
     * Only slots 0, 1 and 2 have keys, for example 2 maps to weapon_2; any other position throws.
     */
    private static String getWeaponKey(int id) {
        if (id < 0 || id >= 3) {
            throw new IllegalArgumentException("getWeaponKey invalid position: " + id);
        }
        return "weapon_" + id;
    }

    private void loadWeapon(GameState s, int position, int defaultId) {
        String k = getWeaponKey(position);
        // A slot never saved falls back to defaultId, which loadPlayerData chooses per slot.
        int id = prefs.getInt(k, defaultId);
        WeaponType type = WeaponType.fromId(id);
        s.getWeapons().setSlot(position, type);
    }

    private static void saveWeapon(GameState s, int position, SharedPreferences.Editor editor) {
        String k = getWeaponKey(position);
        int id = s.getWeapons().getSlot(position).id;
        editor.putInt(k, id);
    }

    private float getRespawnX() {
        // GameState.WORLD_WIDTH and WORLD_HEIGHT serve as the respawn point when none was saved.
        return prefs.getFloat("resp_x", GameState.WORLD_WIDTH);
    }

    private float getRespawnY() {
        return prefs.getFloat("resp_y", GameState.WORLD_HEIGHT);
    }

    /**
     * Moves the saved player position onto the saved respawn point, so the next loadPlayerData
     * places the vehicle there; commit writes synchronously and its result is ignored.
     */
    public synchronized void resetXYtoOrigin() {
        Log2.debug("PlayerSavesStorage resetXYtoOrigin");
        float x = getRespawnX();
        float y = getRespawnY();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putFloat("player_x", x);
        editor.putFloat("player_y", y);
        editor.commit();
    }

    public synchronized void savePlayerData(GameState s) {
        Log2.info("savePlayerData...");
        ObjectBase vehicle = s.getPlayer();
        if (vehicle == DefaultObject.INSTANCE) {
            throw new IllegalStateException("Can't save empty vehicle data!");
        }
        SharedPreferences.Editor editor = prefs.edit();

        // Save player stats
        editor.putInt("resources", vehicle.cell.money);
        editor.putInt("resources_tech", vehicle.cell.tech);
        // Position is taken from getWidth and getHeight, the same pair loadPlayerData passes to
        // updatePosition.
        editor.putFloat("player_x", vehicle.getWidth());
        editor.putFloat("player_y", vehicle.getHeight());
        editor.putFloat("angle", vehicle.position.getAngle());
        // The respawn point saved is the vehicle owner's getWidth and getHeight, which getRespawnX
        // and getRespawnY read back.
        editor.putFloat("resp_x", vehicle.getOwner().getWidth());
        editor.putFloat("resp_y", vehicle.getOwner().getHeight());
        editor.putFloat("hp", vehicle.stats.getHp());

        if (vehicle instanceof Angled) {
            float angle = ((Angled) vehicle).getAngle();
            editor.putFloat("tower_angle", angle);
        }

        // Save weapons
        saveWeapon(s, 1, editor);
        saveWeapon(s, 0, editor);
        saveWeapon(s, 2, editor);

        // Save state durability
        editor.putInt("durability", s.getWeapons().defenceLevel);

        editor.putString("purchased_weapon", s.getWeaponPurchases().serializePurchased());
        editor.putString("purchased_weapon_u", s.getWeaponPurchases().serializeUpgrades());

        // commit writes synchronously and returns whether it succeeded; a failure is only logged.
        boolean success = editor.commit();


        Log2.info("savePlayerData: " + success);
    }

    public synchronized void loadPlayerData(GameState s) {
        ObjectBase vehicle = s.getPlayer();
        if (vehicle == DefaultObject.INSTANCE) {
            throw new IllegalStateException("Can't load data in to empty vehicle!");
        }

        // Load player stats
        vehicle.cell.money = prefs.getInt("resources", 0);
        vehicle.cell.tech = prefs.getInt("resources_tech", 0);
        // These defaults match the respawn defaults, so a first load starts at that point.
        float x = prefs.getFloat("player_x", GameState.WORLD_WIDTH);
        float y = prefs.getFloat("player_y", GameState.WORLD_HEIGHT);
        GameContext.getInstance().positionUpdater.updatePosition(vehicle, x, y);
        {
            float angle = prefs.getFloat("angle", 0);
            // The stored "angle" value is applied through applyAngle and also kept in s.aimAngle.
            Scalable.applyAngle(vehicle, angle);
            s.aimAngle = angle;
        }
        // The saved respawn point is restored.
        s.setRespawnPoint(getRespawnX(), getRespawnY());
        // Missing hp defaults to the vehicle's max hp; a saved value of zero or below leaves the
        // vehicle inactive with its death time set to the marked time.
        vehicle.stats.setHp(
                prefs.getFloat("hp", vehicle.stats.getMaxHp())
        );
        if (vehicle.stats.getHp() <= 0) {
            vehicle.setActive(false);
            vehicle.stats.setLastDeadTime(GameUtils.getMarkedTime());
        }

        // Purchases load before weapons, and a missing string reaches loadPurchased and
        // loadUpgrades as null.
        s.getWeaponPurchases().loadPurchased(prefs.getString("purchased_weapon", null));
        s.getWeaponPurchases().loadUpgrades(prefs.getString("purchased_weapon_u", null));

        // Load weapons
        loadWeapon(s, 1, 0);
        // When nothing was saved, slot 0 defaults to weapon id 2 and slots 1 and 2 to id 0.
        loadWeapon(s, 0, 2);
        loadWeapon(s, 2, 0);

        // Weapons are set before applyWeaponConfig runs. Durability is loaded after it and passed
        // to updatePlayerDurability.
        GameUtils.applyWeaponConfig(s);
        s.getWeapons().defenceLevel = prefs.getInt("durability", 0);
        GameUtils.updatePlayerDurability(s, s.getWeapons().defenceLevel);

        // tower_angle is only saved and restored for Angled vehicles, and defaults to 0.
        if (vehicle instanceof Angled) {
            float angle = prefs.getFloat("tower_angle", 0);
            ((Angled) vehicle).setAngle(angle);
        }
    }
}
