// Stand-in for UserProfile of the Adobe Experience Platform Mobile SDK
// (com.adobe.marketing.mobile:userprofile), which no registry serves: the extension the app
// registers with MobileCore; nothing runs behind it.
package com.adobe.marketing.mobile;

public final class UserProfile {

    public static final Class<?> EXTENSION = UserProfile.class;

    private UserProfile() {
    }
}
