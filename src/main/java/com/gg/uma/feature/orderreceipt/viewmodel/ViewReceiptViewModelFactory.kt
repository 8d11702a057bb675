/*
 * Builds a ViewReceiptViewModel with a new use case and repository on each call; any other
 * requested class throws IllegalArgumentException.
 */
package com.gg.uma.feature.orderreceipt.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.gg.uma.feature.orderreceipt.repository.ViewReceiptRepositoryImpl
import com.gg.uma.feature.orderreceipt.usecase.ViewReceiptUseCaseImpl

class ViewReceiptViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // isAssignableFrom also accepts a request for a supertype of ViewReceiptViewModel.
            modelClass.isAssignableFrom(ViewReceiptViewModel::class.java) -> {
                ViewReceiptViewModel(ViewReceiptUseCaseImpl(ViewReceiptRepositoryImpl())) as T
            }
            else -> throw IllegalArgumentException("Not found the view model")
        }
    }
}
