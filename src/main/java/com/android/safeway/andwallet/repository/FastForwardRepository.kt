/*
 * Creates a CP card for a fast-forward number and delivers the CreateCPCardResponse through
 * LiveData as a DataWrapper. The handler receives the number before settings, which is the reverse
 * of the order the other repositories use for their request and settings. No environment rewrite
 * happens here.
 */
package com.android.safeway.andwallet.repository

import androidx.lifecycle.MutableLiveData
import com.android.safeway.andwallet.model.CreateCPCardResponse
import com.android.safeway.andwallet.network.BaseNetworkDelegate
import com.android.safeway.andwallet.network.HandleCreateCPCard
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.data.DataWrapper.STATUS

/**
 * settings is a public val, so callers can read the settings this repository was given.
 */
class FastForwardRepository(val settings : WalletSettings) {
    fun createCPCard(fastForwardNumber : String): MutableLiveData<DataWrapper<CreateCPCardResponse>> {
        val mutableLiveData = MutableLiveData<DataWrapper<CreateCPCardResponse>>()
        val fetchCPCardServiceHandler = HandleCreateCPCard(object :
            BaseNetworkDelegate<CreateCPCardResponse> {

            override fun onSuccess(response: CreateCPCardResponse?) {
                val dataWrapper = DataWrapper<CreateCPCardResponse>()
                dataWrapper.data = response
                dataWrapper.status = STATUS.SUCCESS
                mutableLiveData.postValue(dataWrapper)

            }

            override fun onError(error: BaseNetworkError?) {
                val dataWrapper = DataWrapper<CreateCPCardResponse>()
                // On failure the HTTP status is kept as text, so 500 becomes "500" for observers
                // to compare.
                dataWrapper.errorCode = "" + error?.httpStatus.toString()
                dataWrapper.message = error?.getErrorString()
                dataWrapper.status = STATUS.FAILED
                mutableLiveData.postValue(dataWrapper)
            }
        }, fastForwardNumber, settings)
        fetchCPCardServiceHandler.startNwConnection(settings.isDeveloping)

        return mutableLiveData
    }

}
