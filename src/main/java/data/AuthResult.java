/*
 * Immutable sign-in flag; toString prints it as, for example, AuthResult(authenticated=true).
 */
package data;

/**
 * Whether the player is signed in to Play Games.
 */
public final class AuthResult {
    public final boolean authenticated;

    public AuthResult(boolean authenticated) {
        this.authenticated = authenticated;
    }

    @Override
    public String toString() {
        return "AuthResult(authenticated=" + authenticated + ")";
    }
}
