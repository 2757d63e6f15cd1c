/*
 * Holds one score value, fixed at construction and read through getValue.
 */
package games;

/**
 * A player's leaderboard score.
 */
public final class ScoreEntry {
    private final long value;

    public ScoreEntry(long value) {
        this.value = value;
    }

    public long getValue() {
        return value;
    }
}
