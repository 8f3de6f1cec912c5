/*
 * Resolves projectile impacts against the rusher list each time updateFlight is called, with the
 * rule chosen by fly type. A hit deactivates the projectile, deals full damage to the struck
 * rusher through TargetManager, spawns the effect at the projectile's position and splashes the
 * rushers around it.
 */
package crocodile8008.tankstory2.projectiles;

import crocodile8008.tankstory2.ai.control.TargetManager;
import crocodile8008.tankstory2.data.GameData;
import crocodile8008.tankstory2.data.objects.GameUtils;
import crocodile8008.tankstory2.data.objects.SavableObject;
import crocodile8008.tankstory2.utils.BoundedList;

public final class ProjectileFlightController {
    private static final float HIT_RANGE = 50.0f;
    /**
     * 50 * 1.2 = 60, the wider hit radius used for fly type 3.
     */
    private static final float SEEK_RANGE = HIT_RANGE * 1.2f;
    private final GameData gameData;
    private final TargetManager targets;

    public ProjectileFlightController(GameData gameData, TargetManager targets) {
        this.gameData = gameData;
        this.targets = targets;
    }

    /**
     * Damage falls linearly from full at the center to 0 at the radius: radius 100, distance 25
     * and damage 40 give (1 - 0.25) * 40 = 30. The directly hit rusher is excluded, and a null
     * exclusion leaves every eligible rusher in range.
     */
    private void applySplashDamage(Projectile projectile, SavableObject savableObject) {
        if (projectile.splashRadius <= 0.0f) {
            return;
        }
        BoundedList<SavableObject> rushers = this.gameData.getRushers();
        for (int i = 0; i < rushers.size; i++) {
            SavableObject other = rushers.items[i];
            if (other != savableObject && other.isActive() && GameUtils.isOtherTarget(projectile.group, other)) {
                float distanceBetween = GameUtils.distanceBetween(projectile, other);
                if (distanceBetween < projectile.splashRadius) {
                    this.targets.damageTarget((1.0f - (distanceBetween / projectile.splashRadius)) * projectile.damage, other);
                }
            }
        }
    }

    /**
     * Hits the first eligible rusher within hitRange in list order; protected rushers are skipped
     * only for fly type 3.
     */
    private boolean tryHitTarget(Projectile projectile, float hitRange) {
        if (projectile.isActive()) {
            BoundedList<SavableObject> rushers = this.gameData.getRushers();
            for (int i = 0; i < rushers.size; i++) {
                SavableObject savableObject = rushers.items[i];
                if (savableObject.isActive()
                        && GameUtils.isOtherTarget(projectile.group, savableObject)
                        && (!savableObject.isArmed() || projectile.flyType != 3)
                        && GameUtils.distanceBetween(projectile, savableObject) < hitRange) {
                    // Deactivating first makes later tryHitTarget calls return false, and
                    // returning right away limits the projectile to one direct hit.
                    projectile.deactivate();
                    this.targets.damageTarget(projectile.damage, savableObject);
                    projectile.effects.spawn(projectile.getWidth(), projectile.getHeight());
                    applySplashDamage(projectile, savableObject);
                    return true;
                }
            }
        }
        return false;
    }

    final void updateFlight(Projectile projectile) {
        switch (projectile.flyType) {
            case 0:
                tryHitTarget(projectile, HIT_RANGE);
                return;
            case 1:
            case 2:
                // Fly types 1 and 2 measure against targetPoint, the target's position at
                // creation, not its current one.
                float distanceBetween = GameUtils.distanceBetween(projectile, projectile.targetPoint);
                if (distanceBetween < HIT_RANGE) {
                    if (tryHitTarget(projectile, HIT_RANGE)) {
                        return;
                    }
                    // Without a hit, the projectile bursts when it is within 12.5 or farther away
                    // than on the previous call; a previous 30 and a current 35 trigger it. The
                    // splash then covers every eligible rusher.
                    if (distanceBetween <= HIT_RANGE / 4.0f || distanceBetween > projectile.lastDistance) {
                        projectile.deactivate();
                        projectile.effects.spawn(projectile.getWidth(), projectile.getHeight());
                        applySplashDamage(projectile, null);
                    }
                }
                // Stored on every call, inside or outside HIT_RANGE, so the moving-away test
                // compares consecutive calls.
                projectile.lastDistance = distanceBetween;
                return;
            case 3:
                tryHitTarget(projectile, SEEK_RANGE);
                return;
            // Unknown fly types leave the projectile untouched.
            default:
                String str = "Unknown flyType " + projectile.flyType;
                return;
        }
    }
}
