/*
 * Supplies CheckoutActiveBasketViewModel with a Context for ViewModelProvider. A request for that
 * class, or a supertype of it, gets a new instance, and any other requested class throws
 * IllegalArgumentException.
 */
package com.gg.uma.feature.checkout.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class CheckoutActiveBasketViewModelFactory(private val context: Context) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(CheckoutActiveBasketViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return CheckoutActiveBasketViewModel(context) as T
        }
        throw IllegalArgumentException("View model not found:$modelClass")
    }
}
