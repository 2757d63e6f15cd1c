// Stand-in for Play Billing's internal billing event message.
package com.google.android.gms.internal.play_billing;

public final class m2_2 extends LogMessage {
}
