/*
 * Holds the UI events for a welcome offer screen: clipping an offer through a ClipOfferUseCase
 * either raises an error flag or reports success and fires the close event.
 */
package com.gg.uma.feature.deals.viewmodel

import android.content.Context
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.Status
import com.gg.uma.feature.clip.usecase.ClipOfferUseCase
import com.gg.uma.util.SingleLiveEvent
import com.dornerel.mcommerce.android.util.LogAdapter
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class WelcomeOfferViewModel(val context: Context, private val clipOfferUseCase: ClipOfferUseCase) :
    BaseViewModel(), LifecycleObserver {

    val onWelcomeOfferClosePressed by lazy { SingleLiveEvent<Any>() }

    private val _clipErrorDialogLiveData = SingleLiveEvent<Boolean>()
    val clipErrorDialogLiveData: LiveData<Boolean> get() = _clipErrorDialogLiveData

    fun onWelcomeOfferClosePressed() {
        onWelcomeOfferClosePressed.call()
    }

    /**
     * Runs in viewModelScope, which uses the main dispatcher, so the LiveData values are set
     * directly. Any status other than ERROR counts as success and also fires the close event. The
     * returned Job lets the caller cancel the clip or wait for it.
     */
    fun clipOffer(offerId: String): Job = viewModelScope.launch {
        val resource = clipOfferUseCase.clipOffer(offerId)
        if (resource.status == Status.ERROR) {
            LogAdapter.debug(TAG, "ErrorClipOffer", true)
            _clipErrorDialogLiveData.value = true
        } else {
            _clipErrorDialogLiveData.value = false
            onWelcomeOfferClosePressed()
        }
    }

    companion object {
        private const val TAG = "WelcomeOfferViewModel"
    }
}
