/*
 * Fixed set of weapon types, each with an id and a group. A static block builds an unmodifiable
 * list of registered types and derives one unmodifiable list per group from it. fromId searches
 * that same list.
 */
package crocodile8008.tankstory2.ai.control.weapons;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public abstract class WeaponType {
	public final static WeaponType NONE = new NoneWeaponType(0, -1);
    public final static WeaponType HEAVY = new HeavyWeaponType(11, 1);
    public final static WeaponType LIGHT = new LightWeaponType(1,1);
	public final static WeaponType CHAIN = new ChainWeaponType(14,1);
	public final static WeaponType SHIELD = new ShieldWeaponType(9,0);
    public final static WeaponType CLIP = new ClipWeaponType(2,0);
    public final static WeaponType CANNON = new CannonWeaponType(3,0);
    public final static WeaponType SPREAD = new SpreadWeaponType(10,0);
    public final static WeaponType PISTOL = new PistolWeaponType(4, 0);
    public final static WeaponType SHOCK = new ShockWeaponType(8, 0);
    public final static WeaponType SNIPER = new SniperWeaponType(5, 0);
    public final static WeaponType FLAME = new FlameWeaponType(6, 0);
    public final static WeaponType PLASMA = new PlasmaWeaponType(12, 2);
	public final static WeaponType BLAST = new BlastWeaponType(7, 2);
	public final static WeaponType MORTAR = new MortarWeaponType(13, 2);
	public final static WeaponType LASER = new LaserWeaponType(15, 2);
	
	private static List ALL_TYPES;
	public final static List GROUP_ZERO;
    public final static List GROUP_ONE;
    public final static List GROUP_TWO;
    
    public final int id;
    public final int group;

    static {
        // The static constants are created before this block runs, since their declarations come
        // first. Only the types added here are found by fromId or appear in the group lists.
        List allTypes = new ArrayList();
        allTypes.add(NONE);
        allTypes.add(HEAVY);
        allTypes.add(LIGHT);
        allTypes.add(CLIP);
        allTypes.add(CANNON);
        allTypes.add(PISTOL);
        allTypes.add(SHOCK);
        allTypes.add(FLAME);
        allTypes.add(SNIPER);
        allTypes.add(PLASMA);
        allTypes.add(MORTAR);
        allTypes.add(BLAST);
        ALL_TYPES = Collections.unmodifiableList(allTypes);
        
        // groupMembers iterates ALL_TYPES, so ALL_TYPES must be assigned first. GROUP_ONE becomes
        // NONE, HEAVY, LIGHT, and GROUP_TWO becomes NONE, PLASMA, MORTAR, BLAST.
        GROUP_ONE = Collections.unmodifiableList(groupMembers(1));
        GROUP_ZERO = Collections.unmodifiableList(groupMembers(0));
        GROUP_TWO = Collections.unmodifiableList(groupMembers(2));
    }

    WeaponType(int id, int group){
        this.id = id;
        this.group = group;
    }



    private static List groupMembers(int group) {
        List list = new ArrayList();
        // NONE leads every group list, and its group of -1 keeps it from being added a second
        // time.
        list.add(NONE);
        Iterator iter = ALL_TYPES.iterator();
        while(iter.hasNext()){
            WeaponType item = (WeaponType)iter.next();
            if(item.group == group){
                list.add(item);
            }
        }
        return list;
    }

    /**
     * Linear search; the ids in the list are unique, so the first match is the only one.
     */
    public static WeaponType fromId(int id) {
        Iterator iter = ALL_TYPES.iterator();
        while (iter.hasNext()) {
            WeaponType item = (WeaponType) iter.next();
            if (item.id == id) {
                return item;
            }
        }
        // Ids not in the list, including negative ones, fall back to NONE rather than null.
        return NONE;
    }
}
