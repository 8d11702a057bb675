// Stand-in for AdobeCallbackWithError of the Adobe Experience Platform Mobile SDK
// (com.adobe.marketing.mobile:core), which no registry serves: answers a request with its result or
// why it failed.
package com.adobe.marketing.mobile;

public interface AdobeCallbackWithError<T> extends AdobeCallback<T> {

    void fail(AdobeError error);
}
