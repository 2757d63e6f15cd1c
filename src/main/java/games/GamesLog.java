/*
 * Writes info and warning lines only when the Games tag is loggable at that level.
 */
package games;

import android.util.Log;

/**
 * Logging for the games classes; logger is the shared instance.
 */
public final class GamesLog {
    public static final GamesLog logger = new GamesLog();

    public static String formatTag(String tag) {
        return "Games." + tag;
    }

    public boolean isLoggable(int level) {
        // Checks the plain tag Games, not the formatted one, so a single log-level setting covers
        // every tag.
        return Log.isLoggable("Games", level);
    }

    public String prefix(String message) {
        return "[Games] " + message;
    }

    /**
     * For example, info("Auth", "ok") logs tag Games.Auth with the message [Games] ok.
     */
    public static void info(String tag, String message) {
        if (logger.isLoggable(Log.INFO)) {
            Log.i(formatTag(tag), logger.prefix(message));
        }
    }

    public static void warn(String tag, String message) {
        if (logger.isLoggable(Log.WARN)) {
            Log.w(formatTag(tag), logger.prefix(message));
        }
    }
}
