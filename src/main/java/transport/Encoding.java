/*
 * toString gives the bare name, for example x rather than Encoding[name=x].
 */
package transport;

/**
 * A named payload encoding, equal to any other of the same name.
 */
public record Encoding(String name) {
    @Override
    public String toString() {
        return name;
    }
}
