package games;

/**
 * The result of a Play Games call that replies nothing of it.
 */
public interface GameResult {
}
