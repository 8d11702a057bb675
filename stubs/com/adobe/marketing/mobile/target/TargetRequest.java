// Stand-in for TargetRequest of the Adobe Experience Platform Mobile SDK
// (com.adobe.marketing.mobile:target), which no registry serves: an mbox to retrieve, with its
// parameters, the content to give when Target has none, and the callback that gets the content.
package com.adobe.marketing.mobile.target;

import com.adobe.marketing.mobile.AdobeCallback;

public final class TargetRequest {

    private final String mboxName;
    private final TargetParameters targetParameters;
    private final String defaultContent;
    private final AdobeCallback<String> contentCallback;

    public TargetRequest(String mboxName, TargetParameters targetParameters, String defaultContent,
            AdobeCallback<String> contentCallback) {
        this.mboxName = mboxName;
        this.targetParameters = targetParameters;
        this.defaultContent = defaultContent;
        this.contentCallback = contentCallback;
    }

    public String getMboxName() {
        return mboxName;
    }

    /** Answers the request with its default content. */
    public void deliverDefaultContent() {
        deliverContent(defaultContent);
    }

    /** Answers the request with the content Target gave its location. */
    public void deliverContent(String content) {
        if (contentCallback != null) {
            contentCallback.call(content);
        }
    }
}
