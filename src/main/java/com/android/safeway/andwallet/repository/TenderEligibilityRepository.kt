/*
 * Asks the server which tenders are eligible and exposes the answer as LiveData.
 * fetchTenderEligibility takes no arguments. It passes the wallet and shop settings, with a
 * delegate, to HandleTenderEligibility. The delegate posts one DataWrapper: SUCCESS with the
 * response, or FAILED with the status code and message. It posts to the LiveData returned when the
 * connection starts.
 */
package com.android.safeway.andwallet.repository

import androidx.lifecycle.MutableLiveData
import com.android.safeway.andwallet.model.TenderEligibilityResponse
import com.android.safeway.andwallet.network.BaseNetworkDelegate
import com.android.safeway.andwallet.network.HandleTenderEligibility
import com.android.safeway.andwallet.util.configurations.ShopSettings
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.core.component.data.DataWrapper

class TenderEligibilityRepository(
    private val settings: WalletSettings, private val shopSettings: ShopSettings,
) {

    fun fetchTenderEligibility(): MutableLiveData<DataWrapper<TenderEligibilityResponse>> {
        // A fresh LiveData per call, so results from separate calls never mix in one stream.
        val data: MutableLiveData<DataWrapper<TenderEligibilityResponse>> = MutableLiveData()
        HandleTenderEligibility(
            object : BaseNetworkDelegate<TenderEligibilityResponse> {
                override fun onSuccess(response: TenderEligibilityResponse?) {
                    // postValue lets this callback run on any thread, and the value reaches
                    // observers on the main thread.
                    data.postValue(DataWrapper<TenderEligibilityResponse>().apply {
                        this.data = response
                        status = DataWrapper.STATUS.SUCCESS
                    })
                }

                override fun onError(error: BaseNetworkError?) {
                    data.postValue(DataWrapper<TenderEligibilityResponse>().apply {
                        this.errorCode = error?.httpStatus.toString()
                        // An errorCode of "null" means the error object itself was null, not that
                        // a status was missing.
                        this.message = error?.errorString
                        status = DataWrapper.STATUS.FAILED
                    })
                }
            }, settings, shopSettings
        ).startNwConnection(settings.isDeveloping)
        return data
    }
}
