// Stand-in for Play Billing's internal log event message; each static setter sets one part.
package com.google.android.gms.internal.play_billing;

public final class h3_2 extends LogMessage {
    public static LogBuilder u() {
        return new LogBuilder(new h3_2());
    }

    public static void r(h3_2 m, a3_2 v) {
        m.parts.put("clientInfo", v);
    }

    public static void s(h3_2 m, m2_2 v) {
        m.parts.put("billingEvent", v);
    }

    public static void t(h3_2 m, p2_2 v) {
        m.parts.put("purchaseEvent", v);
    }

    public static void p(h3_2 m, x2_2 v) {
        m.parts.put("status", v);
    }

    public static void q(h3_2 m, c3_2 v) {
        m.parts.put("state", v);
    }
}
