/*
 * Each constant's name is used unchanged as the channel's error code, and ErrorFormat splits it
 * into words for the message, so renaming a constant changes both.
 */
package errors;

/**
 * The error codes the Play Games calls report on the channel.
 */
public enum ErrorCode {
    FailedToIncrementAchievements,
    FailedToLoadAchievements,
    FailedToSendAchievement,
    FailedToShowAchievements,
    FailedToGetAuthCode,
    FailedToGetPlayerId,
    FailedToSendScore,
    FailedToGetScore,
    FailedToGetPlayerName,
    FailedToGetPlayerProfileImage,
    FailedToLoadLeaderboardScores,
    LeaderboardNotFound
}
