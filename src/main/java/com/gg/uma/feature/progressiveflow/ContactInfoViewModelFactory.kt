/*
 * Builds ContactInfoViewModel with the two repositories it was given, for use with
 * ViewModelProvider.
 */
package com.gg.uma.feature.progressiveflow

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.feature.checkout.repository.CheckoutRepository
import com.dornerel.mcommerce.android.repository.OrderRepository

class ContactInfoViewModelFactory(private val orderRepository: OrderRepository, private val checkoutRepository : CheckoutRepository ) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return if (modelClass.isAssignableFrom(ContactInfoViewModel::class.java)) {
            ContactInfoViewModel(orderRepository, checkoutRepository ) as T
        }
        else {
            // A request for any other class fails here rather than returning a wrong type.
            throw IllegalArgumentException("Not found the view model:" + modelClass)
        }
    }
}
