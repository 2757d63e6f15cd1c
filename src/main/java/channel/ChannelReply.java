/*
 * Wraps one engine reply callback and a codec, so a handler answers a call by encoding an envelope
 * and sending it back through that callback.
 */
package channel;

import fluttermessaging.BinaryMessenger;
import fluttermessaging.StandardMethodCodec;
import reply.Reply;

/**
 * Answers one method call with a success or an error envelope.
 */
public final class ChannelReply implements Reply {
    private final StandardMethodCodec codec;
    private final BinaryMessenger.BinaryReply reply;

    public ChannelReply(StandardMethodCodec codec, BinaryMessenger.BinaryReply reply) {
        this.codec = codec;
        this.reply = reply;
    }

    public void success(Object result) {
        reply.reply(codec.encodeSuccessEnvelope(result));
    }

    /**
     * Takes details first but hands them to the codec last, after code and message, which is the
     * error envelope's layout.
     */
    public void error(Object details, String code, String message) {
        reply.reply(codec.encodeErrorEnvelope(code, message, details));
    }
}
