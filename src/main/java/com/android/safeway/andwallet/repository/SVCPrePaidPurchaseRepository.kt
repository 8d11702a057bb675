/*
 * Submits a prepaid purchase request and delivers the outcome through LiveData.
 * fetchSVCPrePaidPurchase needs only the wallet settings and the request. It gives
 * HandleSVCPrepaidPurchase a delegate that wraps the response or the error in a DataWrapper. That
 * wrapper is posted to the LiveData the method returns straight away.
 */
package com.android.safeway.andwallet.repository

import androidx.lifecycle.MutableLiveData
import com.android.safeway.andwallet.model.PrePaidPurchaseRequest
import com.android.safeway.andwallet.model.PrePaidPurchaseResponse
import com.android.safeway.andwallet.network.BaseNetworkDelegate
import com.android.safeway.andwallet.network.HandleSVCPrepaidPurchase
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.core.component.data.DataWrapper

class SVCPrePaidPurchaseRepository(
    private val settings: WalletSettings
) {
    fun fetchSVCPrePaidPurchase(request: PrePaidPurchaseRequest):  MutableLiveData<DataWrapper<PrePaidPurchaseResponse>> {
        // A new cardsData is made on every call, so an observer of an earlier call never sees a
        // later purchase.
        val cardsData: MutableLiveData<DataWrapper<PrePaidPurchaseResponse>> = MutableLiveData()
        HandleSVCPrepaidPurchase(
            object : BaseNetworkDelegate<PrePaidPurchaseResponse> {
                override fun onSuccess(response: PrePaidPurchaseResponse?) {
                    cardsData.postValue(DataWrapper<PrePaidPurchaseResponse>().apply {
                        this.data = response
                        status = DataWrapper.STATUS.SUCCESS
                    })
                }

                override fun onError(error: BaseNetworkError?) {
                    cardsData.postValue(DataWrapper<PrePaidPurchaseResponse>().apply {
                        // A null error yields the string "null" here, because Kotlin's toString is
                        // called on a null receiver.
                        this.errorCode = error?.httpStatus.toString()
                        // The message stays null when the error or its errorString is null.
                        this.message = error?.errorString
                        status = DataWrapper.STATUS.FAILED
                    })
                }
            }, settings, request
        ).startNwConnection(settings.isDeveloping)
        return cardsData
    }
}
