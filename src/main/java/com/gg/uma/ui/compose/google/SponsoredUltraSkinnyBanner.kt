/*
 * Shows a sponsored ultra-skinny banner and sends one server-side impression event per ad response
 * once the banner is fully visible. A visibility modifier wraps the caller's modifier, checks
 * eligibility, builds context data from the model and tracks it. Remembered flags stop repeats
 * across recompositions until the model's response time changes.
 */
package com.gg.uma.ui.compose.google

import android.graphics.Rect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.util.unifiedAnalytics.ServerSideTagAgent
import com.gg.uma.util.unifiedAnalytics.ServerSideTrackingHelper
import com.dornerel.coreui.pantry.components.pdscustom.banner.UltraSkinnyBanner
import com.dornerel.mcommerce.android.ui.compose.onViewVisible

@Composable
fun SponsoredUltraSkinnyBanner(
    modifier: Modifier = Modifier,
    dataModel: AEMZoneUiModel,
    fromPage : String? = null,
    onClick: (Any) -> Unit = {}
) {
    val view = LocalView.current
    // The window's visible frame is read again on every recomposition and passed as the bounds for
    // the visibility check.
    val visibleRect = Rect()
    view.getWindowVisibleDisplayFrame(visibleRect)

    val hasTracked = remember { mutableStateOf(false) }
    // Stays null until the first impression, so the reset below cannot fire before anything is
    // tracked.
    val lastTrackedValue = remember { mutableStateOf<String?>(null) }
    val visibleModifier = modifier.onViewVisible(50, visibleRect) { isFullyVisible ->
        // Reset hasTracked when the data changes
        if (lastTrackedValue.value != null && dataModel.responseTime != lastTrackedValue.value) {
            // For example, after tracking response time "A", a model with "B" clears the flag and
            // the next fully visible callback tracks again.
            hasTracked.value = false
        }

        // No event is sent while the shimmer placeholder is showing, even if the banner is fully
        // visible.
        if (ServerSideTrackingHelper.canTriggerGAMBannerImpression(fromPage, dataModel.adUnitPath) &&
            !dataModel.showShimmer &&
            isFullyVisible &&
            !hasTracked.value
        ) {
            val contextData = ServerSideTrackingHelper.getUAEContextDataForGamBanner(
                isVisible = true,
                adUnitPath = dataModel.adUnitPath,
                creativeTemplateId = dataModel.creativeTemplateId,
                bannerStatus = "Success",
                gamTimeStamp = dataModel.responseTime,
                targetingMap = dataModel.targetingMap,
                screenName = fromPage
            )

            ServerSideTagAgent.trackState(contextData)

            // Store the last tracked timestamp and mark as tracked
            lastTrackedValue.value = dataModel.responseTime
            hasTracked.value = true
        }
    }
    // A null banner image is passed on as an empty string.
    UltraSkinnyBanner(
        modifier = visibleModifier,
        loading = dataModel.showShimmer,
        bgColor = dataModel.backgroundColor,
        image = dataModel.bannerImage ?: "",
        title = dataModel.title,
        textColor = dataModel.fontColor,
        subText = dataModel.subTitle,
        onClick = onClick,
        contentDescription = dataModel.imageAltText,
        isSponsoredBanner = dataModel.isSponsoredBanner(),
        isTermsApplies = dataModel.isTermsApply,
    )
}
