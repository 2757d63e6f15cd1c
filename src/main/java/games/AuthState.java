/*
 * Only two states; GamesApiManager starts in UNAUTHENTICATED and returns there when a sign-in ends
 * without success.
 */
package games;

/**
 * Whether the games API is signed in.
 */
public enum AuthState {
    UNAUTHENTICATED,
    AUTHENTICATED
}
