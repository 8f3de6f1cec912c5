/*
 * Base for holders that pair four fixed motion parts with one ShellBase made on demand. Subclasses
 * supply createComponent, and getComponent calls it once, caches the result and returns that same
 * instance afterwards.
 */
package crocodile8008.tankstory2.data.holders;

import crocodile8008.tankstory2.render.actor.shells.ShellBase;
import crocodile8008.tankstory2.data.holders.motion.CountdownTimer;
import crocodile8008.tankstory2.data.holders.motion.Mover;
import crocodile8008.tankstory2.data.holders.motion.PhysicsBody;
import crocodile8008.tankstory2.data.holders.motion.easing.Easing;

public abstract class LazyHolder {

    private ShellBase component;

    public final PhysicsBody body;
    public final Easing easing;
    public final Mover mover;
    public final CountdownTimer timer;

    /**
     * Package-private, so only classes in this package can extend LazyHolder.
     */
    LazyHolder(PhysicsBody body, Easing easing, Mover mover, CountdownTimer timer) {
        this.body = body;
        this.easing = easing;
        this.mover = mover;
        this.timer = timer;
    }

    public final ShellBase getComponent() {
        // If createComponent returns null, the field stays null and the next call tries again.
        if(component == null) {
            component = createComponent();
        }
        return component;
    }

    protected abstract ShellBase createComponent();

}
