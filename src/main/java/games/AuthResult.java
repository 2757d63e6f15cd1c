/*
 * Immutable result of a sign-in call, with both fields fixed at construction.
 */
package games;

import com.google.android.gms.common.api.Status;

/**
 * Outcome of the sign-in service: its status and, on success, the game-run token.
 */
public final class AuthResult {
    public final Status status;
    public final String gameRunToken;

    public AuthResult(Status status, String gameRunToken) {
        this.status = status;
        this.gameRunToken = gameRunToken;
    }

    @Override
    public String toString() {
        // Prints only the status code and leaves the game-run token out of the string.
        return "AuthResult{status=" + status.statusCode + "}";
    }
}
