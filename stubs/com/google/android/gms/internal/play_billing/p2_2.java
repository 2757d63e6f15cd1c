// Stand-in for Play Billing's internal purchase event message.
package com.google.android.gms.internal.play_billing;

public final class p2_2 extends LogMessage {
}
