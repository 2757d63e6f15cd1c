// Stand-in for Google Sign-In's signed-in account: made by B0, holds nothing the project reads.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

public final class GoogleSignInAccount {
    public static GoogleSignInAccount B0(String a, String b, String c, String d, String e, String f,
            String g, long h, String i, Set<Scope> j) {
        return new GoogleSignInAccount();
    }
}
