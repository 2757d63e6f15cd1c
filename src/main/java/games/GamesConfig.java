package games;

/**
 * Configuration that games clients and sessions are made with.
 */
public final class GamesConfig {
}
