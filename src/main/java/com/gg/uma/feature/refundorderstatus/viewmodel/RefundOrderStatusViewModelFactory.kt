/*
 * Builds RefundOrderStatusViewModel for ViewModelProvider by passing a new repository, a label
 * downloader that uses the given Context, and a mapper into the use case. A request for any other
 * class throws IllegalArgumentException.
 */
package com.gg.uma.feature.refundorderstatus.viewmodel

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.gg.uma.feature.refundorderstatus.mapper.RefundStatusDataMapper
import com.gg.uma.feature.refundorderstatus.usecase.RefundOrderStatusUseCaseImpl
import com.gg.uma.feature.refundorderstatus.util.ShippingLabelsImageDownloader
import com.dornerel.mcommerce.android.repository.OrderRepository

class RefundOrderStatusViewModelFactory(private val context: Context) :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype of this ViewModel.
        if (modelClass.isAssignableFrom(RefundOrderStatusViewModel::class.java)) {
            // Each create call builds its own new set of dependencies.
            val orderRepository = OrderRepository()
            val shippingLabelsDownloader = ShippingLabelsImageDownloader(context)
            val orderMapper = RefundStatusDataMapper()
            val useCase = RefundOrderStatusUseCaseImpl(
                orderRepository, shippingLabelsDownloader, orderMapper
            )

            return RefundOrderStatusViewModel(useCase) as T
        } else {
            throw IllegalArgumentException("Not found the view model")
        }
    }
}
