// Stand-in for AdobeError of the Adobe Experience Platform Mobile SDK
// (com.adobe.marketing.mobile:core), which no registry serves: why a request failed. The stand-in
// answers every request, so it never fails.
package com.adobe.marketing.mobile;

public final class AdobeError {

    private final String errorName;

    private AdobeError(String errorName) {
        this.errorName = errorName;
    }

    public String getErrorName() {
        return errorName;
    }
}
