package com.dornerel.mcommerce.android.repository

import androidx.lifecycle.MutableLiveData
import com.dornerel.mcommerce.android.model.profile.ProfileResponse

internal class UpdateUcaDeliveryPrefsV2ReloadCallback(
    val repo: SelectServiceTypeRepository,
     val storeId: String,
     val isDUG: Boolean,
     val isDelivery: Boolean,
     val responseLiveData: MutableLiveData<DataWrapper<ProfileResponse>>,
     val response : ProfileResponse) : Function1<Any?, Unit> {
    /**
     * storeDetails is passed through as is and may be null. The posted profile is the one given at
     * construction, not storeDetails.
     */
    override fun invoke(storeDetails: Any?) {
        repo.updatePreviousSelectedStoreInfo(
            storeDetails,
            storeId,
            isDUG,
            isDelivery
        )
    responseLiveData.postValue(DataWrapper(response, DataWrapper.STATUS.SUCCESS))

    }
}
