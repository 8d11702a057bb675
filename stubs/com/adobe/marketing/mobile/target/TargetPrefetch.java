// Stand-in for TargetPrefetch of the Adobe Experience Platform Mobile SDK
// (com.adobe.marketing.mobile:target), which no registry serves: an mbox to prefetch, with its
// parameters.
package com.adobe.marketing.mobile.target;

public final class TargetPrefetch {

    private final String mboxName;
    private final TargetParameters targetParameters;

    public TargetPrefetch(String mboxName, TargetParameters targetParameters) {
        this.mboxName = mboxName;
        this.targetParameters = targetParameters;
    }

    public String getMboxName() {
        return mboxName;
    }
}
