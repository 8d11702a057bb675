/*
 * Holds the state and the one-shot effects for an SDK view: a state value pairing a UI model with
 * component state, and a sealed set of effects for progress, URL opening, unloading, layout
 * display and placement closing.
 */
package com.raltetia.roktsdk

import android.app.Activity
import com.raltetia.core.uimodel.ComponentState
import com.raltetia.core.uimodel.UiModel
import java.lang.ref.WeakReference

internal class RoktSdkContract {
    data class SdkViewState(
        val uiModel: UiModel,
        val componentState: ComponentState,
        val pluginId: String? = null,
    )

    /**
     * Sealed, so a `when` over Effect must handle every subtype listed here.
     */
    sealed class Effect {
        object HideProgressIndicator : Effect()
        /**
         * With only a url given, this opens a custom tab and stays on the current offer.
         */
        class OpenUrlInternal(
            val url: String,
            val moveToNextOffer: Boolean = false,
            val openStrategy: RoktConfig.CustomTabsOpenStrategy = RoktConfig.CustomTabsOpenStrategy.CUSTOM_TAB,
            val useExperimentalChrome: Boolean = false,
        ) : Effect()

        class OpenUrlExternal(
            val url: String,
            val moveToNextOffer: Boolean = false,
        ) : Effect()

        class Unload(val reason: Rokt.UnloadReasons) : Effect()
        /**
         * The WeakReference lets the Activity be garbage-collected while this effect is held, so
         * the reference may come back null.
         */
        class OpenOverlayLayout(
            val activity: WeakReference<Activity>,
            val partnerDataInfo: PartnerDataInfo,
            val pluginId: String,
        ) : Effect()

        class OpenBottomSheetLayout(
            val activity: WeakReference<Activity>,
            val partnerDataInfo: PartnerDataInfo,
            val pluginId: String,
        ) : Effect()

        object ClosePlacement : Effect()
    }
}
