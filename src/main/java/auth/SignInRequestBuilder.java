/*
 * Collects the sign-in values in public fields and turns them into a map keyed by field name.
 */
package auth;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import gamesclient.ClientOptions;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the sign-in request a games session is made with.
 */
public final class SignInRequestBuilder {
    public int version;
    public GoogleSignInAccount account;
    public String gameRunToken;
    public ClientOptions options;

    /**
     * Each call makes a new map from the fields' current values; unset fields become null entries,
     * and version is stored boxed as an Integer.
     */
    public Map<String, Object> build() {
        Map<String, Object> request = new HashMap<>();
        request.put("version", version);
        request.put("account", account);
        request.put("gameRunToken", gameRunToken);
        request.put("options", options);
        return request;
    }
}
