/*
 * Tracks bought weapon ids and each weapon's upgrade level, and turns both to and from
 * dash-separated strings. serializePurchased writes one id plus a dash per entry for
 * loadPurchased; serializeUpgrades writes id:level plus a dash for loadUpgrades. Loading only adds
 * or overwrites entries and never removes any, so the two starting ids remain after every load.
 */
package crocodile8008.tankstory2.data.state;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class ScoreTable {

    /**
     * Weapon ids 0 (none) and 2 are purchased from the start.
     */
    public final Set purchasedWeapons = new HashSet<>();
    /**
     * Raw map from weapon id to level; getUpgradeLevel and serializeUpgrades cast entries to
     * Integer.
     */
    public final Map upgradeLevels = new HashMap<>();

    public ScoreTable() {
        purchasedWeapons.add(0);
        purchasedWeapons.add(2);
    }

    public final int getUpgradeLevel(int weaponId) {
        Integer value = (Integer) upgradeLevels.get(weaponId);
        // A weapon with no stored upgrade level reads as 0.
        return (value == null) ? 0 : value.intValue();
    }

    /**
     * Output order follows HashSet iteration, not insertion order, and every id ends with a dash,
     * for example 0 and 2 give a string such as 0-2-.
     */
    public final String serializePurchased() {
        StringBuilder out = new StringBuilder();
        for(Object object : purchasedWeapons) {
            out.append(object.toString()).append("-");
        }
        return out.toString();
    }

    /**
     * Null or empty input returns at once and leaves the set as it is.
     */
    public final synchronized void loadPurchased(String incoming) {
        if(incoming == null || incoming.length() == 0) {
            return;
        }
        try {
            // String.split drops trailing empty strings, so 0-2- yields 0 and 2. A piece that is
            // not an integer throws; ids added before it stay, and later ones are skipped.
            for (String lev : incoming.split("-")) {
                purchasedWeapons.add(Integer.parseInt(lev));
            }
        } catch(RuntimeException e) {
        }
    }

    public final String serializeUpgrades() {
        StringBuilder out = new StringBuilder();
        for(Map.Entry<Integer, Integer> entry : ((Map<Integer, Integer>) upgradeLevels).entrySet()) {
            out.append(entry.getKey().toString()).append(":").append(entry.getValue().toString()).append("-");
        }
        return out.toString();
    }

    public final synchronized void loadUpgrades(String incoming) {
        if(incoming == null || incoming.length() == 0) {
            return;
        }
        try {
            // For 1:3-4:2-, id 1 gets level 3 and id 4 gets level 2. A piece without a colon
            // throws ArrayIndexOutOfBoundsException, which the catch below absorbs, ending the
            // load.
            for (String pair : incoming.split("-")) {
                String[] lscore = pair.split(":");
                upgradeLevels.put(Integer.parseInt(lscore[0]), Integer.parseInt(lscore[1]));
            }
        } catch(RuntimeException e) {
        }
    }

}
