/*
 * Starts one payment-methods request per call and exposes its outcome as LiveData. Each call
 * builds a fresh LiveData and a handler whose delegate posts either a SUCCESS wrapper with the
 * response or a FAILED wrapper with the error text. It then starts the connection and returns the
 * LiveData at once, before any result arrives.
 */
package com.android.safeway.andwallet.repository

import androidx.lifecycle.MutableLiveData
import com.android.safeway.andwallet.model.WalletPaymentMethodsResponse
import com.android.safeway.andwallet.network.BaseNetworkDelegate
import com.android.safeway.andwallet.network.HandlePaymentMethodsForOTF
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.core.component.data.DataWrapper

class GetPaymentMethodRepositoryForOTF {
    fun fetchGetAllPaymentMethodsLatest(
        module: String,
        bannerName: String,
        environment: Int,
        accessToken: String,
        storeId: String,
        guid: String,
        appVersion: String = ""
    ): MutableLiveData<DataWrapper<WalletPaymentMethodsResponse>> {
        // Every call gets its own instance, so callers must observe the one returned for that
        // request.
        val sharedGetPaymentMethodDataForOTF =
            MutableLiveData<DataWrapper<WalletPaymentMethodsResponse>>()
        val pack = HandlePaymentMethodsForOTF(
            object : BaseNetworkDelegate<WalletPaymentMethodsResponse> {
                override fun onSuccess(response: WalletPaymentMethodsResponse?) {
                    // postValue can be called from a background thread and delivers on the main
                    // thread, and quick successive posts can collapse into the last one.
                    sharedGetPaymentMethodDataForOTF.postValue(
                        DataWrapper(response, DataWrapper.STATUS.SUCCESS)
                    )
                }

                override fun onError(error: BaseNetworkError?) {
                    sharedGetPaymentMethodDataForOTF.postValue(
                        DataWrapper(null, DataWrapper.STATUS.FAILED, error?.errorString ?: "")
                    )
                }
            }, module, bannerName, environment, accessToken, storeId, guid, appVersion
        )
        pack.startNwConnection(true)
        return sharedGetPaymentMethodDataForOTF
    }
}
