/*
 * Gives encoders one object through which to reach the OutputStream. Writes go straight to that
 * stream, and this class adds no buffering of its own.
 */
package protobuf;

import encoders.ObjectEncoder;
import java.io.OutputStream;
import java.util.Map;

/**
 * The context an encoder writes a protobuf value through. The maps and fallback, for nested
 * values, go unused here.
 */
public final class ProtobufDataEncoderContext {
    public final OutputStream output;

    public ProtobufDataEncoderContext(OutputStream output, Map<?, ?> objectEncoders, Map<?, ?> valueEncoders,
            ObjectEncoder fallback) {
        this.output = output;
    }
}
