package flutterchannels;

/**
 * The activity callback that kind 10 holds.
 */
public interface ActivityCallback {
}
