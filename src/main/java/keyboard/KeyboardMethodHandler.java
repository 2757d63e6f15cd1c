package keyboard;

import java.util.Map;

/**
 * Answers the flutter/keyboard channel's calls.
 */
public interface KeyboardMethodHandler {
    /** The keys that are down, physical key to logical key. */
    Map<Long, Long> getKeyboardState();
}
