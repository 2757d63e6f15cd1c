// Stand-in for Play Billing's internal logger state message.
package com.google.android.gms.internal.play_billing;

public final class c3_2 extends LogMessage {
    public static LogBuilder p() {
        return new LogBuilder(new c3_2());
    }

    public static void o(c3_2 m) {
        m.parts.put("o", true);
    }
}
