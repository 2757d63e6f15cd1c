/*
 * Turns each key event into a binary message for the engine, records which keys are held down, and
 * passes the engine's reply on to the sink.
 */
package flutterembedding;

import android.view.KeyEvent;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import fluttermessaging.BinaryMessenger;
import logging.EventSink;

/**
 * Sends key events to the engine on flutter/keydata and keeps the keys that are down. A message is
 * three little-endian longs (the action, the physical key: the scan code or, without one, the key
 * code; the logical key: the key code) and then the typed character in UTF-8. A reply byte 1 means
 * handled.
 */
public final class KeyEmbedderResponder implements Responder {
    /**
     * Physical key to logical key for the keys that are down; a key-up removes its physical key,
     * and any other action adds or overwrites it.
     */
    public final Map<Long, Long> pressedKeys = new HashMap<>();
    private final BinaryMessenger messenger;

    public KeyEmbedderResponder(BinaryMessenger messenger) {
        this.messenger = messenger;
    }

    @Override
    public void handleEvent(KeyEvent event, EventSink sink) {
        long logical = event.getKeyCode();
        // A scan code of 0 means none, so the key code doubles as the physical key; for example,
        // scan code 0 with key code 29 gives physical 29 and logical 29.
        long physical = event.getScanCode() != 0 ? event.getScanCode() : logical;
        if (event.getAction() == KeyEvent.ACTION_UP) {
            pressedKeys.remove(physical);
        } else {
            pressedKeys.put(physical, logical);
        }
        int c = event.getUnicodeChar();
        // Code point 0 means no character and gives an empty tail; otherwise toChars yields one or
        // two UTF-16 units, which UTF-8 turns into 1 to 4 bytes.
        byte[] character = c == 0 ? new byte[0]
                : new String(Character.toChars(c)).getBytes(StandardCharsets.UTF_8);
        // 24 bytes for the three longs plus the character bytes, so a key typing "a" makes a
        // 25-byte message and "é" a 26-byte one.
        ByteBuffer message = ByteBuffer.allocateDirect(24 + character.length)
                .order(ByteOrder.LITTLE_ENDIAN)
                .putLong(event.getAction()).putLong(physical).putLong(logical).put(character);
        // The puts leave the position at the end; rewinding lets the messenger read from byte 0.
        message.rewind();
        // A null reply, or a first byte other than 1, counts as not handled; get(0) reads at an
        // absolute index, so the reply's position does not matter.
        messenger.send("flutter/keydata", message,
                reply -> sink.onKeyEventHandled(reply != null && reply.get(0) == 1));
    }
}
