/*
 * Contract for a value that update recomputes from a CountdownTimer and getValue then reads.
 */
package crocodile8008.tankstory2.data.holders.motion.easing;

import crocodile8008.tankstory2.data.holders.motion.CountdownTimer;

public interface Easing {

    void update(CountdownTimer countdownTimer);

    float getValue();
}
