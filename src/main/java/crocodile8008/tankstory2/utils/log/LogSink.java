package crocodile8008.tankstory2.utils.log;

/* Receiver for error logs. */
public interface LogSink {
    /**
     * Receives the message from Log2.error exactly as passed.
     */
    void write(String msg);
}
