/*
 * Ties a BrownShell to the motion parts kept by LazyHolder: the constructor forwards body, easing,
 * mover and timer unchanged, and the new shell is given this holder.
 */
package crocodile8008.tankstory2.data.holders;

import crocodile8008.tankstory2.render.actor.shells.ShellBase;
import crocodile8008.tankstory2.render.actor.shells.BrownShell;
import crocodile8008.tankstory2.data.holders.motion.CountdownTimer;
import crocodile8008.tankstory2.data.holders.motion.Mover;
import crocodile8008.tankstory2.data.holders.motion.PhysicsBody;
import crocodile8008.tankstory2.data.holders.motion.easing.Easing;

/**
 * Holder whose component is a BrownShell, built on the first getComponent call and reused
 * afterwards.
 */
public final class TankHolder extends LazyHolder {

    public TankHolder(PhysicsBody body, Easing easing, Mover mover, CountdownTimer timer) {
        super(body, easing, mover, timer);
    }

    /**
     * LazyHolder.getComponent calls this only while its cached component is null and keeps the
     * shell it returns.
     */
    @Override
    protected final ShellBase createComponent() {
        return new BrownShell(this);
    }

}
