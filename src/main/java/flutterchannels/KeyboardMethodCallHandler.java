/*
 * Registered as a method call handler, it answers only getKeyboardState with a success envelope; a
 * call with any other method name gets no reply.
 */
package flutterchannels;

import app.holder.DataHolder;
import channel.ChannelReply;
import fluttermessaging.MethodChannel;

/**
 * Answers getKeyboardState on flutter/keyboard with the keys that are down, from the keyboard
 * manager that the kind-29 holder's second points at.
 */
public final class KeyboardMethodCallHandler implements MethodChannel.MethodCallHandler {
    private final DataHolder holder;

    public KeyboardMethodCallHandler(DataHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onMethodCall(String method, Object arguments, ChannelReply reply) {
        if ("getKeyboardState".equals(method)) {
            // Casts the holder's second to DataHolder and sends its getKeyboardState result
            // unchanged as the reply value.
            reply.success(((DataHolder) holder.second).getKeyboardState());
        }
    }
}
