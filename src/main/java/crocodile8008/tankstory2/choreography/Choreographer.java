/*
 * Contract for starting a frame loop, requesting each frame, and stopping it.
 */
package crocodile8008.tankstory2.choreography;

public interface Choreographer {
    public void start();
    public void requestFrame(boolean waitForPrevious);
    public void stop();
}
