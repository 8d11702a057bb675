/*
 * Wraps a zip validation result in a one-shot Event inside a fresh LiveData on each call.
 */
package com.gg.uma.feature.dashboard.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dornerel.core.component.data.Event
import com.dornerel.mcommerce.android.model.erumsstore.ZipValidationResponse
import com.dornerel.mcommerce.android.repository.DataWrapper

/**
 * postValue sets the value later on the main thread, so the returned LiveData is still empty when
 * it is returned.
 */
private val HomeViewModel.homeViewModelZipcodeValidationLiveData: (DataWrapper<ZipValidationResponse>) -> LiveData<Event<DataWrapper<ZipValidationResponse>>>
    get() = { dataWrapper ->
        val liveData = MutableLiveData<Event<DataWrapper<ZipValidationResponse>>>()
        liveData.postValue(Event(dataWrapper))
        liveData
    }
