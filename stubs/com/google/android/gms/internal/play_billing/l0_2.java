// Stand-in for Play services' obfuscated precondition checks (the main-thread check).
package com.google.android.gms.internal.play_billing;

import android.os.Looper;

public class l0_2 {
    public static void n(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
