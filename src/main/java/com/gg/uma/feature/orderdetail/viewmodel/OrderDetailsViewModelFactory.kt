/*
 * Creates an OrderDetailsViewModel from one Context: a new OrderRepository is shared by the view
 * model and its use case, and the geofence repository, banner disclaimer preferences, support
 * preferences and CAS preferences are all built from that same context.
 */
package com.gg.uma.feature.orderdetail.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.feature.orderdetail.usecase.OrderDetailsUseCaseImpl
import com.dornerel.fulfillment.geofence.repository.GeoFenceRepository
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.util.CasSharedPrefWrapper

class OrderDetailsViewModelFactory(private val context: Context) : ViewModelProvider.Factory {
    /**
     * All dependencies are created on every call, before the class check; a class not assignable
     * from OrderDetailsViewModel throws IllegalArgumentException.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val repository = OrderRepository()
        val useCase = OrderDetailsUseCaseImpl(orderRepository = repository)

        if (modelClass.isAssignableFrom(OrderDetailsViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return OrderDetailsViewModel(orderRepository = repository, useCase,
                GeoFenceRepository.init(context), bannerDisclaimerPreferences = BannerDisclaimerPreferences(context),
                AEMSupportPreferences.getInstance(context),casSharedPrefWrapper = CasSharedPrefWrapper(context)) as T
        }
        throw  IllegalArgumentException("Not found the view model")
    }
}
