/*
 * A plain holder: others assign activity directly, and getActivity returns it as it stands, with
 * no checks.
 */
package host;

import android.app.Activity;

import gamesclient.ActivityProvider;

/**
 * The plugin's holder of the activity it is attached to; activity is null while detached.
 */
public final class ActivityHost implements ActivityProvider {
    public Activity activity;

    @Override
    public Activity getActivity() {
        return activity;
    }
}
