package reply;

/**
 * The reply to one method call.
 */
public interface Reply {
}
