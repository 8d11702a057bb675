package com.gg.uma.feature.personalization.aemsmartbasket.ui

import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.analytics.DataKeys

/**
 * The names that the smart basket banner reports its clicks under.
 */
internal object Constants {
    const val MY_ACCOUNT = "my-account"
    const val SMART_BASKET_WEEKLY_BANNER = "smart-basket-weekly-banner"
}

/**
 * The views that send an action click.
 */
enum class ViewType {
    SMART_BASKET_WIDGET,
}

/**
 * Reports a click on the smart basket banner's CTA: the action is the link name (or the component
 * when there is none); the navigation is the banner's navigation text (or the CTA text), and the
 * nav path is made of the screen, its subsection, the region, the component and the kind of
 * interaction.
 */
fun logAEMClickOnSmartBasketBannerManager(
    linkName: String?,
    screenName: String,
    subSection: String?,
    navigationText: String?,
    ctaText: String?,
    region: String,
    componentName: String,
    interactionType: String,
) {
    AdobeAnalytics.trackAction(
        linkName ?: componentName,
        hashMapOf(
            DataKeys.NAVIGATION to (navigationText ?: ctaText),
            DataKeys.NAV to listOfNotNull(screenName, subSection, region, componentName, interactionType).joinToString(":"),
        ),
    )
}
