// Stand-in for RequestCallback of the Okta OIDC SDK (com.okta.android:oidc-androidx), which no
// registry serves: answers a sign-in request.
package com.okta.oidc;

public interface RequestCallback<T, U extends Exception> {

    void onSuccess(T result);

    void onError(String error, U exception);
}
