/*
 * Deletes a stored card by token id and returns a LiveData that later receives a DataWrapper
 * marked SUCCESS with the response or FAILED with the error details. The environment adjustment on
 * the shared settings runs first, then the handler is started with the developing flag.
 */
package com.android.safeway.andwallet.repository

import androidx.lifecycle.MutableLiveData
import com.android.safeway.andwallet.model.DeleteEBTCard
import com.android.safeway.andwallet.network.BaseNetworkDelegate
import com.android.safeway.andwallet.network.HandleDeleteCard
import com.android.safeway.andwallet.util.configurations.WalletEnvironment
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.core.component.data.DataWrapper

class DeleteCardRepository(private val settings: WalletSettings) {

    fun deleteCard(tokenId : String) : MutableLiveData<DataWrapper<DeleteEBTCard>>{

        // Runs before the handler is created so the request uses the adjusted environment; the
        // change also stays on the shared settings afterwards.
        setupValidEnvironment()

        val data = MutableLiveData<DataWrapper<DeleteEBTCard>>()

        HandleDeleteCard(object : BaseNetworkDelegate<DeleteEBTCard> {
            override fun onSuccess(response: DeleteEBTCard?) {
                val dataWrapper: DataWrapper<DeleteEBTCard> = DataWrapper()
                dataWrapper.data = response
                dataWrapper.status = DataWrapper.STATUS.SUCCESS
                data.postValue(dataWrapper)
            }

            override fun onError(error: BaseNetworkError?) {
                val dataWrapper: DataWrapper<DeleteEBTCard> = DataWrapper()
                // A null error yields the code text "null"; a 404 yields "404".
                dataWrapper.errorCode = error?.httpStatus.toString() + ""
                dataWrapper.message = error?.errorString
                dataWrapper.status = DataWrapper.STATUS.FAILED
                data.postValue(dataWrapper)
            }
        }, settings, tokenId).startNwConnection(settings.isDeveloping)

        return data

    }

    /**
     * PROD becomes DEV when envConst is 2 and QA for any other nonzero value; envConst 0 or an
     * environment other than PROD leaves the setting as it is.
     */
    private fun setupValidEnvironment() {
        if (settings.environment == WalletEnvironment.PROD && settings.envConst != 0) {
            if (settings.envConst == 2) {
                settings.environment = WalletEnvironment.DEV
            } else {
                settings.environment = WalletEnvironment.QA
            }
        }
    }
}
