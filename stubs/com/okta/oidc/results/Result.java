// Stand-in for Result of the Okta OIDC SDK (com.okta.android:oidc-androidx), which no registry
// serves: the outcome of a sign-in that succeeded; the tokens sit in the session client.
package com.okta.oidc.results;

public final class Result {

    public static Result success() {
        return new Result();
    }

    private Result() {
    }
}
