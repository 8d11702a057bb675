/*
 * Builds an InStorePurchaseDetailsViewModel with its dependencies wired together: a purchase
 * details repository and a cart repository feed one use case, and a separate list sync use case is
 * passed beside it.
 */
package com.gg.uma.feature.orderdetail.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.feature.mylist.usecase.MyListSyncProductUseCaseImpl
import com.gg.uma.feature.orderdetail.repository.PurchaseDetailsRepositoryImpl
import com.gg.uma.feature.orderdetail.usecase.PurchaseDetailsUseCaseImpl
import com.dornerel.mcommerce.android.repository.CartRepository

class InStorePurchaseDetailsViewModelFactory : ViewModelProvider.Factory {
    /**
     * New dependency instances are built on every create call, before the class check, so each
     * view model gets its own; any class not assignable from InStorePurchaseDetailsViewModel ends
     * in IllegalArgumentException.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val repository = PurchaseDetailsRepositoryImpl()
        val cartRepository = CartRepository()
        val useCase = PurchaseDetailsUseCaseImpl(purchaseDetailsRepository = repository, cartRepository = cartRepository)
        val myListUseCase = MyListSyncProductUseCaseImpl()
        if (modelClass.isAssignableFrom(InStorePurchaseDetailsViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return InStorePurchaseDetailsViewModel(useCase, myListSyncProductUseCase = myListUseCase) as T
        }
        throw  IllegalArgumentException("Not found the view model")
    }
}
