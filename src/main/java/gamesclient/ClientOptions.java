/*
 * Copies the builder's three flags into final fields at construction, so later changes to the
 * builder leave a built instance unchanged.
 */
package gamesclient;

import signin.ClientOptionsBuilder;

/**
 * The options of a games client, fixed when built.
 */
public final class ClientOptions {
    public final boolean firstOption;
    public final boolean secondOption;
    public final boolean thirdOption;

    public ClientOptions(ClientOptionsBuilder builder) {
        firstOption = builder.firstOption;
        secondOption = builder.secondOption;
        thirdOption = builder.thirdOption;
    }
}
