/*
 * Implemented by ActivityHost, which returns whatever activity its field currently holds.
 */
package gamesclient;

import android.app.Activity;

/**
 * Gives the live activity, or null when there is none.
 */
public interface ActivityProvider {
    Activity getActivity();
}
