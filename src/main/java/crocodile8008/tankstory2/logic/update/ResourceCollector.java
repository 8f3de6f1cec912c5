package crocodile8008.tankstory2.logic.update;

import crocodile8008.tankstory2.logic.texts.ProjectilePool;
import crocodile8008.tankstory2.ui.FontRenderer;
import crocodile8008.tankstory2.data.GameData;
import crocodile8008.tankstory2.data.vehicles.Vehicle;
import crocodile8008.tankstory2.data.objects.GameUtils;
import crocodile8008.tankstory2.data.objects.ObjectBase;
import crocodile8008.tankstory2.data.objects.TimedObject;
import crocodile8008.tankstory2.data.objects.model.Life;
import crocodile8008.tankstory2.data.state.GameState;
import crocodile8008.tankstory2.utils.BoundedList;
import crocodile8008.tankstory2.game.sound.SoundFacade;
import crocodile8008.tankstory2.utils.GameContext;

public final class ResourceCollector {

    private final GameState gameState;
    private final GameData world;
    private final ProjectilePool floatingTexts;
    private final ProximityChecker proximity;

    public ResourceCollector(GameData world, GameState gameState, ProjectilePool floatingTexts, ProximityChecker proximity) {
        this.world = world;
        this.gameState = gameState;
        this.floatingTexts = floatingTexts;
        this.proximity = proximity;
    }

    /**
     * Feedback only appears when the collector is the player: the pickup sound plays and a
     * "+value" text is added.
     */
    private void collect(TimedObject res, ObjectBase object, int value, float[] color) {
        if (gameState.getPlayer() == object) {
            ((SoundFacade) GameContext.getInstance().soundBox.getValue()).playTake();
            floatingTexts.add(new Vehicle(res.getWidth(), res.getHeight(), "+" + value, color));
        }
    }

    final void collectAll() {
        BoundedList<TimedObject> pickups = world.getPickups();

        for (int i = 0; i < pickups.size; i++) {
            TimedObject resource = pickups.items[i];

            // activate new
            if (!resource.isActive() && GameUtils.getMarkedTime() - resource.getLastTakenTime() > resource.getRespawnTime()) {
                // An inactive pickup comes back only after its cooldown has passed since its last
                // spawn, and only when isFarFromPlayer is true.
                if (proximity.isFarFromPlayer(resource)) {
                    resource.activate();
                }
            }

            if (!resource.isActive()) {
                continue;
            }

            BoundedList<ObjectBase> objects = world.getUnits();
            int length = objects.size;

            for (int i1 = 0; i1 < length && resource.isActive(); i1++) {
                ObjectBase object = objects.items[i1];

                // Depleted objects cannot collect pickups.
                if (!object.isActive()) {
                    continue;
                }

                // Both radii are scaled to 60%. Radii 10 and 20 need centres closer than 6 + 12 =
                // 18.
                boolean inCollider = GameUtils.vectorLength(object.getWidth() - resource.getWidth(), object.getHeight() - resource.getHeight())
                        < resource.form.minRadius * 0.6f + object.form.minRadius * 0.6f;
                // The inner loop stops once the pickup is taken, so only one object collects it.
                if (inCollider) {
                    switch (resource.type) {
                        case 201392127: {
                            // getAmount is read after reset, so value is the post-reset amount.
                            resource.reset();
                            int value = resource.getAmount();
                            object.cell.money += value;
                            collect(resource, object, value, FontRenderer.creamColor);
                            break;
                        }

                        case 1493237759: {
                            resource.reset();
                            int value = resource.getAmount();
                            object.cell.tech += value;
                            collect(resource, object, value, FontRenderer.blueColor);
                            break;
                        }

                        case 211836927: {
                            Life life = object.stats;
                            float prev = life.getHp();
                            resource.reset();
                            // The heal is the amount times the heal multiplier, then clamped. The
                            // text shows the actual gain, which can be 0 at full health.
                            life.setHpClamped(prev + resource.getAmount() * life.getHealMult());
                            collect(resource, object, (int) (life.getHp() - prev), FontRenderer.greenColor);
                            break;
                        }

                        default: {
                            break;
                        }
                    }
                }
            }
        }
    }
}
