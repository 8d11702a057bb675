/*
 * Holds the rows of the refund order confirmation screen and fills them from the use case. A
 * caller sets refundOrderSubmittedResponse, then calls fetchOrderConfirmationData. The coroutine's
 * result replaces the bindable list, and its setter makes data binding refresh the views.
 */
package com.gg.uma.feature.refundorderconfirmation.viewmodel

import androidx.databinding.Bindable
import androidx.lifecycle.viewModelScope
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.refundorderconfirmation.usecase.RefundOrderConfirmationUseCase
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.model.RefundOrderSubmittedResponse
import kotlinx.coroutines.launch

/**
 * @Desc: This is RefundOrderConfirmation screen view-model
 */
class NewRefundOrderConfirmationViewModel(private val refundOrderConfirmationUseCase: RefundOrderConfirmationUseCase) :
    BaseViewModel() {

    @get:Bindable
    var refundOrderConfirmationDataList: List<BaseUiModel> = listOf()
        set(value) {
            field = value
            // Without this notify, bound views keep showing the old list after a fetch.
            notifyPropertyChanged(BR.refundOrderConfirmationDataList)
        }
    /**
     * This is read only when the coroutine runs, so it must be set before
     * fetchOrderConfirmationData is called. A null is passed on to the use case as it is.
     */
    var refundOrderSubmittedResponse: RefundOrderSubmittedResponse? = null

    fun fetchOrderConfirmationData() {
        viewModelScope.launch {
            refundOrderConfirmationDataList =
                refundOrderConfirmationUseCase.getRefundConfirmationData(
                    refundOrderSubmittedResponse
                )
        }
    }
}
