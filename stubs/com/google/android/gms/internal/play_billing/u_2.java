// Stand-in for Play Billing's internal hashing settings: a is the charset strings are hashed in.
package com.google.android.gms.internal.play_billing;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class u_2 {
    public static final Charset a = StandardCharsets.UTF_8;
}
