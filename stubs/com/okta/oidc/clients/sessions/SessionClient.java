// Stand-in for SessionClient of the Okta OIDC SDK (com.okta.android:oidc-androidx), which no
// registry serves: the session of a sign-in client, holding the tokens of its last sign-in.
package com.okta.oidc.clients.sessions;

import com.okta.oidc.Tokens;
import com.okta.oidc.storage.SharedPreferenceStorage;

public final class SessionClient {

    private final SharedPreferenceStorage storage;
    private Tokens tokens;

    public SessionClient(SharedPreferenceStorage storage) {
        this.storage = storage;
        this.tokens = storage == null ? null : storage.get();
    }

    public Tokens getTokens() {
        return tokens;
    }

    public void setTokens(Tokens tokens) {
        this.tokens = tokens;
        if (storage != null) {
            storage.save(tokens);
        }
    }
}
