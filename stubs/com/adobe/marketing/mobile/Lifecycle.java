// Stand-in for Lifecycle of the Adobe Experience Platform Mobile SDK
// (com.adobe.marketing.mobile:core), which no registry serves: the extension the app registers with
// MobileCore; nothing runs behind it.
package com.adobe.marketing.mobile;

public final class Lifecycle {

    public static final Class<?> EXTENSION = Lifecycle.class;

    private Lifecycle() {
    }
}
