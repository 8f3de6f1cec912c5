package crocodile8008.tankstory2.choreography;

/**
 * FpsReporter clears these after every FPS report, so they cover one reporting window only.
 */
public final class FrameStats {
    public long totalTime;          // total time spent on all frames
    public long frameCount;         // number of frames rendered
    public long slowFrameCount;     // number of frames which had longer distance between them than supposed in current FPS
    public long maxFrameTime;       // slowest frame rendered
}
