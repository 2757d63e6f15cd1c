/*
 * Runs one of three actions picked by the integer kind given at construction. Kinds 0 and 1 take
 * an Intent, launch it with request code 0 from the held activity if there is one, and then answer
 * the ChannelReply with no value, even when no activity was held. Kind 2 comes from the tracker
 * constructor. It takes an AuthResult, logs it, and, if an activity is held, completes and clears
 * the reply waiting on the RequestTracker. Every path returns NoResult.INSTANCE.
 */
package gameservice;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import channel.ChannelReply;
import common.NoResult;
import data.AuthResult;
import functional.UnaryFunction;
import kotlin.jvm.internal.Intrinsics;
import app.holder.DataHolder;
import tracker.RequestTracker;

public final class ActivityResultHandler implements UnaryFunction {
        public final Activity activity;
        /**
         * Holds a ChannelReply for kinds 0 and 1, or a RequestTracker for kind 2. The cast in
         * invoke relies on the kind matching the constructor used, so passing kind 2 to the first
         * constructor makes invoke throw a ClassCastException.
         */
        public final Object callback;
        public final int kind;

        public ActivityResultHandler(Activity activity, ChannelReply channelReply, int kind) {
            this.kind = kind;
            this.activity = activity;
            this.callback = channelReply;
        }

        public ActivityResultHandler(RequestTracker requestTracker, Activity activity) {
            this.kind = 2;
            this.callback = requestTracker;
            this.activity = activity;
        }

        @Override // UnaryFunction
        public final Object invoke(Object obj) {
            NoResult noResult = NoResult.INSTANCE;
            switch (this.kind) {
                case 0:
                    Intent intent = (Intent) obj;
                    if (activity != null) {
                        activity.startActivityForResult(intent, 0);
                    }
                    ((ChannelReply) callback).success(null);
                    return noResult;
                case 1:
                    Intent resultIntent = (Intent) obj;
                    // This null check is the only difference between kind 1 and kind 0. It throws
                    // before anything is launched or answered.
                    Intrinsics.checkNotNullParameter(resultIntent, "intent");
                    if (activity != null) {
                        activity.startActivityForResult(resultIntent, 0);
                    }
                    ((ChannelReply) callback).success(null);
                    return noResult;
                default:
                    RequestTracker requestTracker = (RequestTracker) callback;
                    AuthResult authResult = (AuthResult) obj;
                    if (authResult != null) {
                        Log.i("PlayService", "isAuthenticated: " + authResult.authenticated + " toString: " + authResult);
                    }
                    if (activity != null) {
                        // The pending DataHolder carries the log tag in first and the reply to
                        // complete in second. Either may be null, so each is checked before use.
                        DataHolder pendingCall = (DataHolder) requestTracker.pending;
                        Log.i(pendingCall != null ? (String) pendingCall.first : null, "success");
                        if (pendingCall != null) {
                            ChannelReply pendingReply = (ChannelReply) pendingCall.second;
                            if (pendingReply != null) {
                                pendingReply.success(null);
                            }
                        }
                        // Clearing pending keeps a later call from answering the same reply again.
                        // It happens only when an activity is held; otherwise the pending call
                        // stays in place.
                        requestTracker.pending = null;
                    }
                    return noResult;
            }
        }
    }
