/*
 * Handles the cart call made after a profile update and reports through LiveData instead of a
 * coroutine. On success it saves either the delivery preference, with a store address derived from
 * the profile given at construction plus the wine store id, or the non-delivery preference. It
 * then hands the LiveData to the repository to fetch store details and the next slot. On error it
 * posts FAILED with the error details, and each path tracks its outcome.
 */
package com.dornerel.mcommerce.android.repository

import androidx.lifecycle.MutableLiveData
import com.dornerel.mcommerce.android.model.StoreRedirectFilterObject
import com.dornerel.mcommerce.android.model.marketplace.MarketplaceCart
import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError

class UpdateUcaDeliveryPrefsCartDelegate(
    val isDelivery: Boolean,
    val repo: SelectServiceTypeRepository,
    val storeId: String,
    val zipCode: String,
    val banner: String,
    val response : ProfileResponse,
    val storeIdWine:String,
    val isDUG: Boolean,
    val capturedAddress: String,
    val responseLiveData: MutableLiveData<DataWrapper<ProfileResponse>>,
    val deliveryPreferenceForAnalytics:Int
) : NWHandlerBaseNetworkModule.Delegate<MarketplaceCart> {

    /**
     * This method posts nothing itself on success; the LiveData goes to
     * getStoreDetailsAndGetNextAvailableSlot, which is called only after the preferences are
     * saved, and cartResponse is not read.
     */
    override fun onSuccess(cartResponse: MarketplaceCart) {
        if (isDelivery){
            repo.saveDeliveryPreference(
                storeId,
                zipCode,
                banner,
                repo.getDeliveryStoreAddress(this.response,banner),
                storeIdWine
            )
            StoreRedirectFilterObject.checkForFilteredZip(repo.deliveryPreferences,
                zipCode)
        }
        else{
            repo.saveNonDeliveryPreference(isDUG,storeId,zipCode,capturedAddress,banner)
        }

        repo.getStoreDetailsAndGetNextAvailableSlot(responseLiveData, this.response,storeId)
        repo.trackDeliveryPreference(true, deliveryPreferenceForAnalytics)
    }

    override fun onError(error: NetworkError) {
        // postValue may be called from any thread; observers get the value on the main thread, and
        // of several quick posts only the latest is delivered.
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
