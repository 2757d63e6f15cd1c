/*
 * Builds a JSON object from each key event, sends its UTF-8 bytes, and reports the reply's handled
 * flag to the sink once per reply callback.
 */
package games;

import android.util.Log;
import android.view.KeyEvent;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import fluttermessaging.BinaryMessenger;
import logging.EventSink;

/**
 * Sends key events as JSON on flutter/keyevent; the reply's boolean "handled" is the answer.
 */
public final class KeyEventChannel {
    private final BinaryMessenger messenger;

    public KeyEventChannel(BinaryMessenger messenger) {
        this.messenger = messenger;
    }

    public void sendKeyEvent(KeyEvent event, EventSink sink) {
        Map<String, Object> json = new HashMap<>();
        // Only ACTION_UP is sent as keyup; every other action, including ACTION_MULTIPLE, is sent
        // as keydown.
        json.put("type", event.getAction() == KeyEvent.ACTION_UP ? "keyup" : "keydown");
        json.put("keyCode", event.getKeyCode());
        json.put("scanCode", event.getScanCode());
        json.put("metaState", event.getMetaState());
        // getUnicodeChar gives 0 when the key produces no character, and that 0 is sent as is.
        json.put("codePoint", event.getUnicodeChar());
        byte[] bytes = new JSONObject(json).toString().getBytes(StandardCharsets.UTF_8);
        messenger.send("flutter/keyevent", ByteBuffer.wrap(bytes), reply -> {
            boolean handled = false;
            if (reply != null) {
                try {
                    // The reply is decoded as UTF-8 text; malformed JSON or a missing handled key
                    // throws JSONException, which is logged and leaves handled false.
                    handled = new JSONObject(StandardCharsets.UTF_8.decode(reply).toString())
                            .getBoolean("handled");
                } catch (JSONException e) {
                    Log.e("KeyEventChannel", "Unable to unpack JSON message: " + e);
                }
            }
            // Runs on every path, so the sink always gets one answer, which is false when there
            // was no reply.
            sink.onKeyEventHandled(handled);
        });
    }
}
