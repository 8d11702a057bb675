/*
 * Handles the cart call of the second profile-update flow. On success it asks the repository for
 * the store details of storeId. Inside that callback it saves the delivery or non-delivery
 * preference, updates the previously selected store and posts the profile given at construction as
 * SUCCESS. On error it posts FAILED with the error details, and both paths track the outcome.
 */
package com.dornerel.mcommerce.android.repository

import androidx.lifecycle.MutableLiveData
import com.dornerel.mcommerce.android.model.StoreRedirectFilterObject
import com.dornerel.mcommerce.android.model.marketplace.MarketplaceCart
import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError

class UpdateUcaDeliveryPrefsV2CartDelegate(
    val repo: SelectServiceTypeRepository,
    val storeId: String,
    private val deliveryPreferenceForAnalytics: Int,
    val isDelivery: Boolean,
    val zipCode: String,
    val banner: String,
    val storeIdWine: String,
    val isDUG: Boolean,
    val capturedAddress: String,
    val responseLiveData: MutableLiveData<DataWrapper<ProfileResponse>>,
    val response: ProfileResponse): NWHandlerBaseNetworkModule.Delegate<MarketplaceCart> {
    override fun onSuccess(cartResponse: MarketplaceCart) {
        // Saving and posting wait for the store-details callback, while the success tracking below
        // runs right after this request is made, so tracking may happen before the preference is
        // saved.
        repo.getStoreDetailsAndGetNextAvailableSlotV2(
            storeId,
        ) { storeItem ->
            if (isDelivery) {
                // A null storeItem still saves the delivery preference, with a null address.
                repo.saveDeliveryPreference(
                    storeId,
                    zipCode,
                    banner,
                    storeItem?.let { repo.getSoreAddress(it) },
                    storeIdWine
                )
                StoreRedirectFilterObject.checkForFilteredZip(repo.deliveryPreferences,
                    zipCode)
            }
            else{
                repo.saveNonDeliveryPreference(isDUG,storeId,zipCode,capturedAddress,banner)
            }

            // This runs for both branches and receives storeItem even when it is null.
            repo.updatePreviousSelectedStoreInfo(
                storeItem,
                storeId,
                isDUG,
                isDelivery
            )
            // The posted data is the profile from construction, not anything from the cart or the
            // store details.
            responseLiveData.postValue(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
        }

        repo.trackDeliveryPreference(true, deliveryPreferenceForAnalytics)
    }

    override fun onError(error: NetworkError) {
        responseLiveData.postValue(
            DataWrapper(
                null,
                DataWrapper.STATUS.FAILED,
                error.errorString,
                error.errorCode
            )
        )

        repo.trackDeliveryPreference(false, deliveryPreferenceForAnalytics)
    }
}
