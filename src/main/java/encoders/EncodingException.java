/*
 * Unchecked, so encoders can throw it without declaring it; it carries only a message.
 */
package encoders;

/**
 * A value could not be encoded.
 */
public final class EncodingException extends RuntimeException {
    public EncodingException(String message) {
        super(message);
    }
}
