/*
 * Binds a channel name to a codec on a messenger; setting a handler installs a message handler
 * that decodes each call and wraps the raw reply in a ChannelReply.
 */
package fluttermessaging;

import channel.ChannelReply;

/**
 * A named channel of method calls: each incoming call is decoded and handed to the handler with the
 * reply that answers it.
 */
public final class MethodChannel {
    public final BinaryMessenger messenger;
    public final String name;
    public final StandardMethodCodec codec;

    public MethodChannel(BinaryMessenger messenger, String name, StandardMethodCodec codec, int i) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        messenger.setMessageHandler(name, (message, reply) -> {
            // Reads the method name, which must be a string, and then the arguments from the same
            // buffer, in the order encodeMethodCall writes them.
            String method = (String) codec.readValue(message);
            Object arguments = codec.readValue(message);
            handler.onMethodCall(method, arguments, new ChannelReply(codec, reply));
        });
    }

    public interface MethodCallHandler {
        void onMethodCall(String method, Object arguments, ChannelReply reply);
    }
}
