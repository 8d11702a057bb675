package com.gg.uma.feature.wayfinder

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.ImageButton
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.constants.TooltipConstants
import com.gg.uma.feature.checkout.CrossBannerHandler
import com.gg.uma.feature.wayfinder.helper.MyListProductCardDelegator
import com.gg.uma.feature.wayfinder.helper.WayFinderAnalyticsHelper
import com.gg.uma.feature.wayfinder.viewmodel.NavFlowBaseEvent
import com.gg.uma.feature.wayfinder.viewmodel.NavFlowEvent
import com.gg.uma.util.UserUtils
import com.dornerel.coreui.util.setVisible
import com.dornerel.fulfillment.dugarrival.utils.isNull
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipData
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipPopup
import com.dornerel.mcommerce.android.databinding.FragmentWayFinderBinding
import com.dornerel.mcommerce.android.model.PlottableProductInfo
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.ui.map.abwayfinder.content.ProductContent
import com.dornerel.ui.map.abwayfinder.models.MapFocus
import com.dornerel.ui.map.abwayfinder.models.ProductCoordinate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.UUID
import kotlin.math.roundToInt

open class WayFinderFragment :
    BaseFragment(),
    DeeplinkProtocol,
    CrossBannerHandler,
    MyListProductCardDelegator.Bridge {

    private var binding: FragmentWayFinderBinding? = null
    private val plottableItemsMap = HashMap<String, PlottableProductInfo>()
    private var trackStoreMapLoadingJob: Job? = null
    private var tooltip: TooltipPopup? = null
    private var isFromDealsScreen: Boolean = false
    private var isFromMyList = false
    private var fromMapLink = false

    private fun createProductContent(productCoordinates: List<ProductCoordinate>): List<ProductContent> {
        // Yields an empty list when the floor order or the current map's display data is missing,
        // so callers never need to check those.
        return viewModel.floorOrder?.let { floorLevel ->
            viewModel.currentMap.value?.mapDisplayData?.let { mapData ->
                productCoordinates.mapNotNull { productCoordinate ->
                    plottableItemsMap[productCoordinate.productId]?.let { plottable ->
                        ProductContent(
                            id = UUID.randomUUID().toString(),
                            floorOrder = floorLevel,
                            appCoordinate = productCoordinate.appCoordinate,
                            polarCoordinate = productCoordinate.appCoordinate.toPixelsOnMap(
                                mapData.pixelToMeter,
                                mapData.heightInMeters,
                                mapData.offset
                            ),
                            backgroundImage = "billboard_background",
                            productId = plottable.productId,
                            imageUrl = plottable.productImageUrl,
                            productName = plottable.productId
                        )
                    }
                }.toMutableList()
            } ?: emptyList()
        } ?: emptyList()
    }

    private fun onStoreMapLoadingFailed() {
        // Cancelling first keeps at most one pending failure timer, so repeated failures restart
        // the wait instead of stacking.
        trackStoreMapLoadingJob?.cancel()
        trackStoreMapLoadingJob =
            CoroutineScope(Dispatchers.IO).launch {
                // Waits 60 000 ms (one minute) before showing the failure UI.
                delay(60000L)
                // The failure UI touches views, so it runs on the main thread after the wait on
                // IO.
                withContext(Dispatchers.Main) {
                    storeMapLoadingFailedUi()
                }
            }
    }

    private fun updateLocateUserButtonState(
        navFlowBaseEvent: NavFlowBaseEvent?,
        mapFocus: MapFocus?,
        isFromMyList: Boolean,
        locateUserIcon: View,
        drawableButton: ImageButton,
        fromMapLink: Boolean
    ) {
        // The button starts hidden for My List and for any screen other than Deals; the branch
        // below may make it visible again.
        if (isFromMyList || !isFromDealsScreen) {
            locateUserIcon.visibility = View.GONE
        }
        val drawableRes =
            if (navFlowBaseEvent is NavFlowEvent.PositioningLockAcquired) {
                // Open hook so subclasses can decide how the button appears once positioning is
                // locked; the default shows it.
                handleLockAcquiredOnUpdateLocateUserButtonState(locateUserIcon)
                // With a map focus set, the icon offers to recenter rather than locate.
                if (mapFocus != null) R.drawable.ic_recenter_user else R.drawable.ic_locate_user
            } else {
                // Outside a lock, the button is shown only when not opened from a map link and the
                // pick-path flag is on.
                if (!fromMapLink && UtilFeatureFlagRetriever.omniPickPathEnabled() &&
                    (isFromDealsScreen || !isFromMyList)
                ) {
                    locateUserIcon.visibility = View.VISIBLE
                }
                R.drawable.ic_locate_user
            }

        // Re-applies the same visibility, which also turns an INVISIBLE view into GONE, so the
        // layout never keeps space for a hidden button.
        val buttonVisibility = if (locateUserIcon.isVisible) View.VISIBLE else View.GONE
        locateUserIcon.visibility = buttonVisibility

        drawableButton.setImageDrawable(ContextCompat.getDrawable(requireContext(), drawableRes))
    }

    open fun handleLockAcquiredOnUpdateLocateUserButtonState(locateUserIcon: View) {
        locateUserIcon.setVisible(true)
    }

    private fun setLocateUserButtonState(
        navFlowBaseEvent: NavFlowBaseEvent?,
        mapFocus: MapFocus?
    ) {
        // Does nothing once the binding is cleared.
        binding?.let { binding ->
            val view = if (isFromDealsScreen) binding.ivMyLocation else binding.locateUserLayout
            val drawableButton =
                if (isFromDealsScreen) binding.ivMyLocation else binding.icLocateUser as ImageButton
            updateLocateUserButtonState(
                navFlowBaseEvent,
                mapFocus,
                isFromMyList,
                view,
                drawableButton,
                fromMapLink
            )
        }
    }

    private fun transformDepartmentName(title: String?): String? {
        // Matches any letter case, e.g. "DELICATESSEN" becomes "Deli"; a null title returns null.
        return if (title.equals("Delicatessen", ignoreCase = true)) {
            "Deli"
        } else {
            title
        }
    }

    private fun createLocateUserToolsTooltip() {
        if (!context.isNull() && !fromMapLink && UserUtils.shouldShowLocateUserTutorial(requireContext()) &&
            TooltipConstants.LOCATE_USER_ISM_TOOLTIP_ACTIVE
        ) {
            requireActivity().let { activity ->
                val tooltipData =
                    mutableListOf(
                        TooltipData(
                            tipTextResId = R.string.locate_user_tooltip,
                            anchorViewId = R.id.ic_locate_user,
                            fromViewId = R.id.ic_locate_user,
                            isPulseNeeded = false,
                            verticalOffset = 32f,
                            backgroundColor = null,
                            shadowColor = null,
                            showOverlay = true,
                            doneActionText = getString(R.string.common_text_got_it),
                            showFooter = false,
                            showHeader = false,
                            isActionDoneButton = false,
                            isBottomToTopEnabled = false,
                            isEnforceTooltipVisibility = false,
                            topMargin = -24,
                            endMargin = -16,
                            maxWidth = 16,
                            textColor = com.obrelia.sdk.R.color.white,
                            showCloseButton = false,
                            isAnchorViewVisible = false,
                            isTransparentBackgroundEnable = false,
                            isTextAlignCenterEnabled = true
                        )
                    )
                val locateToolTip =
                    TooltipPopup(
                        activity = activity,
                        data = tooltipData
                    )
                // The popup is built and stored in tooltip even when the fragment is not visible;
                // it is only shown when visible.
                if (isVisible) {
                    locateToolTip.setListener(
                        object : TooltipPopup.OnToolTipActionDoneClick {
                            override fun onToolTipActionDoneClick() {
                                // The done action, an outside tap and a dismiss all disable the
                                // tutorial, so it is shown at most once.
                                UserUtils.disableLocateUserTutorial(requireContext())
                            }
                        }
                    )
                    locateToolTip.setDismissListener(
                        object : TooltipPopup.OnToolTipActionOutsideClick {
                            override fun onToolTipActionOutsideClick() {
                                UserUtils.disableLocateUserTutorial(requireContext())
                            }
                        }
                    )
                    locateToolTip.setOverlayContentDescription(getString(R.string.exit_tooltip_message))
                    locateToolTip.show(
                        onDismiss = {
                            UserUtils.disableLocateUserTutorial(requireContext())
                            tooltip = null
                        }
                    )
                }
                tooltip = locateToolTip
            }
        }
    }

    private fun createGoCtaTooltip() {
        if (!context.isNull() &&
            fromMapLink &&
            TooltipConstants.WAYFINDER_GO_CTA_TOOLTIP_ACTIVE &&
            viewModel.showWayfinderDirectionCtaTooltip() &&
            UtilFeatureFlagRetriever.isOmniAutoPickPathEnabled()
        ) {
            // Cleared before showing, so the tooltip is attempted at most once while this flag
            // stays false, even if it is not shown.
            TooltipConstants.WAYFINDER_GO_CTA_TOOLTIP_ACTIVE = false
            // The screen-load event is tracked before the visibility check, so it fires even when
            // the popup is not shown.
            WayFinderAnalyticsHelper.trackAction(actionType = "screenLoad", screenNameOverride = "ism-navigate-to-the-item")

            val tooltipData =
                mutableListOf(
                    TooltipData(
                        tipTextResId = R.string.wayfinder_go_cta_tooltip,
                        anchorViewId = R.id.directionsLayout,
                        fromViewId = R.id.directionsLayout,
                        isPulseNeeded = false,
                        verticalOffset = 0f,
                        backgroundColor = null,
                        shadowColor = null,
                        showOverlay = true,
                        doneActionText = getString(R.string.common_text_got_it),
                        showFooter = false,
                        showHeader = false,
                        isActionDoneButton = false,
                        isBottomToTopEnabled = false,
                        isEnforceTooltipVisibility = false,
                        endMargin = -24,
                        topMargin = -20,
                        maxWidth = 24,
                        textColor = com.obrelia.sdk.R.color.white,
                        showCloseButton = false,
                        isAnchorViewVisible = false,
                        isTransparentBackgroundEnable = true,
                        isTextAlignCenterEnabled = true
                    )
                )

            requireActivity().let { activity ->
                val goCtaTooltip =
                    TooltipPopup(
                        activity,
                        tooltipData
                    )
                if (isVisible) {
                    goCtaTooltip.setListener(
                        object : TooltipPopup.OnToolTipActionDoneClick {
                            override fun onToolTipActionDoneClick() {
                                // Every way of closing the tooltip resets its frequency and
                                // records the time it was last shown.
                                resettingWayFinderDirectionCtaTooltipFrequency()
                                WayFinderAnalyticsHelper.trackAction(actionType = "ism-navigate-to-item|tooltip")
                            }
                        }
                    )
                    goCtaTooltip.setDismissListener(
                        object : TooltipPopup.OnToolTipActionOutsideClick {
                            override fun onToolTipActionOutsideClick() {
                                resettingWayFinderDirectionCtaTooltipFrequency()
                            }
                        }
                    )
                    goCtaTooltip.setOverlayContentDescription(getString(R.string.exit_tooltip_message))
                    goCtaTooltip.show(
                        onDismiss = {
                            resettingWayFinderDirectionCtaTooltipFrequency()
                            tooltip = null
                        }
                    )
                }
                tooltip = goCtaTooltip
            }
        }
    }

    private fun resettingWayFinderDirectionCtaTooltipFrequency() {
        // Clears the stored frequency and stamps the current time in milliseconds as the
        // last-shown time.
        val preference = UserPreferences(requireContext())
        preference.clearWayfinderDirectionCtaTooltipFrequency()
        preference.lastShownWayfinderDirectionCtaTooltipTimestamp =
            System.currentTimeMillis()
    }

    companion object {
        /**
         * Returns a new fragment with default state; the empty apply sets no arguments.
         */
        fun newInstance(): WayFinderFragment = WayFinderFragment().apply {}

        /**
         * Region code to region name; codes not listed map to null.
         */
        val map =
            mapOf(
                "CO-NM" to "NewMexico",
                "CO-CO" to "Colorado",
                "CO-NV" to "Nevada",
                "CO-WA" to "Washington",
                "CO-OR" to "OR",
                "CO-VN" to "Vancouver",
                "CO-BC" to "BritishColumbia",
                "CO-HI" to "Hawai",
                "CO-AK" to "Egan",
                "CO-TX" to "DFW"
            )

        fun selectedRegionConverter(regionSelected: String?): String? {
            // Null or unknown codes return null, e.g. "CO-TX" gives "DFW".
            return regionSelected?.let { map[it] }
        }

        fun makeOpacity(primaryColor: String): String {
            val opacity = "4D"
            // Drops the first two characters and prefixes an alpha of 0x4D (77 of 255, about 30
            // %), e.g. "FF1A2B3C" gives "#4D1A2B3C".
            val colorWithoutHash = primaryColor.drop(2)
            return "#$opacity$colorWithoutHash"
        }

        fun pxToInt(pxUnit: Float, context: Context): Int {
            // Treats the input as dp and rounds to the nearest whole pixel, e.g. 16f at density
            // 2.0 gives 32.
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                pxUnit,
                context.resources.displayMetrics
            ).roundToInt()
        }
    }

}
