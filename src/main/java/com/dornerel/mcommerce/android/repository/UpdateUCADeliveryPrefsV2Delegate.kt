/*
 * Handles the reply to a delivery preference update, acting on success only when the banner
 * matches the current one and otherwise just posting the response. On a matching banner it saves
 * the selected address record, clears the stored timestamps, and branches by marketplace, wine,
 * and whether a cart exists. The branches store the preference locally, start store or slot
 * lookups through callbacks, or hand the rest to a cart update request. Each branch either posts
 * the result to responseLiveData here or passes responseLiveData on to the callback it starts.
 * Errors post a FAILED wrapper and track the failed update.
 */
package com.dornerel.mcommerce.android.repository

import androidx.lifecycle.MutableLiveData
import com.dornerel.mcommerce.android.model.StoreRedirectFilterObject
import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.model.profile.SelectedAddress
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.isNull

/**
 * Holds the request's parameters, all immutable and read only by onSuccess and onError.
 * deliveryPreference is used both for tracking and, on the cart path, is turned into the service
 * type string sent with the cart update.
 */
class UpdateUCADeliveryPrefsV2Delegate(
    private val banner: String,
    private val requestData: ProfileResponse?,
    private val isMarketplace: Boolean,
    private val repository: SelectServiceTypeRepository,
    private val responseLiveData: MutableLiveData<DataWrapper<ProfileResponse>>,
    private val isWine: Boolean,
    private val storeId: String,
    private val zipCode: String,
    private val wineStoreId: String,
    private val forDelivery: Boolean,
    private val forDUG: Boolean,
    private val fullAddress: String,
    private val deliveryPreference: Int,
    private val purposeName: SelectedAddress.PurposesName,
    private val zipCoverage: String
) : NWHandlerBaseNetworkModule.Delegate<ProfileResponse> {

    override fun onSuccess(response: ProfileResponse) {
        LogAdapter.debug(TAG, "Update delivery preference successful")

        if (BannerUtils.isSameBanner(banner)) {
            // The address is saved unless both the request's selectedAddress and address test as
            // isNull; with a null requestData both safe calls yield null.
            if (!(requestData?.selectedAddress.isNull() && requestData?.address.isNull())) {
                val selectedAddress = if (isMarketplace) {
                    response.getSelectedMarketplaceAddress(banner)
                } else {
                    response.getSelectedAddress(banner)
                }
                // Nothing is saved if there is no selected address, it has no addressId, or that
                // id matches no address in the response.
                selectedAddress?.let { selectedAddr ->
                    selectedAddr.addressId?.let { selectedAddrId ->
                        response.getAddressById(selectedAddrId)?.let {
                            repository.saveDeliveryAddressData(
                                it, purposeName,
                                response.addresses.isNullOrEmpty().not(), zipCoverage
                            )
                        }
                    }
                }
            }

            // The value must be read before clear(), which would otherwise erase it along with the
            // other timestamps.
            val appUpdateAlertTimestamp = repository.timeStampPreferences.appUpdateAlertTimestamp
            // Clear the timestamps but keep the app update alert timestamp
            repository.timeStampPreferences.clear()
            repository.timeStampPreferences.appUpdateAlertTimestamp = appUpdateAlertTimestamp

            if (isMarketplace) {
                // Marketplace updates skip every store and cart step and post success at once.
                responseLiveData.postValue(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
            } else {
                if (isWine) {
                    // With attended delivery the store details are fetched and handled by the
                    // store callback; otherwise the zip and store ids are saved directly.
                    if (repository.deliveryPreferences.isAttendedDeliverySelected()) {
                        repository.getStoreDetails(
                            storeId,
                            UpdateUcaDeliveryPrefsV2StoreCallback(
                                repository, storeId,
                                zipCode, banner, wineStoreId
                            )
                        )
                    } else {
                        repository.saveDeliveryZipAndStoreForWine(storeId, zipCode, wineStoreId)
                    }
                    // Success is posted right after the store fetch is started, without waiting
                    // for its callback.
                    responseLiveData.postValue(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
                } else {
                    // A cartId of -1 takes the no-cart path, where preferences are saved locally
                    // before the store and slot reload starts.
                    if (repository.cartPreferences.cartId == -1) {
                        if (forDelivery) {
                            repository.saveDeliveryPreference(
                                storeId,
                                zipCode,
                                banner,
                                wineStoreId = wineStoreId
                            )
                            // Runs after saveDeliveryPreference so the zip check sees the newly
                            // saved delivery preferences.
                            StoreRedirectFilterObject.checkForFilteredZip(
                                repository.deliveryPreferences,
                                zipCode
                            )
                        } else {
                            repository.saveNonDeliveryPreference(
                                forDUG,
                                storeId,
                                zipCode,
                                fullAddress,
                                banner
                            )
                        }
                        // No success is posted on this path here; responseLiveData and the
                        // response go to the reload callback.
                        repository.getStoreDetailsAndGetNextAvailableSlotV2(
                            storeId,
                            UpdateUcaDeliveryPrefsV2ReloadCallback(
                                repository, storeId, forDUG, forDelivery,
                                responseLiveData, response
                            )
                        )

                        // Tracked as a success as soon as the reload starts, before its result is
                        // known.
                        repository.trackDeliveryPreference(true, deliveryPreference)
                    } else {
                        // With a cart id, the cart's service type is updated on the server first;
                        // everything else, including responseLiveData, goes to
                        // UpdateUcaDeliveryPrefsV2CartDelegate.
                        NetworkFactory.getErumsFactoryInstance().setCallBack(
                            UpdateUcaDeliveryPrefsV2CartDelegate(
                                repository, storeId,
                                deliveryPreference, forDelivery, zipCode, banner, wineStoreId,
                                forDUG, fullAddress, responseLiveData, response
                            )
                        ).updateCartV2Preferences(
                            Utils.getServiceTypeStringForERUMs(deliveryPreference), storeId, zipCode
                        ).startNwConnection()
                    }
                }
            }
        } else {
            // For another banner nothing is saved and the timestamps are left untouched.
            responseLiveData.postValue(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
        }
    }

    override fun onError(error: NetworkError) {
        LogAdapter.error(TAG, "Error when updating delivery prefs: ${error.cause?.message}")
        // Posts no data, only the error string and code, so observers see a FAILED status.
        responseLiveData.postValue(
            DataWrapper(
                null, DataWrapper.STATUS.FAILED,
                error.errorString, error.errorCode
            )
        )

        repository.trackDeliveryPreference(false, deliveryPreference)
    }

    companion object {
        private const val TAG = "SelectServiceTypeRepository"
    }
}
