package crocodile8008.tankstory2.data.cache;

import crocodile8008.tankstory2.projectiles.Projectile;
import crocodile8008.tankstory2.utils.BoundedList;

public final class CacheHolder {
    /**
     * Created with Projectile.class and a bound of 0x1f4, which is 500.
     */
    public final BoundedList cache = new BoundedList(Projectile.class, 0x1f4);
    public CacheHolder() {
        // empty constructor
    }
}
