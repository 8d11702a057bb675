/*
 * Builds CheckoutFPPlansViewModel instances for ViewModelProvider, handing each one the context,
 * banner disclaimer preferences and order and FP repositories supplied at construction.
 */
package com.gg.uma.feature.fp.viewmodel

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.repository.FPRepository
import com.dornerel.mcommerce.android.repository.OrderRepository

class CheckoutFPPlansViewModelFactory(
    private val context: Context,
    val disclaimerPreferences: BannerDisclaimerPreferences,
    private val orderRepository: OrderRepository,
    private val fPRepository: FPRepository,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom accepts CheckoutFPPlansViewModel or any supertype of it, such as
        // ViewModel itself; any other requested class throws IllegalArgumentException naming that
        // class.
        return if (modelClass.isAssignableFrom(CheckoutFPPlansViewModel::class.java)) {
            CheckoutFPPlansViewModel(
                context,
                disclaimerPreferences,
                orderRepository,
                fPRepository,
            ) as T
        } else throw IllegalArgumentException("Not found the view model:$modelClass")
    }
}
