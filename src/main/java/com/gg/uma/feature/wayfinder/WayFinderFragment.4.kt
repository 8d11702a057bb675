package com.gg.uma.feature.wayfinder

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.checkout.CrossBannerHandler
import com.gg.uma.feature.wayfinder.helper.MyListProductCardDelegator
import com.gg.uma.feature.wayfinder.helper.WayFinderAnalyticsHelper
import com.gg.uma.feature.wayfinder.viewmodel.NavFlowBaseEvent
import com.gg.uma.feature.wayfinder.viewmodel.NavFlowEvent
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.fulfillment.dugarrival.utils.GeoExt
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentWayFinderBinding
import com.dornerel.mcommerce.android.model.PlottableProductInfo
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.underline
import com.dornerel.ui.map.abwayfinder.content.ProductContent
import com.dornerel.ui.map.abwayfinder.utils.AppError
import me.lanleza.ui.contentview.ContentView
import me.lanleza.ui.contentview.clustering.ClusterManager
import me.lanleza.ui.contentview.clustering.ClusterManagerImpl
import me.lanleza.ui.contentview.clustering.IntersectionClusteringStrategy
import me.lanleza.ui.contentview.models.AnchorPoint
import me.lanleza.ui.contentview.models.Content
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.HashMap
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

open class WayFinderFragment : BaseFragment(), DeeplinkProtocol, CrossBannerHandler,
    MyListProductCardDelegator.Bridge {

    private var binding: FragmentWayFinderBinding? = null
    private var customSnackBar: CustomSnackbar? = null
    private lateinit var clusterManager: ClusterManager<ProductContent>
    private val perimeterAisleProductsMap: HashMap<String, List<PlottableProductInfo>> = hashMapOf()
    /**
     * Read by the retry action to decide whether to position the user again.
     */
    private var currentNavFlowEvent: NavFlowBaseEvent? = null

    private fun observeFetchBuildingById() {
        lifecycleScope.launch {
            val onFetchBuildingApiComplete =
                mainActivity?.wayFinderLoginViewModel?.onFetchBuildingApiComplete ?: return@launch
            onFetchBuildingApiComplete.collect { appError ->
                showErrorMessage(appError)
            }
        }
    }

    private fun observeError() {
        launchWhenStarted {
            navigationViewModel.errors.collect { event ->
                event.getContentIfNotHandled()?.let { appError -> showErrorMessage(appError) }
            }
        }
    }

    private fun showSomeItemsNotPlottedToast() {
        customSnackBar = CustomSnackbar.make(
            root = requireActivity().findViewById<View>(android.R.id.content),
            msg = SpannableStringBuilder().append(getString(R.string.ism_products_missing_param_info)),
            type = CustomSnackbar.Type.INFO,
            duration = BaseTransientBottomBar.LENGTH_INDEFINITE,
            rightIcon = com.dornerel.andztp.R.drawable.ic_close_without_circle_outline,
            margin = pxToInt(8f, requireContext()),
            actionText = SpannableStringBuilder().append(getString(R.string.ism_products_missing_param_info)),
            rightIconClickListener = {
                focusableItem(View.IMPORTANT_FOR_ACCESSIBILITY_YES)
            },
            rightIconContentDescription = getString(com.dornerel.andztp.R.string.close),
        )?.apply { setAccessibilityFocus(delayDurationInMilli = 0L, clearFocus = false, true) }
        // It is indefinite, so it stays until the close icon is tapped.
        customSnackBar?.show()
    }

    private fun showErrorMessage(appError: AppError) {
        val messageResId: Int? = appError.messageResource
        val message: String? = messageResId?.let { getString(it) }
        // Without a message resource nothing is shown, tracked or logged for this error.
        message ?: return
        // Returns when the fragment is detached, before any snackbar or analytics work.
        val ctx: Context = context ?: return

        val closeAccessibilityText = getString(R.string.storemap_close_error)
        // 10 seconds becomes 10000 ms, the Int duration the snackbar takes.
        val ERROR_DURATION = TimeUnit.SECONDS.toMillis(10L).toInt()

        val sdkError = appError as? AppError.SdkError
        // SDK and generic recoverable errors use the ERROR2 style; every other error uses ERROR
        // and tracks the close tap.
        if (sdkError != null || appError is AppError.GenericRecoverableError) {
            val errorCode: Int? = sdkError?.recoveryCode
            // Recovery code 2 shows the message without a retry action
            if (sdkError != null && errorCode == 2) {
                val errorMsg: Spannable = SpannableStringBuilder(message)
                customSnackBar = CustomSnackbar.make(
                    root = requireActivity().findViewById<View>(android.R.id.content),
                    msg = errorMsg,
                    type = CustomSnackbar.Type.ERROR2,
                    duration = ERROR_DURATION,
                    rightIcon = com.dornerel.andztp.R.drawable.ic_close_without_circle_outline,
                    margin = pxToInt(8f, requireContext()),
                    actionText = errorMsg,
                    rightIconContentDescription = closeAccessibilityText
                )
            } else {
                // Retry dismisses the snackbar and positions the user again while navigation hasn't started
                val MSG = SpannableStringBuilder(message).append(getString(R.string.emptySpaceString))
                    .append(getString(R.string.storemap_retry).underline())
                // The spoken text repeats the visible message and retry label, then adds the retry
                // hint.
                val ACCESSIBILITY_MSG = SpannableStringBuilder(MSG)
                    .append(getString(R.string.storemap_retry_ada_message))
                customSnackBar = CustomSnackbar.make(
                    root = requireActivity().findViewById<View>(android.R.id.content),
                    msg = MSG,
                    type = CustomSnackbar.Type.ERROR2,
                    duration = ERROR_DURATION,
                    rightIcon = com.dornerel.andztp.R.drawable.ic_close_without_circle_outline,
                    margin = pxToInt(8f, requireContext()),
                    actionText = ACCESSIBILITY_MSG,
                    onActionClicked = {
                        customSnackBar?.dismiss()
                        if (currentNavFlowEvent == NavFlowEvent.NotStarted) {
                            context?.let { navigationViewModel.positionUserOnMap(it) }
                        }
                    },
                    rightIconContentDescription = closeAccessibilityText
                )
            }
            // Focus is requested before show() so screen readers announce the error as it appears.
            customSnackBar?.setAccessibilityFocus(delayDurationInMilli = 0L, clearFocus = false, true)
        } else {
            val errorMsg: Spannable = SpannableStringBuilder().append(message)
            customSnackBar = CustomSnackbar.make(
                root = requireActivity().findViewById<View>(android.R.id.content),
                msg = errorMsg,
                type = CustomSnackbar.Type.ERROR,
                duration = ERROR_DURATION,
                rightIcon = com.dornerel.andztp.R.drawable.ic_close_without_circle_outline,
                margin = pxToInt(8f, ctx),
                actionText = errorMsg,
                rightIconClickListener = {
                    WayFinderAnalyticsHelper.trackErrorNotificationCloseAction(appError, context)
                },
                rightIconContentDescription = closeAccessibilityText
            )
            customSnackBar?.setAccessibilityFocus(delayDurationInMilli = 0L, clearFocus = false, true)
        }
        customSnackBar?.show()
        WayFinderAnalyticsHelper.trackAction(appError, context)
        // SDK errors log the SDK's own message, or an empty string if it has none; other errors
        // log the resolved resource text.
        val errorMsg = if (sdkError != null) appError.message ?: "" else message
        LogAdapter.verbose("WayFinderFragment", "WayFinder Positioning Errors: $errorMsg", true)
    }

    private fun initViewModelHighlightRegion() {
        if (isRegionHighlight()) {
            val aisleLocation = getMapCoordinates()?.aisleLocation
            binding?.tvSubTitle?.isVisible = true
            binding?.tvSubTitle?.text = String.format(
                getString(R.string.ism_store_map_sub_title),
                aisleLocation?.lowercase(Locale.US)
            )
            // Hex of the resolved color int; makeOpacity then swaps its alpha, so the highlight
            // keeps the primary hue but at reduced opacity.
            val selectedRegionColor = Integer.toHexString(
                ContextCompat.getColor(
                    requireContext(),
                    com.obdaria.menu.R.color.uma_primary_1
                )
            )
            val transparentColor = makeOpacity(selectedRegionColor)
            viewModel.init(selectedRegionConverter(aisleLocation), transparentColor)
        } else {
            // Without a highlighted region the view model gets no region or color, only the
            // perimeter aisle products.
            viewModel.init(null, null, perimeterAisleProductsMap)
        }
    }

    private fun isRegionHighlight(): Boolean {
        val aisleLocation = getMapCoordinates()?.aisleLocation
        // A region is highlighted only when the aisle location has an entry in the region map.
        return !GeoExt.isNull(selectedRegionConverter(aisleLocation))
    }

    open fun setupClustering(mapView: ContentView) {
        // Both single and focused markers are centered on their point.
        val inactiveAnchor = AnchorPoint(0.5f, 0.5f)
        val focusedAnchor = AnchorPoint(0.5f, 0.5f)
        val strategy = IntersectionClusteringStrategy<ProductContent>(inactiveAnchor, focusedAnchor)

        val inactiveContent: (ProductContent) -> List<Content> = { content ->
            val mapDisplayData = viewModel.currentMap.value?.mapDisplayData
            if (mapDisplayData == null) {
                listOf()
            } else {
                content.produceContent(mapView.context, mapDisplayData)
            }
        }
        val focusedContent: (List<ProductContent>) -> List<Content> = { contentList ->
            val mapDisplayData = viewModel.currentMap.value?.mapDisplayData
            if (mapDisplayData == null) {
                listOf()
            } else {
                // The first item of a cluster is the focused product; an empty list gives no
                // content.
                contentList.firstOrNull()?.let { focused ->
                    viewModel.createProductCluster(
                        contentList, focused
                    ).produceContent(mapView.context, mapDisplayData)
                } ?: listOf()
            }
        }

        // clusterManager is lateinit and set only here, so this must run before any use of it.
        clusterManager =
            ClusterManagerImpl(
                clusteringStrategy = strategy,
                inactiveContent = inactiveContent,
                focusedContent = focusedContent
            )
                .apply { attachMapView(mapView) }
    }

    companion object {
        /**
         * Returns null for a null location or one with no entry in the map.
         */
        fun selectedRegionConverter(regionSelected: String?):String? {
            return regionSelected?.let {
                getMap()[it]
            }
        }

        // Replaces the two alpha digits of a hex color with 30% opacity
        fun makeOpacity(primaryColor: String): String {
            // Integer.toHexString gives AARRGGBB for an opaque color, e.g. "ff0a7e3c", so dropping
            // two characters gives "#4D0a7e3c"; 0x4D is 77 of 255, about 30%.
            return "#4D${primaryColor.drop(2)}"
        }

        fun getMap(): Map<String, String> {
            return map
        }

        fun newInstance() = WayFinderFragment()

        // Converts a dp value to whole pixels
        fun pxToInt(pxUnit: Float, context: Context): Int =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                pxUnit,
                context.resources.displayMetrics
            ).roundToInt()
    }
}
