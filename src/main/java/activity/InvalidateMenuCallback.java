package activity;

/**
 * The menu host that kind 3 holds.
 */
public interface InvalidateMenuCallback {
}
