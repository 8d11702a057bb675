package com.dornerel.mcommerce.android.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.liveData

import com.dornerel.mcommerce.android.repository.AisleRepository
import com.dornerel.mcommerce.android.repository.DataWrapper

import java.util.ArrayList

/**
 * View model for the BOGO aisles.
 *
 */
class BogoAisleViewModel(private val aisleRepository: AisleRepository) : BaseAisleViewModel<Any>() {

    class Factory(private val aisleRepository: AisleRepository) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored, so this factory always builds a BogoAisleViewModel whatever
            // type is requested.
            return BogoAisleViewModel(aisleRepository) as T
        }
    }

    /**
     * Each read builds a new LiveData. Its block runs when observed and emits the repository
     * result once.
     */
    override val data: LiveData<DataWrapper<ArrayList<Any>>> get() = liveData {
        val loopOfferAisleList = aisleRepository.fetchBogoAisleList()
        emit(loopOfferAisleList)
    }
}
