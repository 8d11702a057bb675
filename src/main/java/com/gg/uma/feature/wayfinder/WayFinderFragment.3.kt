package com.gg.uma.feature.wayfinder

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.extension.showTwoButtonAlertDialog
import com.gg.uma.feature.checkout.CrossBannerHandler
import com.gg.uma.feature.wayfinder.helper.MapLoadTracker
import com.gg.uma.feature.wayfinder.helper.MyListProductCardDelegator
import com.gg.uma.feature.wayfinder.helper.WayFinderAnalyticsHelper
import com.gg.uma.feature.wayfinder.view.StoreMapBackgroundLocPermissionBottomSheet
import com.gg.uma.feature.wayfinder.view.StoreMapCalibrationDialog
import com.gg.uma.feature.wayfinder.viewmodel.NavFlowLocationEvent
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.dornerel.fulfillment.dugarrival.utils.GeoExt
import com.dornerel.fulfillment.dugarrival.utils.PermissionUtils
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentWayFinderBinding
import com.dornerel.mcommerce.android.model.PlottableProductInfo
import com.dornerel.mcommerce.android.model.catalog.isValidCoordinates
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.ui.map.abwayfinder.content.MapDisplayData
import com.dornerel.ui.map.abwayfinder.managers.LanlezaAnalyticsEvent
import com.dornerel.ui.map.abwayfinder.models.AppCoordinate
import com.dornerel.ui.map.abwayfinder.utils.MetersInViewWidth
import com.dornerel.ui.map.abwayfinder.utils.toMetersInViewWidth
import java.util.HashMap
import java.util.Locale
import me.lanleza.ui.contentview.ContentView
import me.lanleza.ui.contentview.models.AnimationMode
import me.lanleza.ui.contentview.models.PixelCoordinate

open class WayFinderFragment : BaseFragment(), DeeplinkProtocol, CrossBannerHandler, MyListProductCardDelegator.Bridge {

    private var binding: FragmentWayFinderBinding? = null
    private lateinit var locationManager: LocationManager
    private var productList: String? = null
    private var executeAnalyticsOnce = true

    internal var isFromMyList = false

    /**
     * Products with valid map coordinates, keyed by productId.
     */
    internal val plottableItemsMap = HashMap<String, PlottableProductInfo>()

    // Products without valid map coordinates, grouped by their aisle location
    private val perimeterAisleProductsMap = HashMap<String, MutableList<PlottableProductInfo>>()

    /**
     * Centers the map on a pixel position with a linear animation, keeping the current rotation.
     */
    protected fun focusOnPixelCoordinate(
        pixelCoordinate: PixelCoordinate,
        zoomLevel: Float = Float.MAX_VALUE,
    ) {
        // Does nothing until map data, the map view and a zoom level are all available.
        viewModel.currentMap.value?.mapDisplayData?.let { mapDisplayData ->
            binding?.mapView?.let { mapView ->
                getCurrentZoomLevel(mapDisplayData, mapView)?.let { currentZoomLevel ->
                    mapView.centerOnPixels(
                        pixelCoordinate.x,
                        pixelCoordinate.y,
                        MetersInViewWidth(currentZoomLevel.coerceAtMost(zoomLevel)).toPixelsOnViewWidth(
                            mapDisplayData.pixelToMeter,
                        ),
                        mapView.rotation,
                        animationDurationMillis = MAP_POSITIONING_ANIMATION_DURATION,
                        animationMode = AnimationMode.Linear,
                    )
                }
            }
        }
    }

    /**
     * Converts store coordinates to map pixels using the current map's scale, height and offset
     * before focusing on them.
     */
    override fun focusOnCoordinate(
        appCoordinate: AppCoordinate,
    ) {
        viewModel.currentMap.value?.mapDisplayData?.let { mapDisplayData ->
            focusOnPixelCoordinate(
                appCoordinate.toPixelsOnMap(
                    pixelToMeter = mapDisplayData.pixelToMeter,
                    mapHeightInMeters = mapDisplayData.heightInMeters,
                    mapOffset = mapDisplayData.offset,
                ),
            )
        }
    }

    /**
     * Appends one product entry followed by a comma. populateMaps removes the final comma.
     */
    private fun appendProductAnalyticsDetails(analyticsProductIDs: StringBuilder, plottableProduct: PlottableProductInfo) {
        // Ensure context is present
        if (GeoExt.isNull(context)) {
            return
        }
        // Prepare the aisle location string if available
        val aisleLocation = plottableProduct.aisleInfo.aisleLocation?.lowercase(Locale.ROOT)?.replace(" ", "-")
        // Format the analytics string using the formatted values
        val formattedString = context?.getString(
            R.string.analytics_products_sku_quantity_with_evar12,
            plottableProduct.productId,
            plottableProduct.quantity,
            aisleLocation,
        ) ?: " "

        // Append the formatted string to the analyticsProductIDs StringBuilder
        analyticsProductIDs.append(formattedString).append(",")
    }

    internal fun logWayfinderScreenLoadMetrics() {
        MapLoadTracker.getInstance().mapLoadComplete()
        navigationViewModel.logAnalyticsEvent(LanlezaAnalyticsEvent.USER_POSITION_HIDDEN)
        navigationViewModel.logAnalyticsEvent(LanlezaAnalyticsEvent.NAVIGATION_PATH_HIDDEN)

        if (!productList.isNullOrEmpty()) {
            WayFinderAnalyticsHelper.trackState(
                screenLevel2 = if (isFromMyList && MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled()) "lp-my-list" else "my-items",
                screenLevel3 = "store-map",
                eVar12 = productList,
                purchaseNumItems = (getActivity()?.getPlottableProductInfo()?.size ?: 0).toString(),
                event = "screenLoad",
                pageNameUserDefined = if (isFromMyList && MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled()) "cta:lp-my-list:shopping-list-details|button|map" else null,
            )
            // Resetting to empty makes the isNullOrEmpty check skip later calls, so the
            // screen-load state is tracked at most once per product list.
            productList = ""
        }
    }

    /**
     * Only the my-list flow plots products. It splits them into located items and perimeter items
     * grouped by aisle.
     */
    private fun populateMaps() {
        if (!isFromMyList) {
            return
        }
        val builder = StringBuilder()
        val plottableProductInfo = getActivity()?.getPlottableProductInfo()
        if (plottableProductInfo != null) {
            for (info in plottableProductInfo) {
                // The analytics string is only built while productList is not yet set, so
                // re-running this loop does not rebuild it.
                if (GeoExt.isNull(productList)) {
                    appendProductAnalyticsDetails(builder, info)
                }
                if (info.aisleInfo.isValidCoordinates()) {
                    // A repeated productId overwrites the earlier entry. The continue keeps
                    // located products out of the perimeter grouping.
                    plottableItemsMap[info.productId] = info
                    continue
                }
                // Products with no aisle location are grouped together under the "" key.
                val aisleLocation = info.aisleInfo.aisleLocation ?: ""
                if (perimeterAisleProductsMap[aisleLocation] == null) {
                    perimeterAisleProductsMap[aisleLocation] = ArrayList()
                }
                perimeterAisleProductsMap[aisleLocation]?.add(info)
            }
        }
        if (builder.isNotEmpty() && GeoExt.isNull(productList)) {
            // Drop the trailing separator
            productList = builder.deleteCharAt(builder.length - 1).toString()
        }
    }

    internal fun navBackgroundLocationPermissionDialog() {
        // Positioning is stopped before the bottom sheet is shown.
        stopBackgroundPositioning()
        StoreMapBackgroundLocPermissionBottomSheet().show(
            childFragmentManager,
            StoreMapBackgroundLocPermissionBottomSheet::class.simpleName,
        )
    }

    protected fun getCurrentZoomLevel(
        mapDisplayData: MapDisplayData? = viewModel.currentMap.value?.mapDisplayData,
        mapView: ContentView? = binding?.mapView,
    ): Float? = if (mapDisplayData != null && mapView != null) {
        // Zoom is expressed as meters across the view width, derived from the view scale and the
        // map's pixel-to-meter ratio.
        mapView.scale.toMetersInViewWidth(mapDisplayData.pixelToMeter)
    } else {
        null
    }

    internal fun navStoreMapCalibrationDialog(showUserNotInStoreDialog: Boolean) {
        skipModelADAConditions(true)
        if (showUserNotInStoreDialog) {
            stopBackgroundPositioning()
            navigationViewModel.navigationTracker.onError(NavFlowLocationEvent.UserNotInRange)
        }
        // The calibration view is tracked only for the plain calibration variant, not the
        // user-not-in-store one.
        if (!showUserNotInStoreDialog && executeAnalyticsOnce) {
            WayFinderAnalyticsHelper.trackAction("lets-get-your-location|view")
        }
        val dialog = StoreMapCalibrationDialog()
        val bundle = Bundle()
        // The dialog receives its variant through this argument key.
        bundle.putBoolean("showUserNotInStoreDialog", showUserNotInStoreDialog)
        dialog.arguments = bundle
        dialog.show(childFragmentManager, StoreMapCalibrationDialog::class.simpleName)
    }

    internal fun onZoomChanged(zoomEvent: Int) {
        // Only 1 means zoom in; any other value is reported as zoom out.
        val action = if (zoomEvent == 1) "store-map|zoom-in" else "store-map|zoom-out"
        val map = HashMap<DataKeys, Any>()
        map[DataKeys.ACTION] = action
        AdobeAnalytics.trackAction(action, map)
    }

    /**
     * Returns true only when location permission is granted, GPS is on and positioning has
     * started. Otherwise it shows the GPS settings dialog or requests the missing permissions, and
     * returns false.
     */
    private fun checkForPermissions(context: Context): Boolean {
        stopBackgroundPositioning()
        if (PermissionUtils.hasLocationPermission(context)) {
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                navigationViewModel.positionUserOnMap(context)
                return true
            }
            Utils.gpsSettingDialog(requireActivity())
        } else {
            val missingPermissions = PermissionUtils.getMissingPermissions(getActivity() as Activity, PermissionUtils.locationPermissions) ?: emptyList<String>()
            // No request is made when nothing is reported as missing.
            if (missingPermissions.isNotEmpty()) {
                PermissionUtils.requestPermissions(
                    this@WayFinderFragment,
                    missingPermissions,
                    REQUEST_PERMISSION_LOCATION,
                )
            }
        }
        return false
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val context = getActivity()
        // Ignores results for other request codes and results that arrive without an activity.
        if (context != null && requestCode == REQUEST_PERMISSION_LOCATION) {
            if (PermissionUtils.hasLocationPermission(context)) {
                if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    Utils.gpsSettingDialog(context)
                } else {
                    navigationViewModel.positionUserOnMap(context)
                }
            } else if (PermissionUtils.shouldShowRationaleMessage(getActivity() as Activity, permissions.toList())) {
                getSettingsAlertDialog(context)
            } else if (!PermissionUtils.shouldShowRationaleMessage(getActivity() as Activity, permissions.toList())) {
                getSettingsAlertDialog(context)
            }
        }
    }

    protected fun getSettingsAlertDialog(context: Context) {
        showTwoButtonAlertDialog(
            getBannerMismatchAlertData(
                context,
                Utils.getBannerName(),
                onAlertDecisionMade = {
                    startActivity(
                        Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", context.packageName, null),
                        ),
                    )
                },
                onCancelListener = { },
                flowType = CrossBannerHandler.FlowType.LOCATION_PERMISSION,
            ),
            isDismissOnScreenTouch = true,
        )
    }

    //Calls when your location is not found in this store/ User in different store
    internal fun onUserInDifferentStore() {
        stopBackgroundPositioning()
        navigationViewModel.navigationTracker.onError(NavFlowLocationEvent.UserInDifferentStore)
        val context = requireContext()
        val banner = Utils.getBannerName()
        showTwoButtonAlertDialog(
            getBannerMismatchAlertData(
                context,
                banner,
                onAlertDecisionMade = { launchHomeFragmentFromWayFinderFragment() },
                onCancelListener = { },
                flowType = CrossBannerHandler.FlowType.SWITCH_STORES,
            ),
            isDismissOnScreenTouch = true,
        )
    }

    private fun launchHomeFragmentFromWayFinderFragment() {
        Constants.isFromWayFinderFragment = true
        getActivity()?.showActionBar(true)
        // Pops one entry per back-stack entry, so the whole stack is cleared.
        for (i in requireActivity().supportFragmentManager.backStackEntryCount - 1 downTo 0) {
            requireActivity().supportFragmentManager.popBackStack()
        }
        //Directly close all the umafragments and open home screen for the selected banner
        getActivity()?.handleBackPressForDifferentContainersUmaToGlobal()
        // popBackStack only queues pops, so they are applied here before the home screen is
        // launched on top of an emptied back stack.
        requireActivity().supportFragmentManager.executePendingTransactions()
        getActivity()?.launchHomeFragment()
    }

    private fun adaForCalibrationButton(button: FloatingActionButton) {
        ViewCompat.setAccessibilityDelegate(
            button,
            object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    // Replaces the spoken label of the click action with the "open" string.
                    val doubleTapToOpen = requireContext().getString(com.dornerel.andztp.R.string.open)
                    info.addAction(
                        AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                            AccessibilityNodeInfoCompat.ACTION_CLICK,
                            doubleTapToOpen,
                        ),
                    )
                }
            },
        )
    }

    companion object {
        private const val MAP_POSITIONING_ANIMATION_DURATION = 250L
        /**
         * Matched in onRequestPermissionsResult to recognize this fragment's location request.
         */
        private const val REQUEST_PERMISSION_LOCATION = 101
    }
}
