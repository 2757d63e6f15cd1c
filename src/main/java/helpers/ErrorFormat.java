/*
 * Derives the channel's error strings from enum constant names.
 */
package helpers;

import errors.ErrorCode;

import java.util.Locale;

/**
 * The channel's error code and message for an ErrorCode, both taken from its name.
 */
public final class ErrorFormat {
    public static String codeOf(ErrorCode code) {
        return code.name();
    }

    /** The name split into words, e.g. "Failed to get score". */
    public static String messageOf(ErrorCode code) {
        // Inserts a space before each uppercase letter except the first, and then only the first
        // letter stays capital; for example, LeaderboardNotFound becomes Leaderboard not found.
        String words = code.name().replaceAll("(?<=.)(?=\\p{Lu})", " ");
        return words.charAt(0) + words.substring(1).toLowerCase(Locale.ROOT);
    }
}
