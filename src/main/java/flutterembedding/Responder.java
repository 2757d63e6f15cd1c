/*
 * The answer may come later from a reply callback, rather than before handleEvent returns.
 */
package flutterembedding;

import android.view.KeyEvent;

import logging.EventSink;

/**
 * Offers a key event to the framework and tells the sink once whether it was handled.
 */
public interface Responder {
    void handleEvent(KeyEvent event, EventSink sink);
}
