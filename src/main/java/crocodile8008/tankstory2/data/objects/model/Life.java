/*
 * Tracks an object's hit points: current and maximum values, a regeneration rate per second, a
 * heal multiplier and the time of the last death. Until initialize runs, hp and maxHp are both 0.
 * Setters store values as given, except setHpClamped, which caps hp at maxHp.
 */
package crocodile8008.tankstory2.data.objects.model;

public final class Life {
    private float hp;
    private float maxHp;
    private float hpRegenPerSecond;

    /** timestamp */
    private long lastDeadTime;

    /**
     * Defaults to 1.0 until setHealMult changes it.
     */
    private float healMult = 1.0f;

    /**
     * hp is set equal to the new maximum, so this call also fully heals the object. The
     * regeneration rate is stored as given.
     */
    public final void initialize(final float maxHp, final float hpRegenPerSecond) {
        this.maxHp = maxHp;
        this.hp = maxHp;
        this.hpRegenPerSecond = hpRegenPerSecond;
    }

    public final float getHpRatio() {
        // Uses float division: hp 250 of maxHp 500 gives 0.5. With maxHp 0, as before initialize,
        // 0 / 0 gives NaN and a positive hp gives infinity.
        return hp / maxHp;
    }

    /**
     * Caps only at the top. With maxHp 500, 600 stores 500, but negative values pass through
     * unchanged.
     */
    public final void setHpClamped(final float hp) {
        this.hp = hp;
        if (this.hp > maxHp) {
            this.hp = maxHp;
        }
    }

    /**
     * No clamping at all, so hp may exceed maxHp or go below 0.
     */
    public final void setHp(final float hp) {
        this.hp = hp;
    }

    /**
     * The current hp is left as it is, so lowering the maximum can leave hp above it.
     */
    public final void setMaxHp(final float maxHp) {
        this.maxHp = maxHp;
    }

    public final void setHpRegenPerSecond(final float hpRegenPerSecond) {
        this.hpRegenPerSecond = hpRegenPerSecond;
    }

    public final void restoreHp() {
        hp = maxHp;
    }

    public final float getHp() {
        return hp;
    }

    public final long getLastDeadTime() {
        return lastDeadTime;
    }

    public final float getMaxHp() {
        return maxHp;
    }

    public final float getHpRegenPerSecond() {
        return hpRegenPerSecond;
    }

    public final void setLastDeadTime(final long lastDeadTime) {
        this.lastDeadTime = lastDeadTime;
    }

    public final void setHealMult(final float healMult) {
        this.healMult = healMult;
    }

    public final float getHealMult() {
        return healMult;
    }

    @Override
    public final String toString() {
        return "Life{" +
                "hp=" + hp +
                ", maxHp=" + maxHp +
                ", hpRegenPerSecond=" + hpRegenPerSecond +
                ", lastDeadTime=" + lastDeadTime +
                ", healMult=" + healMult +
                '}';
    }
}
