// Stand-in for Play services' obfuscated precondition checks (thread and null checks).
package com.google.android.gms.internal.play_billing;

import android.os.Looper;

public class l0_2 {
    public static void n(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }

    public static void q(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    public static void u(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name);
        }
    }
}
