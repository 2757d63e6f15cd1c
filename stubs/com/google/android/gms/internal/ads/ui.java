// Stand-in for Google Mobile Ads' internal type ui, named by a DataHolder constructor only.
package com.google.android.gms.internal.ads;

public class ui {
}
