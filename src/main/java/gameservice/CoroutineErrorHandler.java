package gameservice;

import channel.ChannelReply;
import context.ContextElement;
import context.ExecutionContext;
import errors.ErrorCode;
import handlers.ExceptionHandler;
import helpers.ErrorFormat;
import reply.Reply;

/**
 * Turns a failure into a channel error whose code is chosen by kind. The message from
 * getLocalizedMessage may be null.
 */
public final class CoroutineErrorHandler extends ContextElement implements ExceptionHandler {
        public final Reply callback;
        public final int kind;

        public CoroutineErrorHandler(Reply reply, int i) {
            super(ExceptionHandler.KEY);
            this.kind = i;
            this.callback = reply;
        }

        @Override // ExceptionHandler
        public final void handleException(ExecutionContext executionContext, Throwable th) {
            switch (this.kind) {
                case 0: {
                    ChannelReply reply = (ChannelReply) this.callback;
                    ErrorCode code = ErrorCode.FailedToLoadAchievements;
                    reply.error(null, ErrorFormat.codeOf(code), th.getLocalizedMessage());
                    return;
                }
                case 1: {
                    ChannelReply reply = (ChannelReply) this.callback;
                    ErrorCode code = ErrorCode.FailedToGetScore;
                    reply.error(null, ErrorFormat.codeOf(code), th.getLocalizedMessage());
                    return;
                }
                case 2: {
                    ChannelReply reply = (ChannelReply) this.callback;
                    ErrorCode code = ErrorCode.FailedToLoadLeaderboardScores;
                    reply.error(null, ErrorFormat.codeOf(code), th.getLocalizedMessage());
                    return;
                }
                // Any kind other than 0, 1 or 2 reports FailedToGetPlayerProfileImage.
                default: {
                    ChannelReply reply = (ChannelReply) this.callback;
                    ErrorCode code = ErrorCode.FailedToGetPlayerProfileImage;
                    reply.error(null, ErrorFormat.codeOf(code), th.getLocalizedMessage());
                    return;
                }
            }
        }
    }
