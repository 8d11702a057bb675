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
     * p1 is passed through as is and may be null. The posted profile is the one given at
     * construction, not p1.
     */
    override fun invoke(p1: Any?) {
        repo.updatePreviousSelectedStoreInfo(
            p1,
            storeId,
            isDUG,
            isDelivery
        )
    responseLiveData.postValue(DataWrapper(response, DataWrapper.STATUS.SUCCESS))

    }
}
