/*
 * Asks the server to remove a FreshPass and exposes the outcome as LiveData. removeFreshPass takes
 * no arguments. It passes the wallet and shop settings, with a delegate, to HandleRemoveFreshPass.
 * The delegate turns either callback into one DataWrapper: the response with SUCCESS, or the HTTP
 * status and error text with FAILED.
 */
package com.android.safeway.andwallet.repository

import androidx.lifecycle.MutableLiveData
import com.android.safeway.andwallet.model.RemoveFreshPassResponse
import com.android.safeway.andwallet.network.BaseNetworkDelegate
import com.android.safeway.andwallet.network.HandleRemoveFreshPass
import com.android.safeway.andwallet.util.configurations.ShopSettings
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.core.component.data.DataWrapper

class RemoveFreshPassRepository(
    private val settings: WalletSettings, private val shopSettings: ShopSettings
) {

    fun removeFreshPass(): MutableLiveData<DataWrapper<RemoveFreshPassResponse>> {
        // This is returned right after the connection is started, so it holds no value until a
        // delegate callback posts one.
        val data: MutableLiveData<DataWrapper<RemoveFreshPassResponse>> = MutableLiveData()
        HandleRemoveFreshPass(
            object : BaseNetworkDelegate<RemoveFreshPassResponse> {
                override fun onSuccess(response: RemoveFreshPassResponse?) {
                    // postValue may be called from any thread, and observers receive the value on
                    // the main thread.
                    data.postValue(DataWrapper<RemoveFreshPassResponse>().apply {
                        this.data = response
                        status = DataWrapper.STATUS.SUCCESS
                    })
                }

                override fun onError(error: BaseNetworkError?) {
                    data.postValue(DataWrapper<RemoveFreshPassResponse>().apply {
                        // A null error gives an errorCode of "null" rather than an exception.
                        this.errorCode = error?.httpStatus.toString()
                        this.message = error?.errorString
                        status = DataWrapper.STATUS.FAILED
                    })
                }
            }, settings, shopSettings
        ).startNwConnection(settings.isDeveloping)
        return data
    }
}
