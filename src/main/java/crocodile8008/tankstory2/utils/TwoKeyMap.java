/*
 * Map keyed by a pair of ints. An outer HashMap maps the first key to inner HashMaps keyed by the
 * second; both keys are boxed to Integer.
 */
package crocodile8008.tankstory2.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public final class TwoKeyMap {

    private final HashMap map;

    public TwoKeyMap() {
        map = new HashMap();
    }

    /**
     * Returns null both when the pair is absent and when null was stored; containsKey2 tells the
     * two cases apart.
     */
    public final Object get2(int key1, int key2) {
        HashMap container = getOrCreateInner(key1);
        return container.get(key2);
    }

    /**
     * Returns a new list copied from all inner maps, in no defined order; changing the list does
     * not change the map.
     */
    public final Collection values() {
        Collection result = new ArrayList();
        Collection innerMaps = map.values();
        for (Object innerMapItem : innerMaps) {
            HashMap innerMap = (HashMap)innerMapItem;
            result.addAll(innerMap.values());
        }

        return result;
    }

    public final void put2(int key1, int key2, Object value) {
        HashMap container = getOrCreateInner(key1);
        container.put(key2, value);
    }

    public final boolean containsKey2(int key1, int key2) {
        HashMap container = getOrCreateInner(key1);
        return container.containsKey(key2);
    }

    public final Object remove2(int key1, int key2) {
        HashMap container = getOrCreateInner(key1);
        return container.remove(key2);
    }

    /**
     * get2, put2, containsKey2 and remove2 all go through here. Even a lookup or a removal
     * therefore leaves behind an empty inner map for a first key not seen before.
     */
    private HashMap getOrCreateInner(int key1) {
        HashMap container = (HashMap)map.get(key1);
        if (container == null) {
            container = new HashMap();
            map.put(key1, container);
        }
        return container;
    }
}
