/*
 * Passes each MTO query straight to an IMTOUseCase and returns the result unchanged, so the view
 * model keeps no state of its own. Each call runs the use case again against the stored
 * preferences. The nested factory assembles a concrete MTOUseCase from a new StoreDetailsHelper, a
 * Calendar and the context's AEMSupportPreferences.
 */
package com.gg.uma.feature.mto.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.mto.usecase.IMTOUseCase
import com.gg.uma.feature.mto.usecase.MTOUseCase
import com.gg.uma.feature.storedetails.model.StoreDetailsHelper
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import java.util.Calendar

class MtoLandingViewModel(private val mtoUseCase: IMTOUseCase) : BaseViewModel() {
    fun getMtoStoreStatus(): MtoStoreStatus = mtoUseCase.getMtoStoreStatus()
    fun getMTOOpenTime(): String? = mtoUseCase.getMTOOpenTime()
    fun getStoreOpenAndCloseHourTime(): String? = mtoUseCase.getStoreOpenAndCloseHourTime()

    /**
     * MTOUseCase returns NULL only when MTO is unavailable and the department has no name.
     * TEMPORARILY_CLOSED covers an unavailable service at a named department.
     */
    enum class MtoStoreStatus {
        OPEN,
        CLOSED,
        TEMPORARILY_CLOSED,
        NULL
    }


    class ViewModelFactory(val context: Context) :
        ViewModelProvider.NewInstanceFactory() {
        /**
         * The cast is unchecked because create ignores modelClass and always builds an
         * MtoLandingViewModel. Callers must request only that class.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val storeDetailHelper = StoreDetailsHelper()
            val calendar = Calendar.getInstance()
            val aemSupportPreferences = AEMSupportPreferences.getInstance(context)
            val mtoUseCase = MTOUseCase(
                storeDetailHelper,
                calendar,
                aemSupportPreferences
            )
            return MtoLandingViewModel(mtoUseCase) as T
        }
    }
}
