// Stand-in for OIDCConfig of the Okta OIDC SDK (com.okta.android:oidc-androidx), which no registry
// serves: the client id, redirect URIs, scopes and discovery URI of a sign-in.
package com.okta.oidc;

/**
 * Keeps each sign-in setting as the builder got it, and create checks nothing; only the client id
 * and discovery URI can be read back, and AuthClient's signIn uses both.
 */
public final class OIDCConfig {

    private final String clientId;
    private final String redirectUri;
    private final String endSessionRedirectUri;
    private final String[] scopes;
    private final String discoveryUri;

    private OIDCConfig(Builder builder) {
        this.clientId = builder.clientId;
        this.redirectUri = builder.redirectUri;
        this.endSessionRedirectUri = builder.endSessionRedirectUri;
        this.scopes = builder.scopes;
        this.discoveryUri = builder.discoveryUri;
    }

    public String getClientId() {
        return clientId;
    }

    public String getDiscoveryUri() {
        return discoveryUri;
    }

    public static final class Builder {
        private String clientId;
        private String redirectUri;
        private String endSessionRedirectUri;
        private String[] scopes;
        private String discoveryUri;

        public Builder clientId(String clientId) {
            this.clientId = clientId;
            return this;
        }

        public Builder redirectUri(String redirectUri) {
            this.redirectUri = redirectUri;
            return this;
        }

        public Builder endSessionRedirectUri(String endSessionRedirectUri) {
            this.endSessionRedirectUri = endSessionRedirectUri;
            return this;
        }

        public Builder scopes(String... scopes) {
            this.scopes = scopes;
            return this;
        }

        public Builder discoveryUri(String discoveryUri) {
            this.discoveryUri = discoveryUri;
            return this;
        }

        public OIDCConfig create() {
            return new OIDCConfig(this);
        }
    }
}
