// Stand-in for AdobeCallback of the Adobe Experience Platform Mobile SDK
// (com.adobe.marketing.mobile:core), which no registry serves: answers a request with its result.
package com.adobe.marketing.mobile;

public interface AdobeCallback<T> {

    void call(T value);
}
