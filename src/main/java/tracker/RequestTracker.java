/*
 * A single public slot that callers set and clear directly, with no locking here.
 */
package tracker;

import app.holder.DataHolder;

/**
 * Holds the call waiting for a sign-in: first its log tag, second its Reply; null when none.
 */
public final class RequestTracker {
    public DataHolder pending;
}
