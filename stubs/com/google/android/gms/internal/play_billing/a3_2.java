// Stand-in for Play Billing's internal client info message.
package com.google.android.gms.internal.play_billing;

public final class a3_2 extends LogMessage {
}
