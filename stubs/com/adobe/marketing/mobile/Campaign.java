// Stand-in for Campaign of the Adobe Experience Platform Mobile SDK
// (com.adobe.marketing.mobile:campaign), which no registry serves: the extension the app registers
// with MobileCore; nothing runs behind it.
package com.adobe.marketing.mobile;

public final class Campaign {

    public static final Class<?> EXTENSION = Campaign.class;

    private Campaign() {
    }
}
