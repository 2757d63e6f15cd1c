// Stand-in for the builders of Play Billing's internal log messages.
package com.google.android.gms.internal.play_billing;

public final class LogBuilder {
    /** The message being built. */
    public final LogMessage r;

    LogBuilder(LogMessage r) {
        this.r = r;
    }

    /** Readies r for a change (nothing to do here). */
    public void e() {
    }

    public LogMessage c() {
        return r;
    }
}
