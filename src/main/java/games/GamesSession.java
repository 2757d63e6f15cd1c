/*
 * Immutable: keeps the config and the request map it was created with, and holds the map as given
 * rather than copying it.
 */
package games;

import java.util.Map;

/**
 * A signed-in games session: the config and the sign-in request it was made from.
 */
public final class GamesSession {
    public final GamesConfig config;
    public final Map<String, Object> request;

    public GamesSession(GamesConfig config, Map<String, Object> request) {
        this.config = config;
        this.request = request;
    }
}
