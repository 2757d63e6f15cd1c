// Stand-in for Play Billing's internal string hash: t.a.a(s).a() is an int hash of s.
package com.google.android.gms.internal.play_billing;

import java.util.Arrays;

public final class t {
    public static final t a = new t(0);
    private final int hash;

    private t(int hash) {
        this.hash = hash;
    }

    public t a(String s) {
        return new t(Arrays.hashCode(s.getBytes(u_2.a)));
    }

    public int a() {
        return hash;
    }
}
