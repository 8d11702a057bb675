package com.gg.uma.feature.orderdetail.viewmodel

import androidx.annotation.VisibleForTesting
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.MutableLiveData
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.orderdetail.model.Coordinates
import com.gg.uma.feature.orderdetail.model.OrderDetailsObject
import com.gg.uma.feature.orderdetail.model.OrderProgressDetailsModel
import com.gg.uma.feature.orderdetail.ui.altpickupperson.AltPickupPersonUiState
import com.dornerel.fulfillment.dugarrival.utils.getAltPickupFormDestinationFromDeepLink
import com.dornerel.fulfillment.dugarrival.utils.isNull
import com.dornerel.fulfillment.geofence.repository.GeoFenceRepository
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.order.PharmacyOrderDetailsResponse
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.CasSharedPrefWrapper
import com.dornerel.mcommerce.android.util.Settings
import org.koin.core.component.get

class OrderDetailsViewModel : BaseViewModel(), AltPickupPersonUiState, ImageLoadedListener {

    private val casSharedPrefWrapper: CasSharedPrefWrapper = get()
    private var navigateToDugArrivalFlow: MutableLiveData<Boolean> = MutableLiveData()
    private var updatePaymentUrl: String? = null
    private var orderDetailsErrorResponse: DataWrapper<OrderDetailsObject>? = null
    private var showErrorDirectlyInDugArrivalFlow: Boolean = false
    private var showErrorStateInDugArrivalFlow: Boolean = false

    private val geoRepo: GeoFenceRepository? = getKoin().getOrNull<GeoFenceRepository>()

    fun getPharmacySubtitle(
        subTitle: String,
        pharmacyOrderDetailsResponse: PharmacyOrderDetailsResponse,
    ): String {
        var dugTime = ""
        // An empty hours list returns the subtitle untouched, keeping its "%@" placeholder. A null
        // list falls through and swaps the placeholder for a lone newline.
        if (pharmacyOrderDetailsResponse.pharmacy?.dugHours?.isEmpty() == true)
            return subTitle
        pharmacyOrderDetailsResponse.pharmacy?.dugHours?.let {
            // Each entry becomes one line, so two entries A and B give "\nA\nB" in place of "%@".
            dugTime = it.joinToString("\n") { dugHours ->
                dugHourText(dugHours)
            }
        }
        // Every "%@" in the subtitle is replaced, not just the first.
        return subTitle.replace("%@", "\n${dugTime}")
    }

    fun isPharmacyEnabled(): Boolean {
        val serviceType = orderDetailsResponse.value?.data?.ossClient?.serviceType ?: ""
        // Exact, case-sensitive match. A missing service type counts as not enabled.
        return serviceType == "DUG"
    }

    fun getCoordinatesData(): Coordinates? {
        return orderDetailsResponse.value?.data?.ossClient?.coordinates
    }

    fun getErrorMessage(): String {
        return orderDetailsErrorResponse?.message ?: getString(R.string.sub_txt_technical_difficulties)
    }

    private fun getOrderDetailModelData(): OrderProgressDetailsModel {
        orderDetailsResponse.value?.data?.ossClient?.let { ossClient ->
            return OrderProgressDetailsModel(
                eventImageId = if (ossClient.serviceType.equals(
                        "DELIVERY", true
                    )
                ) ossClient.event?.deliveryProgressBar?.let {
                    AppCompatResources.getDrawable(Settings.GetSingltone().appContext, it)
                } else ossClient.event?.dugProgressBar?.let {
                    AppCompatResources.getDrawable(Settings.GetSingltone().appContext, it)
                },
                eventsDescription = ossClient.event?.progressDescription?.let {
                    Settings.GetSingltone().appContext.getString(
                        it
                    )
                },
                isProgressError = ossClient.event?.progressError,
                orderMessageTitle = ossClient.getOrderMessage(0),
                orderMessageDesc = ossClient.subText,
                isEventObjectEmpty = ossClient.event.isNull(),
                // Seventh model flag, always off for a loaded order
                false,
                updatePaymentUrl = getUpdatePaymentUrl(),
                here = getString(R.string.here),
                showTrackOrderText = showTrackOrderText(
                    ossClient,
                ) && trackOrderUrlText(ossClient).isNotEmpty(),
                trackOrderUrlText = trackOrderUrlText(ossClient),
                statusVal = if (ossClient.statusValue.isNullOrEmpty()) 0 else ossClient.statusValue?.toInt(),
                statusText = ossClient.event?.adaStatusText?.let { Settings.GetSingltone().appContext.getString(it) }
                    ?: ossClient.event?.name.orEmpty(),
                statusColor = ossClient.statusColor,
                serviceType = ossClient.serviceType,
                isUnVerifiedMarketPlace = ossClient.isMarketPlace,
                url = ossClient.banner.orEmpty(),
                isRealTimeSub = orderDetailsResponse.value?.data?.isRealTimeSub,
                isApprovedSubsEnabled = ossClient.isApprovedSubsEnabled,
                event = ossClient.event,
                hasOutOfStock = ossClient.hasOutOfStock,
                isCasShownBefore = casSharedPrefWrapper.wasCasShownBefore(ossClient.orderNumber)
            )
        }

        // Used only when there is no ossClient. A null service type fails the "DELIVERY" check, so
        // the pickup step-1 drawable is shown.
        return OrderProgressDetailsModel(
            eventImageId = AppCompatResources.getDrawable(
                Settings.GetSingltone().appContext,
                if (orderDetailsResponse.value?.data?.ossClient?.serviceType.equals(
                        "DELIVERY", true
                    )
                ) R.drawable.ic_progress_delivery_step_1 else R.drawable.ic_dug_progress_step_1
            ),
            eventsDescription = Settings.GetSingltone()
                .appContext.getString(R.string.order_progress_description_step1),
            isProgressError = false,
            orderMessageTitle = "",
            orderMessageDesc = "",
            isEventObjectEmpty = orderDetailsResponse.value?.data?.ossClient?.event.isNull(),
        )
    }

    fun getString(resId: Int): String {
        return Settings.GetSingltone().appContext.getString(resId)
    }

    fun getString(resId: Int, vararg formatArgs: Any?): String {
        return Settings.GetSingltone().appContext.getString(resId, *formatArgs)
    }

    @VisibleForTesting
    internal fun isCorrectBanner(): Boolean? {
        // Null when there is no banner. Otherwise the banner is lowercased before comparison.
        return orderDetailsResponse.value?.data?.ossClient?.banner?.lowercase()?.let {
            BannerUtils.isSameBanner(it)
        }
    }

    // No action while location is tracked and the OSS message has not been clicked yet
    fun getShouldTakeActionDuringGeo(): Boolean {
        // With no geofence repository or prefs, action is always allowed.
        return geoRepo?.geoPrefs?.let {
            !(it.isTrackingLocation && !it.ossMessageClicked)
        } ?: true
    }

    fun checkInNowAction() {
        // Posts false only when the deep-link flag is currently true, so no extra emission reaches
        // observers.
        if (getAltPickupFormDestinationFromDeepLink().value == true) {
            getAltPickupFormDestinationFromDeepLink().postValue(false)
        }
        // Marking the message clicked makes getShouldTakeActionDuringGeo return true from now on,
        // even while location is tracked.
        geoRepo?.geoPrefs?.ossMessageClicked = true
        showErrorStateInDugArrivalFlow = true
        showErrorDirectlyInDugArrivalFlow = true
        // postValue can be called off the main thread; observers receive the value later on the
        // main thread.
        navigateToDugArrivalFlow.postValue(true)
    }
}
