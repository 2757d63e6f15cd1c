/*
 * Immutable: both fields are set once at construction, and extra is untyped.
 */
package games;

/**
 * A sign-in request: its code, and extra, present only when the user may be shown a resolution.
 */
public final class AuthRequest {
    public final int code;
    public final Object extra;

    public AuthRequest(int code, Object extra) {
        this.code = code;
        this.extra = extra;
    }
}
