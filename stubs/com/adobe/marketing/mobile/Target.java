// Stand-in for Target of the Adobe Experience Platform Mobile SDK
// (com.adobe.marketing.mobile:target), which no registry serves. With no Target server behind it, a
// prefetch completes with nothing fetched (no error), each location gets its request's default
// content, no tnt or session id is known, and the other calls do nothing.
package com.adobe.marketing.mobile;

import com.adobe.marketing.mobile.target.TargetParameters;
import com.adobe.marketing.mobile.target.TargetPrefetch;
import com.adobe.marketing.mobile.target.TargetRequest;

import java.util.List;

public final class Target {

    public static final Class<?> EXTENSION = Target.class;

    private Target() {
    }

    public static void prefetchContent(List<TargetPrefetch> mboxPrefetchList, TargetParameters parameters,
            AdobeCallback<String> callback) {
        if (callback != null) {
            callback.call(null);
        }
    }

    public static void retrieveLocationContent(List<TargetRequest> mboxRequestList, TargetParameters parameters) {
        for (TargetRequest request : mboxRequestList) {
            request.deliverDefaultContent();
        }
    }

    public static void displayedLocations(List<String> mboxNames, TargetParameters parameters) {
    }

    public static void clearPrefetchCache() {
    }

    public static void resetExperience() {
    }

    public static void getTntId(AdobeCallback<String> callback) {
        callback.call(null);
    }

    public static void getSessionId(AdobeCallback<String> callback) {
        callback.call(null);
    }
}
