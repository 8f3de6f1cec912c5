package crocodile8008.tankstory2.utils.log;

import java.util.HashMap;
import java.util.Map;

/**
 * Static logger; only error messages are forwarded, to the installed sink.
 */
public final class Log2 {
    private static LogSink sink;
    private static final Map<String, String[]> levels = new HashMap<>();

    /**
     * Replaces any earlier sink; the latest call wins.
     */
    public static void setSink(final LogSink sinkToSet) {
        sink = sinkToSet;
    }

    // Trace, debug, info and warn output is disabled.
    public static void trace(final String message) {
    }

    public static void debug(final String message) {
    }

    public static void info(final String message) {
    }

    public static void warn(final String message) {
    }

    public static void error(final String message) {
        // Errors are dropped silently while no sink is installed, so passing null to setSink stops
        // all output.
        if (sink != null) {
            sink.write(message);
        }
    }
}
