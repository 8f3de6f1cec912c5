/*
 * Defines a 70 by 70 timed pickup drawn by a BulletActor. Its amount is always 20 and its respawn
 * time is 20000 milliseconds, which is 20 seconds. Saving wraps it in an ObjectSaveData, and
 * loading applies only the resources part of that data.
 */
package crocodile8008.tankstory2.data.objects;

import crocodile8008.tankstory2.data.objects.saves.ObjectSaveData;
import crocodile8008.tankstory2.actor.BulletActor;
import crocodile8008.tankstory2.actor.ObjectRenderer;

public final class Spike extends TimedObject {

    public Spike(final float x, final float y) {
        // Spike uses a fixed amount, unlike TimedMine and TimedBomb.
        super(211836927, x, y);
    }

    @Override
    public final ObjectSaveData save() {
        return new ObjectSaveData(this);
    }

    @Override
    protected final ObjectRenderer createRenderer() {
        return new BulletActor(this);
    }

    @Override
    public final void loadFrom(final ObjectSaveData saved) {
        // applyResources is used here, unlike the applyObject call that SavableObject makes.
        saved.applyResources(this);
    }

    @Override
    protected final int pickAmount() {
        return 20;
    }

    @Override
    public final long getRespawnTime() {
        return 20000L;
    }
}
