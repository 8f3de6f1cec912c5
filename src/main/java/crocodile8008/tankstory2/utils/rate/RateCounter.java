package crocodile8008.tankstory2.utils.rate;

/* Counts ticks and stores the count of each elapsed one-second window. */
public final class RateCounter {
    private int count;
    private long windowStart;
    private volatile int lastCount;

    public final void tick() {
        count++;
        final long now = System.currentTimeMillis();
        // The tick that closes a window counts toward lastCount, and the very first tick closes
        // one, so lastCount starts at 1.
        if(windowStart + 1000 < now) {
            lastCount = count;
            count = 0;
            windowStart = now;
        }
    }
}
