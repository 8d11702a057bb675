/*
 * Turns a zip validation result into a new LiveData holding it wrapped in an Event. Because the
 * value is set with postValue, it is delivered later on the main thread and is not yet present
 * when the call returns.
 */
package com.dornerel.mcommerce.android.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dornerel.core.component.data.Event
import com.dornerel.mcommerce.android.model.erumsstore.ZipValidationResponse
import com.dornerel.mcommerce.android.repository.DataWrapper

internal object ZipValidationLiveDataMapper : (DataWrapper<ZipValidationResponse>) -> LiveData<Event<DataWrapper<ZipValidationResponse>>> {
    override fun invoke(wrapper: DataWrapper<ZipValidationResponse>): LiveData<Event<DataWrapper<ZipValidationResponse>>> =
        MutableLiveData<Event<DataWrapper<ZipValidationResponse>>>().also { liveData ->
            liveData.postValue(Event(wrapper))
        }
}
