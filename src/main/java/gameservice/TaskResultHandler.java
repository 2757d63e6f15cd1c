/*
 * Reports how a game service task ended on the ChannelReply it was built with, using kind to
 * decide what to send. On failure, kind picks the error code and message. Kinds 0 to 3 cover
 * achievement increment, load, send and show; 4 covers the auth code; 6 covers score submission; 7
 * and 8 cover score lookup; 9 covers the player name; 10 covers the profile image; and 5 or any
 * unlisted value covers the player id. On completion, kind 5 answers with whether the task
 * succeeded and the player is authenticated, and every other kind answers null.
 */
package gameservice;

import channel.ChannelReply;
import data.AuthResult;
import errors.ErrorCode;
import helpers.ErrorFormat;
import kotlin.jvm.internal.Intrinsics;
import reply.Reply;
import tasks.CompleteListener;
import tasks.FailureListener;
import tasks.PendingTask;

public final class TaskResultHandler implements FailureListener, CompleteListener {
        /**
         * Cast to ChannelReply in every branch, so a Reply of another type fails on the first
         * callback.
         */
        public final Reply callback;
        public final int kind;

        public TaskResultHandler(Reply reply, int kind) {
            this.kind = kind;
            this.callback = reply;
        }

        @Override // FailureListener
        public final void onFailure(Exception exc) {
            switch (this.kind) {
                case 0: {
                    ChannelReply reply = (ChannelReply) this.callback;
                    // getLocalizedMessage may return null, and that null is passed through. Only
                    // kind 4 replaces a missing message.
                    reply.error(null, ErrorFormat.codeOf(ErrorCode.FailedToIncrementAchievements), exc.getLocalizedMessage());
                    return;
                }
                case 1: {
                    ChannelReply reply = (ChannelReply) this.callback;
                    reply.error(null, ErrorFormat.codeOf(ErrorCode.FailedToLoadAchievements), exc.getLocalizedMessage());
                    return;
                }
                case 2: {
                    ChannelReply reply = (ChannelReply) this.callback;
                    reply.error(null, ErrorFormat.codeOf(ErrorCode.FailedToSendAchievement), exc.getLocalizedMessage());
                    return;
                }
                case 3: {
                    ChannelReply reply = (ChannelReply) this.callback;
                    reply.error(null, ErrorFormat.codeOf(ErrorCode.FailedToShowAchievements), exc.getLocalizedMessage());
                    return;
                }
                case 4: {
                    ChannelReply reply = (ChannelReply) this.callback;
                    ErrorCode code = ErrorCode.FailedToGetAuthCode;
                    String message = exc.getMessage();
                    // Uses getMessage and maps null to "", so this error always carries a non-null
                    // message.
                    reply.error(null, ErrorFormat.codeOf(code), message == null ? "" : message);
                    return;
                }
                case 5:
                // Java matches case labels wherever they sit, so kinds 6 to 10 still reach their
                // own branches. Only kind 5 and unlisted kinds fall here and report
                // FailedToGetPlayerId.
                default: {
                    ChannelReply reply = (ChannelReply) this.callback;
                    reply.error(null, ErrorFormat.codeOf(ErrorCode.FailedToGetPlayerId), exc.getLocalizedMessage());
                    return;
                }
                case 6: {
                    ChannelReply reply = (ChannelReply) this.callback;
                    reply.error(null, ErrorFormat.codeOf(ErrorCode.FailedToSendScore), exc.getLocalizedMessage());
                    return;
                }
                case 7: {
                    ChannelReply reply = (ChannelReply) this.callback;
                    reply.error(null, ErrorFormat.codeOf(ErrorCode.FailedToGetScore), exc.getLocalizedMessage());
                    return;
                }
                // Kinds 7 and 8 report the same FailedToGetScore code.
                case 8: {
                    ChannelReply reply = (ChannelReply) this.callback;
                    reply.error(null, ErrorFormat.codeOf(ErrorCode.FailedToGetScore), exc.getLocalizedMessage());
                    return;
                }
                case 9: {
                    ChannelReply reply = (ChannelReply) this.callback;
                    reply.error(null, ErrorFormat.codeOf(ErrorCode.FailedToGetPlayerName), exc.getLocalizedMessage());
                    return;
                }
                case 10: {
                    ChannelReply reply = (ChannelReply) this.callback;
                    reply.error(null, ErrorFormat.codeOf(ErrorCode.FailedToGetPlayerProfileImage), exc.getLocalizedMessage());
                    return;
                }
            }
        }

        @Override // CompleteListener
        public final void onComplete(PendingTask task) {
            switch (this.kind) {
                case 5:
                    // Throws on a null task before any reply is sent.
                    Intrinsics.checkNotNullParameter(task, "isAuthenticatedTask");
                    ((ChannelReply) this.callback).success(task.isSuccessful() && ((AuthResult) task.getResult()).authenticated);
                    return;
                default:
                    ((ChannelReply) this.callback).success(null);
                    return;
            }
        }
    }
