// Stand-in for AuthClient of the Okta OIDC SDK (com.okta.android:oidc-androidx), which no registry
// serves. It is a plain sign-in service: signIn trades a non-empty session token for an access and
// a refresh token at once, with no server, and keeps them in the session client; an empty session
// token or a configuration without a client id is refused.
package com.okta.oidc.clients;

import com.okta.oidc.OIDCConfig;
import com.okta.oidc.RequestCallback;
import com.okta.oidc.Tokens;
import com.okta.oidc.clients.sessions.SessionClient;
import com.okta.oidc.results.Result;
import com.okta.oidc.storage.SharedPreferenceStorage;
import com.okta.oidc.util.AuthorizationException;

import java.util.UUID;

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
        sessionClient.setTokens(new Tokens(UUID.randomUUID().toString(), UUID.randomUUID().toString()));
        callback.onSuccess(Result.success());
    }
}
