/*
 * Forwards a task's success value to target, reading obj in the way its kind says. Kinds 0 to 7
 * treat target as a ChannelReply. Kinds 0, 1 and 3 answer null, kinds 2 and 7 pass a String
 * through, kind 4 unwraps a ScoreEntry, kind 5 turns an Exception into a LeaderboardNotFound
 * error, and kind 6 answers with a TextResult's text. Any other kind treats target as an
 * ActivityHost and sets its volume control stream. All paths return NoResult.INSTANCE.
 */
package gameservice;

import android.app.Activity;

import channel.ChannelReply;
import common.NoResult;
import data.TextResult;
import data.WrappedData;
import errors.ErrorCode;
import functional.UnaryFunction;
import games.ScoreEntry;
import helpers.ErrorFormat;
import kotlin.jvm.internal.Intrinsics;
import host.ActivityHost;

public final class ResponseHandler implements UnaryFunction {
        /**
         * Must be a ChannelReply for kinds 0 to 7 and an ActivityHost otherwise. A mismatch throws
         * a ClassCastException at the cast.
         */
        public final Object target;
        public final int kind;

        public ResponseHandler(int kind, Object target) {
            this.kind = kind;
            this.target = target;
        }

        @Override // UnaryFunction
        public final Object invoke(Object obj) {
            NoResult noResult = NoResult.INSTANCE;
            switch (this.kind) {
                case 0:
                    ((ChannelReply) target).success(null);
                    return noResult;
                case 1:
                    ((ChannelReply) target).success(null);
                    return noResult;
                case 2:
                    ((ChannelReply) target).success((String) obj);
                    return noResult;
                case 3:
                    ((ChannelReply) target).success(null);
                    return noResult;
                case 4:
                    ChannelReply reply = (ChannelReply) target;
                    // obj must be a WrappedData. Only its value may be null, and a null value is
                    // read as no score.
                    ScoreEntry score = (ScoreEntry) ((WrappedData) obj).value;
                    if (score != null) {
                        reply.success(score.getValue());
                    } else {
                        ErrorCode code = ErrorCode.FailedToGetScore;
                        // With no exception to take a message from, the code and the message both
                        // come from ErrorFormat for the same FailedToGetScore code.
                        reply.error(null, ErrorFormat.codeOf(code), ErrorFormat.messageOf(code));
                    }
                    return noResult;
                case 5:
                    Exception exc = (Exception) obj;
                    // A null exception throws here, before the reply is touched, so no answer is
                    // sent on that path.
                    Intrinsics.checkNotNullParameter(exc, "it");
                    ChannelReply failedReply = (ChannelReply) target;
                    failedReply.error(null, ErrorFormat.codeOf(ErrorCode.LeaderboardNotFound), exc.getMessage());
                    return noResult;
                case 6:
                    ((ChannelReply) target).success(((TextResult) obj).getText());
                    return noResult;
                case 7:
                    ((ChannelReply) target).success((String) obj);
                    return noResult;
                default:
                    ActivityHost host = (ActivityHost) target;
                    // Unboxing throws a NullPointerException on a null obj. The stream is applied
                    // only while the host holds an activity; otherwise it is dropped.
                    int volumeStream = ((Integer) obj).intValue();
                    Activity activity = host.activity;
                    if (activity != null) {
                        activity.setVolumeControlStream(volumeStream);
                    }
                    return noResult;
            }
        }
    }
