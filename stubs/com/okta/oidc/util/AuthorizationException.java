// Stand-in for AuthorizationException of the Okta OIDC SDK (com.okta.android:oidc-androidx), which
// no registry serves: why a sign-in was refused.
package com.okta.oidc.util;

public final class AuthorizationException extends Exception {

    public AuthorizationException(String message) {
        super(message);
    }
}
