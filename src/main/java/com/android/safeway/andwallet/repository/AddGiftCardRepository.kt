/*
 * Sends an add-gift-card request through HandleAddGiftCard and exposes the outcome as a LiveData
 * that callers observe. The method returns the LiveData immediately, before any result exists; the
 * anonymous delegate later posts a DataWrapper marked SUCCESS with the response, or FAILED with
 * the HTTP status and error text.
 */
package com.android.safeway.andwallet.repository

import androidx.lifecycle.MutableLiveData

import com.android.safeway.andwallet.model.AddGiftCardRequest
import com.android.safeway.andwallet.model.AddGiftCardResponse
import com.android.safeway.andwallet.network.BaseNetworkDelegate
import com.android.safeway.andwallet.network.HandleAddGiftCard
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.core.component.data.DataWrapper

class AddGiftCardRepository(private val settings: WalletSettings) {

    fun addGiftCard(addGiftCardRequest: AddGiftCardRequest): MutableLiveData<DataWrapper<AddGiftCardResponse>> {

        val data: MutableLiveData<DataWrapper<AddGiftCardResponse>> = MutableLiveData<DataWrapper<AddGiftCardResponse>>()
        val addPaymentTypeHandler: HandleAddGiftCard =
            HandleAddGiftCard(object : BaseNetworkDelegate<AddGiftCardResponse> {
                override fun onSuccess(response: AddGiftCardResponse?) {
                    val responseData = DataWrapper<AddGiftCardResponse>()
                    responseData.data = response
                    responseData.status = DataWrapper.STATUS.SUCCESS
                    // postValue lets the callback run off the main thread; if several posts land
                    // before the main thread runs, observers see only the last.
                    data.postValue(responseData)
                }

                override fun onError(error: BaseNetworkError?) {
                    val responseData = DataWrapper<AddGiftCardResponse>()
                    // With a null error this becomes the string "null", not a null code.
                    responseData.errorCode = error?.httpStatus.toString()
                    responseData.message = error?.errorString
                    responseData.status = DataWrapper.STATUS.FAILED
                    data.postValue(responseData)
                }

            }, settings, addGiftCardRequest)

        addPaymentTypeHandler.startNwConnection(settings.isDeveloping)
        return data

    }

}
