// Stand-in for the tokens of a session of the Okta OIDC SDK (com.okta.android:oidc-androidx), which
// no registry serves: the access and refresh tokens a sign-in handed back.
package com.okta.oidc;

public final class Tokens {

    private final String accessToken;
    private final String refreshToken;

    public Tokens(String accessToken, String refreshToken) {
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
