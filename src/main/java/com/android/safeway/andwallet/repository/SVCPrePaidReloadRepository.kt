/*
 * Sends a prepaid reload request and exposes the outcome as LiveData. fetchSVCPrePaidReload passes
 * the wallet settings and the request to HandleSVCPrePaidReload, along with a delegate. On success
 * the delegate posts a DataWrapper carrying the response. On error it posts the HTTP status text
 * and message with FAILED status.
 */
package com.android.safeway.andwallet.repository

import androidx.lifecycle.MutableLiveData
import com.android.safeway.andwallet.model.PrePaidReloadRequest
import com.android.safeway.andwallet.model.PrePaidReloadResponse
import com.android.safeway.andwallet.network.BaseNetworkDelegate
import com.android.safeway.andwallet.network.HandleSVCPrePaidReload
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.core.component.data.DataWrapper

class SVCPrePaidReloadRepository(
    private val settings: WalletSettings
) {

    fun fetchSVCPrePaidReload(request: PrePaidReloadRequest):  MutableLiveData<DataWrapper<PrePaidReloadResponse>> {
        // Each call returns its own LiveData, which stays empty until one of the callbacks posts a
        // value.
        val cardsData: MutableLiveData<DataWrapper<PrePaidReloadResponse>> = MutableLiveData()
        HandleSVCPrePaidReload(
            object : BaseNetworkDelegate<PrePaidReloadResponse> {
                override fun onSuccess(response: PrePaidReloadResponse?) {
                    cardsData.postValue(DataWrapper<PrePaidReloadResponse>().apply {
                        // The response is stored even if it is null, and the status is still
                        // SUCCESS.
                        this.data = response
                        status = DataWrapper.STATUS.SUCCESS
                    })
                }

                override fun onError(error: BaseNetworkError?) {
                    cardsData.postValue(DataWrapper<PrePaidReloadResponse>().apply {
                        this.errorCode = error?.httpStatus.toString()
                        // With a null error the stored code is "null", and a 400 status becomes
                        // "400".
                        this.message = error?.errorString
                        status = DataWrapper.STATUS.FAILED
                    })
                }
            }, settings, request
        ).startNwConnection(settings.isDeveloping)
        return cardsData
    }


}
