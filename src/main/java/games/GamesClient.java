/*
 * Binds a games config and a new GamesApiClient either to an activity or, when there is none, to
 * the application.
 */
package games;

import android.app.Activity;
import android.app.Application;

/**
 * Games client of an activity, or of the application when no activity is live.
 */
public final class GamesClient {
    public final Activity activity;
    public final Application application;
    public final GamesConfig config;
    public final GamesApiClient client = new GamesApiClient();

    public GamesClient(Activity activity, GamesConfig config) {
        this.activity = activity;
        // The application is taken from the activity, so this constructor sets both fields, while
        // the other one leaves activity null.
        this.application = activity.getApplication();
        this.config = config;
    }

    public GamesClient(Application application, GamesConfig config) {
        this.activity = null;
        this.application = application;
        this.config = config;
    }
}
