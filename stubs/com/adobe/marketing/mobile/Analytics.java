// Stand-in for Analytics of the Adobe Experience Platform Mobile SDK
// (com.adobe.marketing.mobile:analytics), which no registry serves: the analytics extension;
// nothing is sent.
package com.adobe.marketing.mobile;

public final class Analytics {

    public static final Class<?> EXTENSION = Analytics.class;

    private static final String VERSION = "0.0.0";

    private Analytics() {
    }

    /** The stand-in is no released version of the extension. */
    public static String extensionVersion() {
        return VERSION;
    }
}
