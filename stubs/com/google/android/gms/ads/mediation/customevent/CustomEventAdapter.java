// Stand-in for Google Mobile Ads' custom event adapter, named by a DataHolder constructor only.
package com.google.android.gms.ads.mediation.customevent;

public class CustomEventAdapter {
}
