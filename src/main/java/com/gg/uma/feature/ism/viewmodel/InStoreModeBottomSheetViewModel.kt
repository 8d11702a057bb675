/*
 * Holds the in-store mode onboarding sheet's header, button text and support items as LiveData,
 * filled from content the use case returns. Callers must set isFromNotification before fetching,
 * since it picks which button title is published. The nested factory builds the view model with a
 * new use case instance.
 */
package com.gg.uma.feature.ism.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.ism.configuration.SupportItems
import com.gg.uma.feature.ism.usecase.InStoreModeBottomSheetUseCase
import com.gg.uma.feature.ism.usecase.InStoreModeBottomSheetUseCaseImpl

class InStoreModeBottomSheetViewModel(private val inStoreModeBottomSheetUseCase: InStoreModeBottomSheetUseCase) :
    BaseViewModel() {
    val ismHeader = MutableLiveData<String>()
    val buttonText = MutableLiveData<String>()
    val supportItems = MutableLiveData<List<SupportItems>>()
    var isFromNotification = false

    fun fetchIsmOnBoardingAemData() {
        val storeModeOnboarding = inStoreModeBottomSheetUseCase.fetchIsmOnBoardingAemData()
        // A null result leaves every LiveData value unchanged.
        storeModeOnboarding?.let {
            ismHeader.value = it.v1?.headerTitle
            // Header and button text are overwritten even when null.
            val buttonText =
                if (isFromNotification) it.v1?.geoFenceTitle else it.v1?.manualModeTitle
            this.buttonText.value = buttonText
            // Null support items keep the previous list instead of clearing it.
            it.v1?.supportItems?.let { supportItems ->
                this.supportItems.value = supportItems
            }
        }
    }

    class ISMViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val useCase = InStoreModeBottomSheetUseCaseImpl()
            // Any other requested class gets an IllegalArgumentException.
            if (modelClass.isAssignableFrom(InStoreModeBottomSheetViewModel::class.java))
                return InStoreModeBottomSheetViewModel(useCase) as T
            throw IllegalArgumentException("Not found the view model:$modelClass")
        }
    }
}
