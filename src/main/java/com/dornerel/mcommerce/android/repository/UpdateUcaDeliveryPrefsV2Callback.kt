/*
 * Maps a callback result to a LiveData update that keeps only its status and drops its data, error
 * string and code.
 */
package com.dornerel.mcommerce.android.repository

import androidx.lifecycle.MutableLiveData
import com.dornerel.mcommerce.android.model.profile.ProfileResponse

internal class UpdateUcaDeliveryPrefsV2Callback(val responseLiveData: MutableLiveData<DataWrapper<ProfileResponse>>) :
    Function1<DataWrapper<Any>, Unit> {
    override fun invoke(result: DataWrapper<Any>) {
        responseLiveData.postValue(DataWrapper(null, result.status))

    }
}
