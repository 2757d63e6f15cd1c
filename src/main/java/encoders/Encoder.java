/*
 * A single untyped entry point: the value and context are plain Objects, and writing may throw
 * IOException.
 */
package encoders;

import java.io.IOException;

/**
 * Writes a value through an encoding context.
 */
public interface Encoder {
    void encode(Object value, Object context) throws IOException;
}
