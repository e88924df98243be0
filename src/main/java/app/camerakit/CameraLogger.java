package app.camerakit;

import android.util.Log;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Logs messages under a tag to every registered {@link LogSink}.
 * The default sink prints to Logcat.
 */
public final class CameraLogger {

    /**
     * Copy-on-write, so sinks can be added or removed while a message is being sent, without
     * ConcurrentModificationException.
     */
    public static Set<LogSink> loggers = new CopyOnWriteArraySet<>();
    public static LogSink defaultLogger = new LogSink() {
        @Override
        public void log(int level, String tag, String message, Throwable throwable) {
            // 0 = verbose, 1 = info, 2 = warning, 3 = error
            switch (level) {
                // Levels outside 0 to 3 print nothing.
                case 0: Log.v(tag, message, throwable); break;
                case 1: Log.i(tag, message, throwable); break;
                case 2: Log.w(tag, message, throwable); break;
                case 3: Log.e(tag, message, throwable); break;
            }
        }
    };

    static {
        loggers.add(defaultLogger);
    }

    // Logging threshold, log if >= than the level.
    public static int logLevel = 3;
    public String tag;

    public CameraLogger(String tag) {
        this.tag = tag;
    }

    /**
     * Logs the given messages.
     * @param level log level
     * @param message logs
     * @return the joined message, or null if nothing was logged
     */
    public final String log(int level, Object... message) {
        // Levels below logLevel are dropped. With the default of 3, only level 3 reaches the
        // sinks.
        if (logLevel > level) return null;
        if (loggers.size() <= 0) return null;

        // Go through logs and concatenate
        Throwable throwable = null;
        StringBuilder string = new StringBuilder();
        // Every part is appended, Throwables included, and null becomes "null". If several
        // Throwables are passed, the last one is sent. Example: log(3, "x", 7) yields "x 7".
        for (Object o : message) {
            if (o instanceof Throwable) {
                throwable = (Throwable) o;
            }
            string.append(String.valueOf(o)).append(" ");
        }
        String messageString = string.toString().trim();

        // Send to sinks
        for (LogSink logger : loggers) {
            logger.log(level, tag, messageString, throwable);
        }
        return messageString;
    }

    /**
     * Receives the messages of a {@link CameraLogger}.
     */
    public interface LogSink {

        /**
         * @param level the log level
         * @param tag the tag for this logger
         * @param message the message to be logged
         * @param throwable an exception or null
         */
        void log(int level, String tag, String message, Throwable throwable);
    }
}
