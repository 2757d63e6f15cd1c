/*
 * An immutable pair: the constructor stores both references as given, null included, and neither
 * can change afterwards.
 */
package mediation;

import android.app.Application;

import games.GamesConfig;

/**
 * The application and the games config that clients are built with.
 */
public final class ApplicationConfig {
    public final Application application;
    public final GamesConfig config;

    public ApplicationConfig(Application application, GamesConfig config) {
        this.application = application;
        this.config = config;
    }
}
