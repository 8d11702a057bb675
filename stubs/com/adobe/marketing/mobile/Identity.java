// Stand-in for Identity of the Adobe Experience Platform Mobile SDK
// (com.adobe.marketing.mobile:core), which no registry serves. With no identity service behind it,
// no Experience Cloud id is known (the callback gets null), URLs get no visitor information, and
// the synced identifiers are only kept.
package com.adobe.marketing.mobile;

import java.util.HashMap;
import java.util.Map;

public final class Identity {

    public static final Class<?> EXTENSION = Identity.class;

    private static final Map<String, String> IDENTIFIERS = new HashMap<>();

    private Identity() {
    }

    public static void syncIdentifier(String identifierType, String identifier,
            VisitorID.AuthenticationState authenticationState) {
        synchronized (IDENTIFIERS) {
            IDENTIFIERS.put(identifierType, identifier);
        }
    }

    public static void getExperienceCloudId(AdobeCallback<String> callback) {
        callback.call(null);
    }

    public static void appendVisitorInfoForURL(String baseUrl, AdobeCallback<String> callback) {
        callback.call(baseUrl);
    }
}
