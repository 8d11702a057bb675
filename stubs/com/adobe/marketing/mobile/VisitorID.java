// Stand-in for VisitorID of the Adobe Experience Platform Mobile SDK
// (com.adobe.marketing.mobile:core), which no registry serves: the authentication state sent with a
// synced identifier.
package com.adobe.marketing.mobile;

public final class VisitorID {

    private VisitorID() {
    }

    public enum AuthenticationState {
        UNKNOWN,
        AUTHENTICATED,
        LOGGED_OUT
    }
}
