package com.dornerel.andzonecomponent.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

import com.raltetia.roktsdk.Rokt
import com.raltetia.roktsdk.RoktLayout
import com.dornerel.andzonecomponent.util.RoktAttributes
import com.dornerel.coreui.pantry.components.pdscustom.PDSShimmerContainer
import com.dornerel.coreui.util.conditional

import compose.PDSGlobal

/**
 * Shows a Rokt layout inside a card, with an optional shimmer placeholder around it.
 */
@Composable
fun RoktAdsComposable(
    modifier: Modifier = Modifier,
    viewName: String,
    sandBox: String = "",
    email: String = "",
    zipCode: String = "",
    amount: String = "",
    paymentType: String = "",
    attributes: MutableMap<String, String>? = null,
    onShouldHideLoadingIndicator: () -> Unit = {},
    adLoaded: (() -> Unit)? = null,
    adUnLoaded: (() -> Unit)? = null,
    onShouldShowLoadingIndicator: (() -> Unit)? = null,
    showShimmer: Boolean = false,
    elevation : Dp = PDSGlobal.space50,
    customPadding : Boolean = false,
    onSlotClicked: (() -> Unit)? = null,
    onExpand: (() -> Unit)? = null,
    isShrinkFontSize: Boolean = false,
) {
    // With customPadding the caller's modifier is used unchanged. Otherwise the default horizontal
    // and vertical padding is added after it.
    val paddedModifier =  if (customPadding) {
         modifier
    } else modifier
        .padding(
        horizontal = PDSGlobal.space400,
        vertical = PDSGlobal.space200
    )

    Box(modifier = paddedModifier) {

        PDSShimmerContainer(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .conditional(showShimmer && !isShrinkFontSize) {
                    // The fixed height applies only while the shimmer shows, so the placeholder
                    // keeps its size before the ad has content. Otherwise, and once the screen
                    // around has shrunk for a shown ad, the height wraps the content.
                    height(PDSGlobal.sizeHeight1900)
                },
            shouldShowShimmer = showShimmer
        ) {
            Card(elevation = elevation) {
                // A non-null attributes map is used as-is, and the sandBox, email, zipCode, amount
                // and paymentType arguments are then ignored. Otherwise those arguments are passed
                // to RoktAttributes.getAttributesWithNonEmptyPayload.
                RoktLayout(
                    sdkTriggered = true,
                    viewName = viewName,
                    attributes = attributes ?: RoktAttributes.getAttributesWithNonEmptyPayload (
                        sandBox = sandBox,
                        email = email,
                        zipCode = zipCode,
                        amount = amount,
                        paymentType = paymentType
                    ),
                    location = "RoktAds",
                    onLoad = {
                        adLoaded?.invoke()
                    },
                    // The ad's area opens while it loads.
                    onShouldShowLoadingIndicator = {
                        onShouldShowLoadingIndicator?.invoke()
                        onExpand?.invoke()
                    },
                    onShouldHideLoadingIndicator = onShouldHideLoadingIndicator,
                    // The unload reason is ignored; only the optional callback is notified.
                    onUnload = {
                        adUnLoaded?.invoke()
                    },
                    // A first positive engagement is the user taking up the offer in the slot.
                    onEventHandler = { eventType ->
                        if (eventType == Rokt.RoktEventType.FirstPositiveEngagement) {
                            onSlotClicked?.invoke()
                        }
                    }
                )
            }
        }
    }
}
