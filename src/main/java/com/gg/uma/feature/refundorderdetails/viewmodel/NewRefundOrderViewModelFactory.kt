/*
 * Builds NewRefundOrderViewModel by hand for ViewModelProvider, wiring its use case, data mapper,
 * preferences and two repositories from a single Context.
 */
package com.gg.uma.feature.refundorderdetails.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.feature.refundorderdetails.datamapper.RefundOrderDetailsDataMapper
import com.gg.uma.feature.refundorderdetails.usecase.RefundOrderUseCaseImpl
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.repository.ProductListRepository

class NewRefundOrderViewModelFactory(private val context: Context) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype of NewRefundOrderViewModel, such
        // as ViewModel itself, and the unchecked cast below holds only because of this check.
        return if (modelClass.isAssignableFrom(NewRefundOrderViewModel::class.java)) {
            val refundOrderDetailsDataMapper = RefundOrderDetailsDataMapper(context)
            val refundOrderUseCase = RefundOrderUseCaseImpl(
                refundOrderDetailsDataMapper, BannerDisclaimerPreferences(context)
            )
            NewRefundOrderViewModel(
                refundOrderUseCase, OrderRepository(), ProductListRepository()
            ) as T
        } else {
            // Any other requested class fails fast instead of returning an object of the wrong
            // type.
            throw IllegalArgumentException("Not found the view model")
        }
    }
}
