// Stand-in for Play Billing's internal status payload message; each static setter sets one part.
package com.google.android.gms.internal.play_billing;

import java.util.Collection;

public final class x2_2 extends LogMessage {
    public static LogBuilder v() {
        return new LogBuilder(new x2_2());
    }

    public static void u(x2_2 m, int status) {
        m.parts.put("status", status);
    }

    public static void s(x2_2 m) {
        m.parts.put("s", true);
    }

    public static void r(x2_2 m, boolean close) {
        m.parts.put("close", close);
    }

    public static void t(x2_2 m, Collection<?> promptIds) {
        m.parts.put("promptIds", promptIds);
    }
}
