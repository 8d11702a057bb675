package com.gg.uma.feature.wayfinder

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Parcelable
import android.util.TypedValue
import android.view.View
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.startTimer
import com.obdaria.core.analytics.audit.stopTimer
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.extension.showTwoButtonAlertDialog
import com.gg.uma.feature.checkout.CrossBannerHandler
import com.gg.uma.feature.wayfinder.helper.MyListProductCardDelegator
import com.gg.uma.feature.wayfinder.helper.WayFinderAnalyticsHelper
import com.gg.uma.feature.wayfinder.helper.ZoomListener
import com.gg.uma.feature.wayfinder.viewmodel.NavFlowLocationEvent
import com.dornerel.coreui.util.Banners
import com.dornerel.fulfillment.dugarrival.utils.isNull
import com.dornerel.mcommerce.android.databinding.FragmentWayFinderBinding
import com.dornerel.mcommerce.android.model.Banner
import com.dornerel.mcommerce.android.model.ProductCardDetails
import com.dornerel.mcommerce.android.model.catalog.AisleInfo
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.ui.map.abwayfinder.content.ProductContent
import com.dornerel.ui.map.abwayfinder.di.Di
import com.dornerel.ui.map.abwayfinder.models.AppCoordinate
import com.dornerel.ui.map.abwayfinder.models.MapToDisplay
import com.dornerel.ui.map.abwayfinder.content.MapDisplayData
import kotlinx.coroutines.Job
import me.lanleza.ui.contentview.clustering.ClusterManager
import me.lanleza.ui.contentview.content.ImageContent
import me.lanleza.ui.contentview.models.PixelRect
import me.lanleza.ui.contentview.utils.getPx
import java.util.UUID
import kotlin.math.roundToInt

class WayFinderFragment : BaseFragment(), DeeplinkProtocol, CrossBannerHandler,
    MyListProductCardDelegator.Bridge {

    companion object {

        /**
         * Yields null both for a null region and for any region not in map.
         */
        fun selectedRegionConverter(regionSelected: String?): String? =
            regionSelected?.let {
                WayFinderFragment.map[it]
            }

        val map = mapOf(
            "SAFEWAY" to "Obdaria_Safeway_UMA"
        )

        fun makeOpacity(primaryColor: String): String {
            // Drops the first two characters and prefixes alpha 0x4D (77 of 255, about 30%
            // opacity). For example "FF1A73E8" becomes "#4D1A73E8". The input is expected to start
            // with a two-character alpha or prefix.
            return "#4D${primaryColor.drop(2)}"
        }

        /**
         * The input is treated as dp and converted to pixels, then rounded. For example 16f at
         * density 2.0 gives 32.
         */
        fun pxToInt(pxUnit: Float, context: Context): Int {
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                pxUnit, context.resources.displayMetrics
            ).roundToInt()
        }

        fun newInstance(): WayFinderFragment {
            return WayFinderFragment()
        }

        private const val LOG_TAG = "WayFinderFragment"
        private const val WAYFINDER_STORE_MAP_VIEW_METRIC = "Wayfinder Store Map View Metric"

        private const val PRODUCT_INFO = "ExtraProductCardDetails"

        private const val EXTRA_MAP_COORDINATES = "ExtraMapCoordinates"
    }

    private var productContent: ProductContent? = null

    private var binding: FragmentWayFinderBinding? = null
    private var isFromDealsScreen = false
    private var trackStoreMapLoadingJob: Job? = null
    private var retainPositioning = false
    private var shouldStartDebugWalk = false
    private var clusterManager: ClusterManager<ProductContent>? = null
    private val pinchZoomListener = ZoomListener { _, forward, _ ->
        if (forward) {
            WayFinderAnalyticsHelper.trackAction(
                WayFinderAnalyticsHelper.PINCH_ZOOM_FORWARD,
                eventType = "page_action"
            )
        } else {
            WayFinderAnalyticsHelper.trackAction(
                WayFinderAnalyticsHelper.PINCH_ZOOM_OUT,
                eventType = "page_action"
            )
        }
    }

    private var aisleInfo: AisleInfo? = null

    private fun displayMap(mapToDisplay: MapToDisplay) {
        LogAdapter.debug(
            LOG_TAG,
            "displayMap() called with: mapToDisplay = $mapToDisplay",
            false
        )
        val appContext = context ?: return
        val imageProvider = Di.imageProvider
        imageProvider.setMapImage(mapToDisplay.map.image)

        val mapDisplayData = mapToDisplay.mapDisplayData

        binding?.mapView?.setImageProvider(imageProvider)

        val backgroundCentered = ImageContent(
            "LanlezaMap",
            PixelRect(
                0.getPx(),
                0.getPx(),
                mapToDisplay.map.image.width.getPx(),
                mapToDisplay.map.image.height.getPx()
            )
        ) { it.color = Color.WHITE }
        // Content order is map content, then the user marker, then the route. Each is expanded
        // into drawable content for the current map's display data.
        val list = viewModel.mapContent.value.toMutableList()
        val userContent = navigationViewModel.userContent.value
        userContent?.apply { list.add(this) }
        val routeContent = navigationViewModel.routeContent.value
        routeContent?.apply { list.add(this) }
        val contents = list.flatMap {
            it.produceContent(appContext, mapToDisplay.mapDisplayData)
        }
        // Clearing first keeps content from a previously shown map from staying on the view.
        binding?.mapView?.removeAllContent()
        binding?.mapView?.setBackground(backgroundCentered)

        binding?.mapView?.setOrUpdateContent(contents)
        // Sizing and fitting need the view's real width and height. Before layout those are 0, so
        // the work is deferred to the next layout pass instead.
        if (binding?.mapView != null && binding?.mapView?.isLaidOut == true && !binding?.mapView?.isLayoutRequested!!) {
            binding?.mapView?.apply {
                setMaxPixelsOnScreen(
                    mapDisplayData.mapMaxMetersOnScreen.toPixelsOnViewWidth(
                        mapDisplayData.pixelToMeter
                    )
                )
                setMinPixelsOnScreen(
                    mapDisplayData.mapMinMetersOnScreen.toPixelsOnViewWidth(
                        mapDisplayData.pixelToMeter
                    )
                )
            }
            fitMapToScreen(mapDisplayData)
        } else {
            binding?.mapView?.addOnLayoutChangeListener(object :
                View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    vv: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The listener removes itself first, so the limits and fit are applied once
                    // per displayMap call, not on every later layout change.
                    vv.removeOnLayoutChangeListener(this)
                    binding?.mapView?.apply {
                        setMaxPixelsOnScreen(
                            mapDisplayData.mapMaxMetersOnScreen.toPixelsOnViewWidth(
                                mapDisplayData.pixelToMeter
                            )
                        )
                        setMinPixelsOnScreen(
                            mapDisplayData.mapMinMetersOnScreen.toPixelsOnViewWidth(
                                mapDisplayData.pixelToMeter
                            )
                        )
                    }
                    fitMapToScreen(mapDisplayData)
                }
            })
        }
    }

    /**
     * The default is read at call time, so callers without data fit to whatever map is current. If
     * there is none, nothing happens.
     */
    private fun fitMapToScreen(
        mapDisplayData: MapDisplayData? = viewModel.currentMap.value?.mapDisplayData,
    ) {
        if (mapDisplayData == null) return
        val centerForUser = mapDisplayData.focus.toPixelsOnMap(
            mapDisplayData.pixelToMeter,
            mapDisplayData.heightInMeters,
            mapDisplayData.offset
        )
        binding?.mapView?.centerOnPixels(
            centerForUser.x,
            centerForUser.y,
            mapDisplayData.calcFitToScreenScale(
                binding?.mapView?.width ?: 0,
                binding?.mapView?.height ?: 0
            ),
            mapDisplayData.rotation
        )
    }

    private fun createProductContent(coordinate: AppCoordinate) {
        // If the floor order or current map is unknown, productContent is left unchanged.
        val floorOrder = viewModel.floorOrder ?: return
        val mapDisplayData =
            viewModel.currentMap.value?.mapDisplayData ?: return
        val productCardDetails = getParcelable(PRODUCT_INFO, ProductCardDetails::class.java)

        // Without product details in the arguments, no product content is created, and lock
        // acquisition will not start navigation to a product.
        if (productCardDetails != null) {
            productContent = ProductContent(
                id = UUID.randomUUID().toString(),
                floorOrder = floorOrder,
                location = coordinate,
                locationPx = coordinate.toPixelsOnMap(
                    mapDisplayData.pixelToMeter,
                    mapDisplayData.heightInMeters,
                    mapDisplayData.offset
                ),
                productId = productCardDetails.productId,
                productImageUrl = productCardDetails.productImageUrl,
                productUpc = productCardDetails.productId,
                imageName = "billboard_background"
            )
        }
    }

    override fun onDestroyView() {
        onNewUserContent(null)
        onNewRouteContent(null)

        viewModel.clearRegion()

        // retainPositioning lets positioning and its tasks survive this view teardown. It is reset
        // below, so it only applies to one teardown.
        if (!retainPositioning) {
            navigationViewModel.cleanUp(false)
            navigationViewModel.cancelRunningTasks()
            fitMapToScreen()
        }
        trackStoreMapLoadingJob?.cancel()
        clusterManager?.detachMapView()
        (activity as? MainActivity)?.setWayFinderPlottableItems(emptyList())
        // Listeners are detached so the old map view no longer reports clicks, interactions or
        // pinches to this fragment.
        binding?.mapView?.apply {
            removeAllContent()
            removeInteractionListener()
            removeClickListener()
            removePinchListener(pinchZoomListener)
        }
        retainPositioning = false
        super.onDestroyView()
    }

    /**
     * Unlike onDestroyView, cleanup here runs regardless of retainPositioning.
     */
    override fun onDestroy() {
        super.onDestroy()
        navigationViewModel.cancelRunningTasks()
        navigationViewModel.cleanUp(false)
    }

    /**
     * Arguments are read only while no value is cached. If the argument is absent, they are read
     * again on each call.
     */
    private fun getMapCoordinates(): AisleInfo? {
        if (aisleInfo.isNull())
            aisleInfo = getParcelable(EXTRA_MAP_COORDINATES, AisleInfo::class.java)
        return aisleInfo
    }

    /**
     * API 33 added the typed getParcelable overload; older versions use the untyped one.
     */
    private fun <T : Parcelable> getParcelable(key: String, type: Class<T>): T? =
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(key)
        } else {
            arguments?.getParcelable(key, type)
        }

    private fun startTimer() {
        startTimer(WAYFINDER_STORE_MAP_VIEW_METRIC, TimerType.APPDYNAMICS_NAME_ONLY)
    }

    private fun stopTimer() {
        stopTimer(WAYFINDER_STORE_MAP_VIEW_METRIC, TimerType.APPDYNAMICS_NAME_ONLY)
    }

    private fun onUserInDifferentBanner(event: NavFlowLocationEvent.UserInDifferentBanner) {
        // Positioning is stopped before the dialog. Confirming launches the app matching the
        // user's detected banner.
        stopBackgroundPositioning()
        navigationViewModel.navigationTracker.onError(event)
        showTwoButtonAlertDialog(
            getBannerMismatchAlertData(
                requireContext(),
                Banners.findByBannerName(event.banner.orEmpty()),
                onConfirm = {
                    Utils.launchOtherAppsWithoutBundle(
                        getPackageName(event.banner),
                        requireContext()
                    )
                },
                onCancel = {},
                flowType = CrossBannerHandler.FlowType.HOME_MISMATCH_BANNER
            ),
            true
        )
    }

    fun getPackageName(banner: String?): String {
        val currentBanner = Banner(Banners.findByBannerName(banner.orEmpty()))

        // An unknown banner or missing package id gives an empty string.
        return currentBanner.packageId.orEmpty()
    }

    private fun onPositioningStarted() {
        navigationViewModel.navigationTracker.positioningStarted()
        if (shouldStartDebugWalk) {
            startPositioningDebug()
        }
    }

    fun onLockAcquired(lockReacquired: Boolean) {
        // lockReacquired false means the first lock. The map is fitted and success is tracked only
        // then. A reacquired lock only reports to the tracker.
        if (lockReacquired.not()) {
            fitMapToScreen()
            binding?.let {
                // Without product details the event is a plain user location; otherwise it is a
                // drawn path for that product.
                if (it.productCardDetails.isNull())
                    WayFinderAnalyticsHelper.trackAction("ism|user-located")
                else
                    WayFinderAnalyticsHelper.trackAction(
                        "ism|path-drawn",
                        productId = it.productCardDetails?.productId
                    )
            }
            navigationViewModel.navigationTracker.positioningSuccess()
            if (isFromDealsScreen) {
                binding?.storeBottomSheetCoordinator?.visibility = View.VISIBLE
            }
        } else {
            navigationViewModel.navigationTracker.lockReacquired()
        }
        // Runs on both first and reacquired locks, so navigation toward the product resumes after
        // a lost lock.
        productContent?.let {
            navigationViewModel.navigateToProduct(it)
        }

        if (isFromDealsScreen) {
            navigationViewModel.reCenterUser()
        }
    }

    private fun onNotStarted() {
        onNewUserContent(null)
        onNewRouteContent(null)
        fitMapToScreen()
        // The route is cleared only when one exists.
        if (navigationViewModel.routeContent.value != null) {
            navigationViewModel.clearRoute()
        }
    }

    private fun onLostLock() {
        navigationViewModel.navigationTracker.lockLost()
    }
}
