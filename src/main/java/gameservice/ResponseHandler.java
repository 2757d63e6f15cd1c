package gameservice;

import android.app.Activity;

import channel.ChannelReply;
import common.NoResult;
import data.TextResult;
import data.WrappedData;
import errors.ErrorCode;
import functional.UnaryFunction;
import games.GameResult;
import games.ScoreEntry;
import helpers.ErrorFormat;
import kotlin.jvm.internal.Intrinsics;
import host.ActivityHost;
import reply.Reply;

/**
 * Picks the reply action by kind; target is a Reply, except in the default branch, where it is an
 * ActivityHost.
 */
public final class ResponseHandler implements UnaryFunction {
        public final Object target;
        public final int kind;

        public ResponseHandler(int i, Object obj) {
            this.kind = i;
            this.target = obj;
        }

        @Override // UnaryFunction
        public final Object invoke(Object obj) {
            NoResult noResult = NoResult.INSTANCE;
            int i = this.kind;
            Object target = this.target;
            switch (i) {
                // Kinds 0, 1 and 3 report success with null and ignore the payload.
                case 0:
                    ((ChannelReply) ((Reply) target)).success(null);
                    return noResult;
                case 1:
                    ((ChannelReply) ((Reply) target)).success(null);
                    return noResult;
                case 2:
                    ((ChannelReply) ((Reply) target)).success((String) obj);
                    return noResult;
                case 3:
                    GameResult gameResult = (GameResult) obj;
                    ((ChannelReply) ((Reply) target)).success(null);
                    return noResult;
                case 4:
                    Reply reply = (Reply) target;
                    ScoreEntry score = (ScoreEntry) ((WrappedData) obj).value;
                    // A null score inside the wrapper becomes a FailedToGetScore error instead of
                    // a success.
                    if (score != null) {
                        ((ChannelReply) reply).success(score.getValue());
                    } else {
                        ErrorCode code = ErrorCode.FailedToGetScore;
                        ((ChannelReply) reply).error(null, ErrorFormat.codeOf(code), ErrorFormat.messageOf(code));
                    }
                    return noResult;
                case 5:
                    Exception exc = (Exception) obj;
                    Intrinsics.checkNotNullParameter(exc, "it");
                    Reply failedReply = (Reply) target;
                    // The failure is sent under the LeaderboardNotFound code whatever the
                    // exception was, using its raw message.
                    ErrorCode notFound = ErrorCode.LeaderboardNotFound;
                    ((ChannelReply) failedReply).error(null, ErrorFormat.codeOf(notFound), exc.getMessage());
                    return noResult;
                case 6:
                    ((ChannelReply) ((Reply) target)).success(((TextResult) obj).getText());
                    return noResult;
                case 7:
                    ((ChannelReply) ((Reply) target)).success((String) obj);
                    return noResult;
                default:
                    // Unknown kinds land here. The Integer payload becomes the activity's volume
                    // control stream. Nothing happens when no activity is attached, and no reply
                    // is sent.
                    ActivityHost host = (ActivityHost) target;
                    int volumeStream = ((Integer) obj).intValue();
                    Activity activity = host.activity;
                    if (activity != null) {
                        activity.setVolumeControlStream(volumeStream);
                    }
                    return noResult;
            }
        }
    }
