/*
 * Pairs outgoing sends, each answered through a BinaryReply, with per-channel handlers for
 * incoming messages that are each given a BinaryReply to answer with; callers here treat a null
 * reply as no answer.
 */
package fluttermessaging;

import java.nio.ByteBuffer;

/**
 * Sends binary messages on named channels to the engine and takes the messages it sends back.
 */
public interface BinaryMessenger {
    void send(String channel, ByteBuffer message, BinaryReply callback);

    void setMessageHandler(String channel, BinaryMessageHandler handler);

    interface BinaryReply {
        void reply(ByteBuffer reply);
    }

    interface BinaryMessageHandler {
        void onMessage(ByteBuffer message, BinaryReply reply);
    }
}
