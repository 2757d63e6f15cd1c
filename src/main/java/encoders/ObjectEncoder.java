package encoders;

/**
 * Encoder of an object type, registered by class.
 */
public interface ObjectEncoder extends Encoder {
}
