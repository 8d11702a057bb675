/*
 * Adds a privacy-policy widget to the main screen's widget map. The widget is built from the
 * parent widget's link and label.
 */
package com.obrelia.sdk

import com.obrelia.sdk.model.WidgetConfiguration
import com.obrelia.sdk.ui.configurationManager

internal fun injectPrivacyPolicyWidget(parentWidgetConfiguration: WidgetConfiguration) {
    val extraConfig = mutableMapOf<String,Any>()
    // Throws if the parent has no String link under this key. The put is skipped when the main
    // configuration or its widgets map is null.
    extraConfig[PRIVACY_POLICY_LINK] = (parentWidgetConfiguration.extraConfig?.get(PRIVACY_POLICY_LINK) as? String)!!
    configurationManager.mainScreenConfiguration?.widgets?.put(
        PRIVACY_POLICY_WIDGET_NAME, WidgetConfiguration(
            PRIVACY_POLICY_WIDGET_NAME,parentWidgetConfiguration.otherResourcesMap?.get("privacyPolicy.label"), extraConfig = extraConfig
        )
    )
}
