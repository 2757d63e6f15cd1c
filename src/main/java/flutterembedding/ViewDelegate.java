package flutterembedding;

/**
 * The view a keyboard manager serves.
 */
public interface ViewDelegate {
}
