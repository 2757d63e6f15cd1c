/*
 * Adapts a KeyEventChannel to the Responder interface. Every key event is passed straight to the
 * channel together with its sink, and the class keeps no state beyond the channel itself.
 */
package shared;

import android.view.KeyEvent;

import flutterembedding.Responder;
import games.KeyEventChannel;
import logging.EventSink;

/**
 * A responder that offers key events to the framework through a KeyEventChannel.
 */
public final class KeyChannelResponder implements Responder {
    private final KeyEventChannel channel;

    public KeyChannelResponder(KeyEventChannel channel) {
        this.channel = channel;
    }

    @Override
    public void handleEvent(KeyEvent event, EventSink sink) {
        channel.sendKeyEvent(event, sink);
    }
}
