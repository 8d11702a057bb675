/*
 * Holds the receipt screen's state. fetchOrderReceiptData sets a bindable progress flag, loads the
 * receipt bytes through the use case in viewModelScope, publishes them to pdfData, and then clears
 * the flag.
 */
package com.gg.uma.feature.orderreceipt.viewmodel

import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.orderreceipt.usecase.ViewReceiptUseCase
import com.dornerel.mcommerce.android.repository.DataWrapper

import kotlinx.coroutines.launch

class ViewReceiptViewModel(private val viewReceiptUseCase: ViewReceiptUseCase) : BaseViewModel() {

    @get:Bindable
    var showProgressView: Boolean = false
        set(value) {
            // Notifying only on a real change keeps bound views from refreshing for repeated
            // identical values.
            if (field != value) {
                field = value
                // generated binding id of showProgressView
                notifyPropertyChanged(1590)
            }
        }

    var pdfData: MutableLiveData<ByteArray?> = MutableLiveData()

    fun fetchOrderReceiptData(orderId: String, storeId: String) {
        showProgressView = true
        viewModelScope.launch {
            val result = viewReceiptUseCase.getOrderDetailsViewReceipt(orderId, storeId)
            // Any status other than SUCCESS publishes null, which the observing screen treats as
            // an error.
            pdfData.value = if (result.status === DataWrapper.STATUS.SUCCESS) {
                result.data
            } else {
                null
            }
            showProgressView = false
        }
    }

}
