/*
 * Builds the year-end review analytics events and hands them to AdobeAnalytics. A screen load is
 * sent as a tracked state under a page path. Banner, account, view and cart actions are passed to
 * setDeeplinkAnalyticsMap. Close is reported as a personalization action. The banner and view
 * helpers record nothing unless the deeplink query equals "yearendreview", ignoring case.
 */
package com.gg.uma.feature.personalization.yearendreview.analytics

import com.obdaria.core.analytics.analytics.model.PagePath
import com.gg.uma.feature.inappmarketing.uimodel.StickyBannerUiModel
import com.gg.uma.feature.personalization.commons.PersonalizationAnalytics
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import java.util.concurrent.ConcurrentHashMap

const val PLAY_WRAP_MEMBER_ANALYTICS_ACTION = "cta:account:account-main|internal-button|2024-wrap-play"
/**
 * The two %s slots are filled in order by page and then pageTitle, so page "3" with title "recap"
 * gives status-3 and recap in their places.
 */
const val FILL_YOUR_CART_ACTION = "cta:status-%s:2024-%s|button|fill-your-cart"
const val PLAY_WRAP_VIEW_ANALYTICS = "2024-wrap-is-here-sticky-banner"
const val ANALYTICS_YEAR = "2024-"
const val DEFAULT_UNIQUE_ID = "no-value"
const val PLAY_WRAP_ANALYTICS_ACTION = "cta:home|link|play-my-wrap"
const val DEFAULT_SPOT = "sp01"
const val DEFAULT_ZONE = "z01"

fun trackYearEndReviewScreenLoad(screen: Int, analyticsTag: String) {
    AdobeAnalytics.trackStateWithMap(
        getYearEndReviewScreenName(screen, analyticsTag),
        ConcurrentHashMap<String, String>().apply {
            // Every screen load carries the same action value; only the page path tells screens
            // apart.
            put("sf.action", "screenLoad")
        }
    )
}

fun trackYearEndReviewBannerClick(stickyBannerUiModel: StickyBannerUiModel?) {
    // A null banner, link or query compares unequal here, so nothing is recorded in those cases.
    if (stickyBannerUiModel?.ctaLink?.query?.lowercase() == "yearendreview") {
        // The carousel value joins zone, banner title, spot and tag with pipes, and uses
        // DEFAULT_UNIQUE_ID when analyticsTag is null.
        AdobeAnalytics.setDeeplinkAnalyticsMap(
            hashMapOf(
                "sf.nav" to PLAY_WRAP_ANALYTICS_ACTION,
                "sf.carousel" to "$DEFAULT_ZONE|banner|sticky-banner:${stickyBannerUiModel.title}|$DEFAULT_SPOT|${stickyBannerUiModel.analyticsTag ?: DEFAULT_UNIQUE_ID}"
            )
        )
    }
}

fun trackYearEndReviewAccountBannerClick() {
    AdobeAnalytics.setDeeplinkAnalyticsMap(
        hashMapOf(
            "sf.nav" to PLAY_WRAP_MEMBER_ANALYTICS_ACTION
        )
    )
}

fun addYearEndReviewViewAnalytics(query: String?) {
    if (query?.lowercase() == "yearendreview") {
        AdobeAnalytics.setDeeplinkAnalyticsMap(
            hashMapOf(
                "sf.usermessages" to PLAY_WRAP_VIEW_ANALYTICS
            )
        )
    }
}

fun yearEndReviewFillYourCartActionAnalytics(
    page: String,
    pageTitle: String
) {
    AdobeAnalytics.setDeeplinkAnalyticsMap(
        hashMapOf(
            "sf.nav" to String.format(
                FILL_YOUR_CART_ACTION,
                page,
                pageTitle
            )
        )
    )
}

fun yearEndReviewCloseActionAnalytics(title: String) {
    // The label is ANALYTICS_YEAR, then title, then "|close", so title "recap" ends in
    // "recap|close"; the extra-data map is empty.
    PersonalizationAnalytics.trackActionPersonalization(ANALYTICS_YEAR + title + "|close",
        HashMap())
}

private fun getYearEndReviewScreenName(
    screen: Int,
    analyticsTag: String
): PagePath {
    // Screen 2 with tag "recap" gives "shop", "status-2" and ANALYTICS_YEAR followed by "recap".
    return PagePath(
        "shop",
        "status-$screen",
        ANALYTICS_YEAR + analyticsTag
    )
}
