/*
 * Exposes one navigation event: openHomePage fires homeNav once through SingleLiveEvent, and
 * Factory builds the view model whatever class is requested.
 */
package com.dornerel.mcommerce.android.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dornerel.mcommerce.android.util.SingleLiveEvent

class RescheduleLinkExpiredViewModel : ViewModel() {
    val homeNav: SingleLiveEvent<Any> by lazy { SingleLiveEvent<Any>() }

    fun openHomePage() {
        homeNav.call()
    }

    class Factory  : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T = RescheduleLinkExpiredViewModel() as T
    }
}
