/*
 * Creates short-lived visual particles for dust, sparks, bursts, flashes, debris, shockwaves,
 * splinters and smoke, and advances them each frame. Each spawn method builds the same four parts:
 * a PhysicsBody at the start point with a random rotation, a size easing, a Mover with a heading
 * and speed, and a CountdownTimer. It wraps them in one of several holder types and passes the
 * holder to addParticle. addParticle writes into the shared world.particles pool by reusing a
 * finished slot before appending. update walks that same pool every frame.
 */
package crocodile8008.tankstory2.effects;

import crocodile8008.tankstory2.data.GameData;
import crocodile8008.tankstory2.data.holders.BarrelHolder;
import crocodile8008.tankstory2.data.holders.CrateHolder;
import crocodile8008.tankstory2.data.holders.DoorHolder;
import crocodile8008.tankstory2.data.holders.LazyHolder;
import crocodile8008.tankstory2.data.holders.MineHolder;
import crocodile8008.tankstory2.data.holders.ShellHolder;
import crocodile8008.tankstory2.data.holders.TankHolder;
import crocodile8008.tankstory2.data.holders.TrackHolder;
import crocodile8008.tankstory2.data.holders.TurretHolder;
import crocodile8008.tankstory2.data.holders.WallHolder;
import crocodile8008.tankstory2.data.holders.motion.CountdownTimer;
import crocodile8008.tankstory2.data.holders.motion.Mover;
import crocodile8008.tankstory2.data.holders.motion.PhysicsBody;
import crocodile8008.tankstory2.data.holders.motion.easing.ConstantEasing;
import crocodile8008.tankstory2.data.holders.motion.easing.EaseCurve;
import crocodile8008.tankstory2.utils.BoundedList;

import java.util.Random;

public final class ParticleSpawner {
    /**
     * Source of the shared particle pool; both addParticle and update read world.particles.pool on
     * every call.
     */
    private final GameData world;
    private final Random random = new Random();

    public ParticleSpawner(GameData world) {
        this.world = world;
    }

    private void addParticle(LazyHolder holder) {
        BoundedList holders = world.particles.pool;
        for (int i = 0; i < holders.size; i++) {
            LazyHolder nextHolder = ((LazyHolder[])holders.items)[i];
            // A slot is free when it is empty or its timer is no longer active. Filling the first
            // such slot overwrites the old holder, so finished particles are recycled and tryAdd
            // is reached only when every slot in use is still running.
            if (nextHolder == null || !nextHolder.timer.isActive()) {
                ((LazyHolder[])holders.items)[i] = holder;
                return;
            }
        }
        // No free slot, append
        holders.tryAdd(holder);
    }

    /**
     * Builds one filler particle of a random kind. range sets the speed: range 0.4 gives 0.8 plus
     * randomFraction(2.0), so a speed from 0.8 to 2.79.
     */
    private LazyHolder createRandomParticle(float x, float y, float range, float secondFactor) {
        // secondFactor scales the size: a value of 1 gives 5 to 13.
        float easeValue = secondFactor * (random.nextInt(9) + 5);
        float translationSpeed = 2 * range + randomFraction(5 * range);

        PhysicsBody entity = new PhysicsBody(x, y, random.nextInt(360));
        Mover kinematics = new Mover(random.nextInt(360), translationSpeed);
        // Lifetime runs from 5 to 44.
        int duration = 5 + random.nextInt(40);
        CountdownTimer timer = new CountdownTimer(duration);

        // nextInt(2) yields only 0 or 1. The default label falls through to case 0 so that
        // particle is definitely assigned on every path, as the Java compiler requires.
        int randomInt = random.nextInt(2);
        LazyHolder particle;
        switch (randomInt) {
            default:
                // Any other value gives the first kind
            case 0: particle = new MineHolder(entity, new ConstantEasing(easeValue), kinematics, timer); break;
            case 1: particle = new TankHolder(entity, new ConstantEasing(easeValue), kinematics, timer); break;
        }

        return particle;
    }

    /**
     * Returns a value in hundredths from 0 up to, but not including, maxValue. For example,
     * maxValue 0.5 gives nextInt(50)/100, which is 0 to 0.49. nextInt rejects a bound of zero or
     * less, so maxValue must be at least 0.01.
     */
    private float randomFraction(float maxValue) {
        return (float)random.nextInt((int)(100*maxValue))/100;
    }

    /**
     * Ticks every pooled holder's timer by dt.
     */
    public final void update(float dt) {
        BoundedList holders = world.particles.pool;
        for (int i = 0; i < holders.size; i++) {
            LazyHolder physicsHolder = ((LazyHolder[])holders.items)[i];
            physicsHolder.timer.tick(dt);
            // While the timer is still in its start delay, the particle stays frozen in position
            // and size. Once the delay ends, the Mover moves the body and the easing updates from
            // the timer.
            if (!physicsHolder.timer.isDelayed()) {
                physicsHolder.mover.apply(physicsHolder.body, dt);
                physicsHolder.easing.update(physicsHolder.timer);
            }
        }
    }

    public final void spawnDust(float x, float y, float range, float scaleRate) {
        PhysicsBody entity = new PhysicsBody(x, y, random.nextInt(360));
        // Size eases from a start of 20 to 59 at rate 2.
        EaseCurve curve = new EaseCurve(20 + random.nextInt(40), 2);
        // Heading is 120 plus or minus 15 (105 to 134), with a fixed speed of 0.4.
        Mover kinematics = new Mover(120 + random.nextInt(30) - 15, 0.4f);
        // Lifetime runs from 40 to 219, a wide spread.
        CountdownTimer timer = new CountdownTimer(40 + random.nextInt(180));

        addParticle(new TrackHolder(entity, curve, kinematics, timer));
    }

    public final void spawnSparks(float x, float y, int maxRange) {
        PhysicsBody entity = new PhysicsBody(x, y, random.nextInt(360));
        ConstantEasing curve = new ConstantEasing(25 + random.nextInt(50));
        // The speed argument is 0, with only a random heading.
        Mover kinematics = new Mover(random.nextInt(360), 0);
        int duration = 40 + random.nextInt(40);
        CountdownTimer timer = new CountdownTimer(duration);
        addParticle(new WallHolder(entity, curve, kinematics, timer));
    }

    /**
     * scaleRandomRange is the number of particles created, not a size.
     */
    public final void spawnBurst(float x, float y, int scaleRandomRange, float scaleBase, float speedFactor) {
        int particles = scaleRandomRange;
        for (int i = 0; i < particles; i++) {
            PhysicsBody entity = new PhysicsBody(x, y, random.nextInt(360));
            // scaleBase 10 gives 10 + nextInt(20), which is 10 to 29. scaleBase must be at least
            // 0.5 so the nextInt bound is positive.
            float translationSpeed = scaleBase + random.nextInt((int)(2*scaleBase) );
            ConstantEasing easing = new ConstantEasing(translationSpeed);
            float radialSpeed = 0.8f;
            // Headings spread 45 either side of speedFactor: a value of 90 gives 45 to 134.
            Mover kinematics = new Mover(random.nextInt(90) + speedFactor - 45, radialSpeed);
            int duration = 10 + random.nextInt(30);
            CountdownTimer timer = new CountdownTimer(duration);
            addParticle(new TrackHolder(entity, easing, kinematics, timer));
        }
    }

    public final void spawnScaledBurst(float x, float y, int coverageRange, float scaleRandomRange, float speedFactor, float speedScale) {
        // Uses an offset scale of 1 and a size-randomness factor of 1.
        spawnFullBurst(x, y, coverageRange, scaleRandomRange, speedFactor, speedScale, 1, 1);
    }

    /**
     * coverageRange is the particle count, and scaleRandomRange sets both the scatter square and
     * the base size.
     */
    public final void spawnFullBurst(float x, float y, int coverageRange, float scaleRandomRange, float speedFactor, float speedScale, float offsetScaleFactor, float scaleRandomFactor) {
        int particles = coverageRange;
        for (int i = 0; i < particles; i++) {

            // The offset lies within half the range either side of the centre: a range of 20 gives
            // -10 to 9.99.
            float dx = -scaleRandomRange/2 + randomFraction(scaleRandomRange);
            float dy = -scaleRandomRange/2 + randomFraction(scaleRandomRange);

            // A range of 20 with factor 1 gives a size of 20 + nextInt(20), which is 20 to 39. The
            // product must be at least 1 for nextInt.
            float easeValue = scaleRandomRange + random.nextInt((int)(scaleRandomRange * scaleRandomFactor));
            float easeScaleRate = 1 + randomFraction(0.5f);

            // Speed runs from speedFactor up to just under twice speedFactor.
            float translationSpeed = speedFactor + randomFraction(speedFactor);
            int duration = 30 + random.nextInt(30);

            // Staggered start delay
            int respawnInterval = (int)((float)i /particles * 30);

            PhysicsBody entity = new PhysicsBody(x + dx * offsetScaleFactor, y + dy * offsetScaleFactor, random.nextInt(360));
            EaseCurve curve = new EaseCurve(easeValue, easeScaleRate);
            Mover kinematics = new Mover(random.nextInt(360), translationSpeed);
            // The start delay grows with the index from 0 to under 30. With 10 particles, i = 4
            // gives 4/10 * 30 = 12.
            CountdownTimer timer = new CountdownTimer(duration, respawnInterval);
            // Particles with a delay under 15 become TurretHolders and the rest WallHolders. With
            // 10 particles, i = 0 to 4 have delays 0, 3, 6, 9 and 12, and i = 5 starts the second
            // group at 15.
            if (respawnInterval < 15) {
                addParticle(new TurretHolder(entity, curve, kinematics, timer));
            }
            else {
                addParticle(new WallHolder(entity, curve, kinematics, timer));
            }

        }

        // Extra random particles
        for (int i = 0; i < particles * 0.7f; i++) {
            // The loop runs while i < count * 0.7: a count of 10 adds 7 extras. speedFactor sets
            // their speed and speedScale their size.
            addParticle(createRandomParticle(x, y, speedFactor, speedScale));
        }
    }

    public final void spawnFlash(float x, float y, int scaleFactor) {
        PhysicsBody entity = new PhysicsBody(x, y, random.nextInt(360));

        // The flash starts at size 40 to 79 and eases at the slow rate 0.3.
        float easeValue = 40 + random.nextInt(40);
        float easeScaleRate = 0.3f;

        int maxAngle = 360;
        int endAngle = random.nextInt(maxAngle);

        EaseCurve curve = new EaseCurve(easeValue, easeScaleRate);
        Mover kinematics = new Mover(endAngle, 0);
        // Lifetime runs from 16 to 31.
        int duration = 16 + random.nextInt(16);
        CountdownTimer timer = new CountdownTimer(duration);

        addParticle(new TurretHolder(entity, curve, kinematics, timer));
    }

    public final void spawnDebris(float x, float y, int scaleFactor, float scaleRandomRange, float speedFactor) {
        int coverageRange = 45;
        int particles = 12;

        for (int i = 0; i < particles; i++) {

            // Scatter covers a 45-unit square centred on the point, -22.5 to 22.49 on each axis.
            float dx = -(float)coverageRange/2 + randomFraction(coverageRange);
            float dy = -(float)coverageRange/2 + randomFraction(coverageRange);

            float easeValue = 45 + random.nextInt(45);
            // 1 minus 0 to 0.79 gives an ease rate from 0.21 to 1.0.
            float easeScaleRate = 1 - randomFraction(0.8f);

            // Slow drift, from 0.4 to 0.79.
            float translationSpeed = 0.4f + randomFraction(0.4f);
            int duration = 30 + random.nextInt(30);

            // Staggered start delay
            int respawnInterval = (int)((float)i / particles * 30);

            PhysicsBody entity = new PhysicsBody(x + dx, y + dy, random.nextInt(360));
            EaseCurve curve = new EaseCurve(easeValue, easeScaleRate);
            Mover kinematics = new Mover(random.nextInt(360), translationSpeed);
            // Delay is i/12 * 30, so the twelve particles start between 0 and 27.
            CountdownTimer timer = new CountdownTimer(duration, respawnInterval);
            addParticle(new DoorHolder(entity, curve, kinematics, timer));
        }

        // Extra random particles
        for (int i = 0; i < particles * 0.7f; i++) {
            // Twelve particles give i < 8.4, so 9 extras at base speed 0.4 and size factor 1.
            addParticle(createRandomParticle(x, y, 0.4f, 1.0f));
        }

    }

    public final void spawnShockwave(float x, float y, int scaleBase) {
        // The centre is jittered by -3 to +2 on each axis.
        PhysicsBody entity = new PhysicsBody(x - 3 + random.nextInt(6), y - 3 + random.nextInt(6), random.nextInt(360));

        float easeValue = 65 + random.nextInt(20);
        float easeScaleRate = 0.5f;

        int maxAngle = 360;
        int endAngle = random.nextInt(maxAngle);

        EaseCurve curve = new EaseCurve(easeValue, easeScaleRate);
        Mover kinematics = new Mover(endAngle, 0);
        // Only 8 to 11 long, the shortest lifetime here.
        int duration = 8 + random.nextInt(4);
        CountdownTimer timer = new CountdownTimer(duration);

        addParticle(new DoorHolder(entity, curve, kinematics, timer));
    }

    public final void spawnSplinters(float x, float y, int range, float scaleRandomRange, float speedFactor) {
        int particles = 5;
        for (int i = 0; i < particles; i++) {

            // Offsets run from -20 to 19.99 on each axis.
            float dx = -20 + randomFraction(40);
            float dy = -20 + randomFraction(40);

            float easeValue = 40 + random.nextInt(40);
            float easeScaleRate = 1 - randomFraction(0.8f);

            float translationSpeed = 0.2f + randomFraction(0.2f);
            int duration = 20 + random.nextInt(20);

            // Staggered start delay
            int respawnInterval = (int)((float)i / particles * 30);

            PhysicsBody entity = new PhysicsBody(x + dx, y + dy, random.nextInt(360));
            EaseCurve curve = new EaseCurve(easeValue, easeScaleRate);
            Mover kinematics = new Mover(random.nextInt(360), translationSpeed);
            // Five particles get delays of 0, 6, 12, 18 and 24.
            CountdownTimer timer = new CountdownTimer(duration, respawnInterval);
            // Indexes 0 and 3 make barrels, and 1, 2 and 4 make crates.
            if (i % 3 == 0) {
                addParticle(new BarrelHolder(entity, curve, kinematics, timer));
            }
            else {
                addParticle(new CrateHolder(entity, curve, kinematics, timer));
            }
        }
    }

    public final void spawnSmokeRing(float x, float y, int scaleFactor, float scaleRandomRange, float speedScale) {
        int coverageRange = 35;
        int particles = 12;

        for (int i = 0; i < particles; i++) {

            float dx = -(float)coverageRange/2 + randomFraction(coverageRange);
            float dy = -(float)coverageRange/2 + randomFraction(coverageRange);

            float easeValue = 35 + random.nextInt(35);
            float easeScaleRate = 1 - randomFraction(0.8f);

            float translationSpeed = 0.2f + randomFraction(0.2f);
            // Lifetime runs from 12 to 23.
            int duration = 12 + random.nextInt(12);

            // Staggered start delay
            int respawnInterval = (int)((float)i / particles * 12);

            PhysicsBody entity = new PhysicsBody(x + dx, y + dy, random.nextInt(360));
            EaseCurve curve = new EaseCurve(easeValue, easeScaleRate);
            Mover kinematics = new Mover(random.nextInt(360), translationSpeed);
            // Delay is i/12 * 12, which equals i, so starts run 0, 1, …, 11.
            CountdownTimer timer = new CountdownTimer(duration, respawnInterval);
            addParticle(new ShellHolder(entity, curve, kinematics, timer));
        }

        // Extra random particles
        for (int i = 0; i < particles * 0.7f; i++) {
            // Nine extras: base speed 0.2 gives 0.4 plus randomFraction(1.0), which is 0.4 to
            // 1.39.
            addParticle(createRandomParticle(x, y, 0.2f, 1));
        }
    }

    public final void spawnSpray(float x, float y, int range, float scaleRandomRange, float speedFactor) {
        // range becomes the particle count, and speedScale is fixed at 1.
        spawnScaledBurst(x, y, range, scaleRandomRange, speedFactor, 1);
    }
}
