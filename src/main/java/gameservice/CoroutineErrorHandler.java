/*
 * Turns an uncaught throwable from an execution context into an error on the ChannelReply the
 * handler was built with. Registering under ExceptionHandler.KEY lets the context find it as its
 * exception handler. The kind picks the error code: 0 is achievement loading, 1 is score, 2 is
 * leaderboard scores, and any other value is profile image. The error's first argument is always
 * null, and its message is the throwable's localized message, which may be null.
 */
package gameservice;

import channel.ChannelReply;
import context.ContextElement;
import context.ExecutionContext;
import errors.ErrorCode;
import handlers.ExceptionHandler;
import helpers.ErrorFormat;
import reply.Reply;

public final class CoroutineErrorHandler extends ContextElement implements ExceptionHandler {
        public final Reply callback;
        public final int kind;

        public CoroutineErrorHandler(Reply reply, int kind) {
            super(ExceptionHandler.KEY);
            this.kind = kind;
            this.callback = reply;
        }

        @Override // ExceptionHandler
        public final void handleException(ExecutionContext executionContext, Throwable th) {
            switch (this.kind) {
                case 0: {
                    // The callback is typed as Reply but cast to ChannelReply in every branch, so
                    // a Reply of another type fails here.
                    ChannelReply reply = (ChannelReply) this.callback;
                    reply.error(null, ErrorFormat.codeOf(ErrorCode.FailedToLoadAchievements), th.getLocalizedMessage());
                    return;
                }
                case 1: {
                    ChannelReply reply = (ChannelReply) this.callback;
                    reply.error(null, ErrorFormat.codeOf(ErrorCode.FailedToGetScore), th.getLocalizedMessage());
                    return;
                }
                case 2: {
                    ChannelReply reply = (ChannelReply) this.callback;
                    reply.error(null, ErrorFormat.codeOf(ErrorCode.FailedToLoadLeaderboardScores), th.getLocalizedMessage());
                    return;
                }
                // Every kind other than 0, 1 and 2 lands here, so an unexpected kind is reported
                // as a profile image failure.
                default: {
                    ChannelReply reply = (ChannelReply) this.callback;
                    reply.error(null, ErrorFormat.codeOf(ErrorCode.FailedToGetPlayerProfileImage), th.getLocalizedMessage());
                    return;
                }
            }
        }
    }
