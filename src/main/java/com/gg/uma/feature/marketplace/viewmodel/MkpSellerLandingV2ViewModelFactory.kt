/*
 * Gives ViewModelProvider a MkpSellerLandingV2ViewModel built with no arguments.
 */
package com.gg.uma.feature.marketplace.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Any other view model class throws IllegalArgumentException.
 */
class MkpSellerLandingV2ViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype of MkpSellerLandingV2ViewModel,
        // such as ViewModel itself.
        if (modelClass.isAssignableFrom(MkpSellerLandingV2ViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return MkpSellerLandingV2ViewModel() as T
        }
        throw IllegalArgumentException("Not found the view model")
    }
}
