// Stand-in for AuthClient of the Okta OIDC SDK (com.okta.android:oidc-androidx), which no registry
// serves. It is a plain sign-in service: signIn trades a non-empty session token for an access and
// a refresh token at the token endpoint under the discovery URI (on the server that the system
// property network.localServer names, when set) and keeps them in the session client; an empty
// session token or a configuration without a client id is refused.
package com.okta.oidc.clients;

import com.okta.oidc.OIDCConfig;
import com.okta.oidc.RequestCallback;
import com.okta.oidc.Tokens;
import com.okta.oidc.clients.sessions.SessionClient;
import com.okta.oidc.results.Result;
import com.okta.oidc.storage.SharedPreferenceStorage;
import com.okta.oidc.util.AuthorizationException;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public final class AuthClient {

    private final OIDCConfig config;
    private final SessionClient sessionClient;

    public AuthClient(OIDCConfig config, SharedPreferenceStorage storage) {
        this.config = config;
        this.sessionClient = new SessionClient(storage);
    }

    public SessionClient getSessionClient() {
        return sessionClient;
    }

    /** The payload carries extra sign-in parameters; this stand-in takes none. */
    public void signIn(String sessionToken, Object payload,
            RequestCallback<Result, AuthorizationException> callback) {
        if (config == null || config.getClientId() == null || config.getClientId().isEmpty()) {
            String error = "No client id configured";
            callback.onError(error, new AuthorizationException(error));
            return;
        }
        if (sessionToken == null || sessionToken.isEmpty()) {
            String error = "No session token";
            callback.onError(error, new AuthorizationException(error));
            return;
        }
        try {
            URL url = new URL(config.getDiscoveryUri() + "/v1/token");
            String local = System.getProperty("network.localServer");
            if (local != null && !local.isEmpty()) url = new URL(local + url.getFile());
            HttpURLConnection http = (HttpURLConnection) url.openConnection();
            http.setRequestMethod("POST");
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = http.getOutputStream()) {
                out.write(("client_id=" + URLEncoder.encode(config.getClientId(), "UTF-8")
                    + "&sessionToken=" + URLEncoder.encode(sessionToken, "UTF-8")).getBytes(StandardCharsets.UTF_8));
            }
            if (http.getResponseCode() != 200) {
                String error = "Token request refused: " + http.getResponseCode();
                callback.onError(error, new AuthorizationException(error));
                return;
            }
            JsonObject tokens = JsonParser.parseReader(new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
            sessionClient.setTokens(new Tokens(tokens.get("access_token").getAsString(), tokens.get("refresh_token").getAsString()));
        } catch (Exception e) {
            callback.onError(e.getMessage(), new AuthorizationException(String.valueOf(e.getMessage())));
            return;
        }
        callback.onSuccess(Result.success());
    }
}
