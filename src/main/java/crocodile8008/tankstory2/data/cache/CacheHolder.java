package crocodile8008.tankstory2.data.cache;

import crocodile8008.tankstory2.projectiles.Projectile;
import crocodile8008.tankstory2.utils.BoundedList;

public final class CacheHolder {
    /**
     * Created with Projectile.class and a bound of 500.
     */
    public final BoundedList cache = new BoundedList(Projectile.class, 500);
    public CacheHolder() {
        // empty constructor
    }
}
