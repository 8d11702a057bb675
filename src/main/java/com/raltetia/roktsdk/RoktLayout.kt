package com.raltetia.roktsdk

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import com.raltetia.core.models.ColorMode as CoreColorMode
import com.raltetia.core.models.PartnerAppConfigMode
import com.raltetia.roktsdk.ui.RoktScreen

/**
 * The composable used to display Rokt Experience in you view.
 * @param sdkTriggered Overrides default ready state. This must be passed as true for any SDKTriggered state.
 * @param viewName As you create new placements, this is where you add its identifier.
 * @param attributes Email, Id and any other optional parameters used to feed the integration with KeyValue pair.
 * @param location This parameter allows you to identify where your placement should be located in the view.
 * @param is2Step This parameter allows you to pass is2Step argument
 * @param fulfillmentAttributes This parameter should be passed when Rokt Fulfillment is used.
 * @param config This parameter allows you to pass Rokt Configuration
 * @param onLoad Callback when layout is loaded.
 * @param onShouldShowLoadingIndicator Callback to show loading indicator.
 * @param onShouldHideLoadingIndicator Callback to hide loading indicator.
 * @param onUnload Callback to handle unloading.
 * @param onEventHandler Callback for Rokt events [Rokt.RoktEventType].
 */
@Composable
fun RoktLayout(
    sdkTriggered: Boolean,
    viewName: String,
    attributes: Map<String, String>? = null,
    location: String? = null,
    is2Step: Boolean = false,
    fulfillmentAttributes: Map<String, String>? = null,
    config: RoktConfig? = null,
    onLoad: () -> Unit = {},
    onShouldShowLoadingIndicator: () -> Unit = {},
    onShouldHideLoadingIndicator: () -> Unit = {},
    onUnload: (Rokt.UnloadReasons) -> Unit = {},
    onEventHandler: (Rokt.RoktEventType) -> Unit = {},
) {
    // Created once per composition entry, so recompositions keep the same identifier; leaving and
    // re-entering composition makes a new one from the current clock in milliseconds.
    val pageIdentifier by remember { mutableStateOf(System.currentTimeMillis().toString()) }

    // Has no keys, so the color mode is read only on first composition and later config changes
    // are ignored. A null config or color mode gives a null mode.
    val partnerAppConfigMode =
        remember {
            config?.colorMode?.let {
                PartnerAppConfigMode(
                    when (it) {
                        RoktConfig.ColorMode.LIGHT -> CoreColorMode.LIGHT
                        RoktConfig.ColorMode.DARK -> CoreColorMode.DARK
                        RoktConfig.ColorMode.SYSTEM -> CoreColorMode.SYSTEM
                    },
                )
            }
        }

    RoktScreen(
        sdkTriggered = sdkTriggered,
        viewName = viewName,
        attributes = attributes,
        location = location,
        is2Step = is2Step,
        fulfillmentAttributes = fulfillmentAttributes,
        partnerAppConfigMode = partnerAppConfigMode,
        onLoad = onLoad,
        onShouldShowLoadingIndicator = onShouldShowLoadingIndicator,
        onShouldHideLoadingIndicator = onShouldHideLoadingIndicator,
        onUnload = onUnload,
        onEventHandler = onEventHandler,
        timeStampedViewName = pageIdentifier,
    )
}
