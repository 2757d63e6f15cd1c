/*
 * An immutable triple that fixes where events go, how they are encoded and which runtime carries
 * them. All three are set once and exposed as public final fields.
 */
package transportimpl;

import transport.Encoding;
import transportruntime.TransportContext;
import transportruntime.TransportInternal;

/**
 * A transport sending events in one encoding to one context through the runtime.
 */
public final class TransportImpl {
    public final TransportContext context;
    public final Encoding encoding;
    public final TransportInternal runtime;

    public TransportImpl(TransportContext context, Encoding encoding, TransportInternal runtime) {
        this.context = context;
        this.encoding = encoding;
        this.runtime = runtime;
    }
}
