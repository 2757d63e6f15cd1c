// Stand-in for Play services' obfuscated null check.
package com.google.android.gms.internal.play_billing;

public final class y2_2 {
    public static void U(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
