// Stand-in for Play Billing's internal log messages: named parts, shown by toString.
package com.google.android.gms.internal.play_billing;

import java.util.LinkedHashMap;
import java.util.Map;

public class LogMessage {
    final Map<String, Object> parts = new LinkedHashMap<>();

    @Override
    public String toString() {
        return getClass().getSimpleName() + parts;
    }
}
