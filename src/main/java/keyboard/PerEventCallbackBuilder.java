/*
 * Counts down the answers of one event's responders.
 */
package keyboard;

import android.view.KeyEvent;

import app.holder.DataHolder;
import flutterembedding.Responder;

/**
 * Gathers the answers of a kind-28 holder's responders to one key event; when all have answered
 * and none handled it, the holder handles the event itself.
 */
public final class PerEventCallbackBuilder {
    private final DataHolder holder;
    private final KeyEvent event;
    private int unanswered;
    private boolean handled;

    public PerEventCallbackBuilder(DataHolder holder, KeyEvent event) {
        this.holder = holder;
        this.event = event;
        // Starts at the number of responders in the holder's first, which must be a Responder
        // array.
        this.unanswered = ((Responder[]) holder.first).length;
    }

    public void answer(boolean handledByResponder) {
        handled |= handledByResponder;
        // For example, with two responders answering false and then true, the count reaches 0 with
        // handled set, so the fallback is skipped; answers past the count take it below 0 and
        // never trigger the fallback.
        if (--unanswered == 0 && !handled) {
            holder.handleKeyEvent(event);
        }
    }
}
