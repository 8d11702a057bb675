/*
 * Sends an update of a pre-order transaction id through HandleUpdatePreOrderTransId and reports
 * the outcome as LiveData. updatePreOrderTranId builds an empty MutableLiveData and passes the
 * handler a delegate, the WalletSettings and the request. It starts the connection with
 * isDeveloping and returns the LiveData immediately. Each delegate callback then posts a
 * DataWrapper marked SUCCESS with the response, or FAILED with the HTTP status and error text.
 */
package com.android.safeway.andwallet.repository

import androidx.lifecycle.MutableLiveData
import com.android.safeway.andwallet.model.UpdatePreOrderTransIdReq
import com.android.safeway.andwallet.model.UpdatePreOrderTransIdResp
import com.android.safeway.andwallet.network.BaseNetworkDelegate
import com.android.safeway.andwallet.network.HandleUpdatePreOrderTransId
import com.android.safeway.andwallet.util.configurations.ShopSettings
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.core.component.data.DataWrapper

class UpdatePreOrderTranIdRepository(private val settings: WalletSettings, private val shopSettings: ShopSettings) {
    fun updatePreOrderTranId(updatePreOrderTransIdReq: UpdatePreOrderTransIdReq): MutableLiveData<DataWrapper<UpdatePreOrderTransIdResp>> {
        val result: MutableLiveData<DataWrapper<UpdatePreOrderTransIdResp>> = MutableLiveData()
        // This handler takes the settings before the request, the reverse of the argument order
        // used for the payment-profile handler.
        HandleUpdatePreOrderTransId(object : BaseNetworkDelegate<UpdatePreOrderTransIdResp> {
            override fun onSuccess(`object`: UpdatePreOrderTransIdResp?) {
                val response = DataWrapper<UpdatePreOrderTransIdResp>()
                response.data = `object`
                response.status = DataWrapper.STATUS.SUCCESS
                result.postValue(response)
            }

            override fun onError(error: BaseNetworkError?) {
                val errorResponse: DataWrapper<UpdatePreOrderTransIdResp> = DataWrapper()
                // A null error yields the text "null" as the error code, since the null status is
                // concatenated into the string.
                errorResponse.errorCode = "" + error?.httpStatus
                errorResponse.message = error?.errorString
                errorResponse.status = DataWrapper.STATUS.FAILED
                result.postValue(errorResponse)
            }
        }, settings, updatePreOrderTransIdReq).startNwConnection(settings.isDeveloping)
        return result
    }
}
