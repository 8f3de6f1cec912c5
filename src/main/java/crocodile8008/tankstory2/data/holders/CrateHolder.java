/*
 * Ties a LightOrangeShell to the motion parts kept by LazyHolder: the constructor forwards body,
 * easing, mover and timer unchanged, and the new shell is given this holder.
 */
package crocodile8008.tankstory2.data.holders;

import crocodile8008.tankstory2.render.actor.shells.ShellBase;
import crocodile8008.tankstory2.render.actor.shells.LightOrangeShell;
import crocodile8008.tankstory2.data.holders.motion.CountdownTimer;
import crocodile8008.tankstory2.data.holders.motion.Mover;
import crocodile8008.tankstory2.data.holders.motion.PhysicsBody;
import crocodile8008.tankstory2.data.holders.motion.easing.Easing;

/**
 * Holder whose component is a LightOrangeShell, built on the first getComponent call and reused
 * afterwards.
 */
public final class CrateHolder extends LazyHolder {

    public CrateHolder(PhysicsBody body, Easing easing, Mover mover, CountdownTimer timer) {
        super(body, easing, mover, timer);
    }

    /**
     * LazyHolder.getComponent calls this only while its cached component is null and keeps the
     * shell it returns.
     */
    @Override
    protected final ShellBase createComponent() {
        return new LightOrangeShell(this);
    }

}
