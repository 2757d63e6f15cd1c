/*
 * Either forwards one responder's answer to its builder or logs billing events.
 */
package logging;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.internal.play_billing.h3_2;

import keyboard.PerEventCallbackBuilder;

/**
 * Two roles. With a PerEventCallbackBuilder: one responder's answer to one key event. With a
 * Context: the billing logger's sink, whose send writes to the Android log as the stand-in for
 * the billing log service.
 */
public final class EventSink {
    private final PerEventCallbackBuilder builder;

    public EventSink(PerEventCallbackBuilder builder) {
        this.builder = builder;
    }

    public EventSink(Context context) {
        // The context is not kept, and no builder is set.
        this.builder = null;
    }

    public void onKeyEventHandled(boolean handled) {
        // Passes the answer on to the builder, which counts it.
        builder.answer(handled);
    }

    public void send(h3_2 event) {
        // Logs the event's string form at info level under the tag BillingLogger; a null event is
        // logged as null.
        Log.i("BillingLogger", String.valueOf(event));
    }
}
