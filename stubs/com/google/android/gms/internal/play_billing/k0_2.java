// Stand-in for Play Billing's internal string helper.
package com.google.android.gms.internal.play_billing;

public final class k0_2 {
    public static String h(String a, String b) {
        return a + b;
    }
}
