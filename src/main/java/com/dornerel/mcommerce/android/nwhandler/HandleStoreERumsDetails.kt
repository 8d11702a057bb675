/*
 * Turns the response of the store-details request for storeId into stored app state and a delegate
 * callback. When the body holds a Store and saveData is true, it writes store fields into
 * WallGuardedPreferences. If the Store's ERUM flag is present, it also writes into CartPreferences
 * and DeliveryTypePreferences, and it may start a follow-up cart update request. Any non-null
 * Store then goes to delegate.onSuccess, and a null body goes to delegate.onError with a logged
 * NetworkError.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.gg.uma.feature.walledgarden.util.WallGuardedPreferences
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.Store
import com.dornerel.mcommerce.android.preferences.CartPreferences
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.WUGUtil

/**
 * A saveData of false makes returnResult skip every preference write and only report the Store.
 */
class HandleStoreERumsDetails(delegate: NWHandlerBaseNetworkModule.Delegate<Store>?, private val storeId: String, private val saveData: Boolean = true) : ErumsHandlerBase<Store>(delegate) {
    private val TAG = "HandleStoreERumsDetails"
    override fun returnResult(res: BaseNetworkResult<Store>) {
        val storeDetails = res.outputContent
        if (storeDetails != null) {
            if (saveData) {
                val wallGuardedPreferences = WallGuardedPreferences(Settings.GetSingltone().appContext)
                wallGuardedPreferences.setWfcStoreId(storeDetails.wfcStoreId)
                wallGuardedPreferences.setWineD2CEnabled(storeDetails.erumData?.isWineD2CEnabled == true)
                // The run block executes only when isErumStore is non-null, with this bound to
                // that Boolean; a false value still runs it, so all three store flags become
                // false, storeType becomes -1 and the delivery fields are still written.
                storeDetails.erumData?.isErumStore?.run {
                    // The !isHybridStore guards make hybrid win: an ERUM store flagged both
                    // premium and hybrid gets isPremiumStore false and isHybridStore true, so
                    // storeType 0.
                    val isPremiumStore = this && storeDetails.isPremiumStore && !storeDetails.isHybridStore
                    val isRegularStore = this && storeDetails.is3PLStore && !storeDetails.isHybridStore
                    val isHybridStore = this && storeDetails.isHybridStore

                    val cartPreferences = CartPreferences(Settings.GetSingltone().appContext)
                    val deliveryPreferences = DeliveryTypePreferences(Settings.GetSingltone().appContext)

                    cartPreferences.isMFC = this && storeDetails.erumData?.isMFC == true
                    // 2 = premium, 1 = 3PL, 0 = hybrid, -1 = unknown
                    cartPreferences.storeType = when {
                        isPremiumStore -> 2
                        isRegularStore -> 1
                        isHybridStore -> 0
                        else -> -1
                    }
                    val titleHome = Settings.GetSingltone().appContext.getString(R.string.title_home)

                    // A missing time zone or location is stored as the fallback values, so the
                    // previous store's values do not remain.
                    deliveryPreferences.selectedTimezone = storeDetails.timeZone?.timeZoneId ?: ""
                    deliveryPreferences.storeLatitude = storeDetails.location?.latitude ?: 0.0
                    deliveryPreferences.storeLongitude = storeDetails.location?.longitude ?: 0.0
                    deliveryPreferences.isAutoReplenishmentEnabled = storeDetails.erumData?.isAutoReplenishmentEnabled == true

                    // Premium stores always overwrite all three banner texts with variants
                    // formatted with titleHome; other stores keep a non-blank one-hour text
                    // already stored and only fill it when blank, while their two- and four-hour
                    // texts are always replaced.
                    if (isPremiumStore) {
                        deliveryPreferences.bannerDeliveryStoreOneHourText = Settings.GetSingltone().appContext.getString(R.string.order_info_delivery_window_one_hour, titleHome)
                        deliveryPreferences.bannerDeliveryStoreTwoHourText = Settings.GetSingltone().appContext.getString(R.string.order_info_delivery_window_two_hour_pm, titleHome)
                        deliveryPreferences.bannerDeliveryStoreFourHourText = Settings.GetSingltone().appContext.getString(R.string.order_info_delivery_window_four_hour_pm, titleHome)
                    } else {
                        if (deliveryPreferences.bannerDeliveryStoreOneHourText.isNullOrBlank()) {
                            deliveryPreferences.bannerDeliveryStoreOneHourText = Settings.GetSingltone().appContext.getString(R.string.common_delivery_window_one_hour)
                        }
                        deliveryPreferences.bannerDeliveryStoreTwoHourText = Settings.GetSingltone().appContext.getString(R.string.order_info_delivery_window_two_hour, titleHome)
                        deliveryPreferences.bannerDeliveryStoreFourHourText = Settings.GetSingltone().appContext.getString(R.string.order_info_delivery_window_four_hour, titleHome)
                    }
                    // A cartId of -1 means no cart exists, so there is nothing to realign.
                    if (cartPreferences.cartId != -1) {
                        // The cart is updated only when its service type differs, ignoring case,
                        // from the one derived from the selected delivery preference; the request
                        // is started here and its outcome is not read by this method.
                        if (!cartPreferences.serviceType.equals(Utils.getServiceTypeStringForERUMs(deliveryPreferences.selectedDeliveryPreferenceType), true)) {
                            ErumsNetworkFactory()
                                    .updateCartV2Preferences(
                                            Utils.getServiceTypeStringForERUMs(
                                                    deliveryPreferences.selectedDeliveryPreferenceType
                                            ), storeId, deliveryPreferences.homeAddressZipCode)
                                    .startNwConnection()
                        }
                    } else {
                        LogAdapter.verbose(TAG, "Cart does not exist. No update required.")
                    }
                    if (deliveryPreferences.selectedDeliveryPreferenceType == 6) {
                        // The location name from pickupConfig is tried first, with the first
                        // listed pickup location as fallback; when both are null, isWUGStore is
                        // false and wugType is stored as null.
                        val wugPickupLocation = WUGUtil.getLocationName(storeDetails.pickupFeature?.pickupConfig)
                                ?: storeDetails.pickupFeature?.pickupLocations?.firstOrNull()
                        deliveryPreferences.isWUGStore =  storeDetails.isPickupStore && wugPickupLocation != null
                        deliveryPreferences.wugType = wugPickupLocation
                        LogAdapter.verbose(TAG, "isWUGStore = ${deliveryPreferences.isWUGStore} with wugType = ${deliveryPreferences.wugType}")
                    }
                }
            }
            // Success is reported for any non-null Store, whether or not saveData was set or the
            // ERUM flag was present.
            delegate?.onSuccess(storeDetails)
            return
        }
        // A non-200 status becomes the error code as text, so 500 gives "500"; a 200 with no body
        // gets the generic service-problem code.
        delegate?.onError(NetworkError(if (res.httpStatusCode != 200) res.httpStatusCode.toString() else NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorCode,
                NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorMessage, res.httpStatusCode, handlerErrorLabelName).also {
            // The also block logs the serialized result before the error reaches onError.
            LogAdapter.error(TAG, it.logErrorResponse(Utils.toJson(res as Any), "returnResult"), true)
        })
    }

    override fun returnError(error: BaseNetworkError) {
        super.returnError(error)
        logResponseError(TAG, error)
    }

    override fun getResponseType(): Class<Store> {
        return Store::class.java
    }

    override fun getService(): Int {
        return 4
    }

    override fun getEndPoint(): String {
        // For storeId "1234" the path is "/store/1234".
        return "/store/$storeId"
    }
}
