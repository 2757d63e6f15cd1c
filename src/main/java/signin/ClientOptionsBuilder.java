/*
 * Three mutable public flags, all false until a caller sets them.
 */
package signin;

/**
 * Collects the three options of a games client.
 */
public final class ClientOptionsBuilder {
    public boolean firstOption;
    public boolean secondOption;
    public boolean thirdOption;
}
