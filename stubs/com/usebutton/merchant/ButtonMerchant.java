// Stand-in for ButtonMerchant of the Button Merchant SDK (com.usebutton.merchant:button-merchant),
// which no registry serves. Nothing is sent: configure keeps the application id, an incoming link's
// attribution token ("btn_ref" query parameter) is kept in the app's preferences and handed back by
// getAttributionToken, and there is no post-install link to hand over.
package com.usebutton.merchant;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class ButtonMerchant {

    private static final String PREFERENCES = "button_merchant";
    private static final String ATTRIBUTION_TOKEN = "attribution_token";
    private static final String TOKEN_PARAMETER = "btn_ref";

    private static String applicationId;

    private ButtonMerchant() {
    }

    public interface PostInstallIntentListener {
        void onResult(Intent intent, Throwable error);
    }

    public static void configure(Context context, String appId) {
        applicationId = appId;
    }

    public static void trackIncomingIntent(Context context, Intent intent) {
        Uri data = intent == null ? null : intent.getData();
        String token = data == null || data.isOpaque() ? null : data.getQueryParameter(TOKEN_PARAMETER);
        if (token != null && !token.isEmpty()) {
            context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
                    .putString(ATTRIBUTION_TOKEN, token)
                    .apply();
        }
    }

    public static String getAttributionToken(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(ATTRIBUTION_TOKEN, null);
    }

    public static void handlePostInstallIntent(Context context, PostInstallIntentListener listener) {
        listener.onResult(null, null);
    }
}
