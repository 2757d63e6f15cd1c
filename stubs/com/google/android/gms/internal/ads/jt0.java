// Stand-in for Google Mobile Ads' internal type jt0, named by a DataHolder constructor only.
package com.google.android.gms.internal.ads;

public class jt0 {
}
