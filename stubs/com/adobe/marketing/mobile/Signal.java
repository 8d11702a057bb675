// Stand-in for Signal of the Adobe Experience Platform Mobile SDK
// (com.adobe.marketing.mobile:core), which no registry serves: the extension the app registers with
// MobileCore; nothing runs behind it.
package com.adobe.marketing.mobile;

public final class Signal {

    public static final Class<?> EXTENSION = Signal.class;

    private Signal() {
    }
}
