/*
 * Adds a full-size WebView that loads the privacy policy link kept in the widget configuration's
 * extra map. The base class applies the rest of the configuration first.
 */
package com.obrelia.cpsdk.widget

import android.webkit.WebView
import android.widget.LinearLayout

import com.obrelia.sdk.PRIVACY_POLICY_LINK
import com.obrelia.sdk.model.WidgetConfiguration
import com.obrelia.sdk.ui.SDKActivity

/**
 * Shows the privacy policy page whose link injectPrivacyPolicyWidget put in the widget's extra
 * configuration.
 */
class CPPrivacyPolicyWidgetView(val activity: SDKActivity) : BaseCPWidgetView(activity) {

    /**
     * When extraConfig is null, or its link entry is missing or not a String, the let block is
     * skipped and the widget stays empty.
     */
    override fun initializeFromConfiguration(widgetConfiguration: WidgetConfiguration) {
        super.initializeFromConfiguration(widgetConfiguration)

        (widgetConfiguration.extraConfig?.get(PRIVACY_POLICY_LINK) as? String)?.let { link ->
            val webView = WebView(activity)
            // The WebView fills the widget in both directions, and the page is only requested
            // after the view is attached.
            addView(webView, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            webView.loadUrl(link)
        }
    }
}
