package com.gg.uma.feature.checkout.repository

import androidx.lifecycle.MutableLiveData

import com.dornerel.mcommerce.android.model.Payment
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.preferences.PaymentPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper

class CheckoutRepositoryGetPTokenDelegate(private val liveData: MutableLiveData<DataWrapper<Payment>>) :
    NWHandlerBaseNetworkModule.Delegate<Payment> {
    override fun onSuccess(response: Payment) {
        // The payment type is forced to CREDIT_CARD before saving, so both the stored checkout
        // details and the posted value carry it, whatever the response held.
        val payment = response.copy(type = "CREDIT_CARD")
        PaymentPreferences.instance.checkoutPaymentDetails = payment
        // A missing tenderId is stored as an empty tid, never null.
        PaymentPreferences.instance.tid = payment.tenderId ?: ""
        liveData.postValue(DataWrapper(payment, DataWrapper.STATUS.SUCCESS))
    }

    override fun onError(error: NetworkError) {
        liveData.postValue(DataWrapper(null, DataWrapper.STATUS.FAILED, error.errorString, error.errorCode))
    }
}
