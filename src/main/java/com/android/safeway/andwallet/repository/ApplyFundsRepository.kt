/*
 * Requests tender eligibility for an ApplyFundsRequest through HandleApplyFunds, passing
 * WalletSettings, ShopSettings and the caller's SNAP choice, and returns a LiveData that the
 * delegate fills later. Unlike the add-payment repositories, it leaves the environment in settings
 * unchanged before connecting.
 */
package com.android.safeway.andwallet.repository

import androidx.lifecycle.MutableLiveData

import com.android.safeway.andwallet.model.ApplyFundsRequest
import com.android.safeway.andwallet.model.TenderEligibilityResponse
import com.android.safeway.andwallet.network.BaseNetworkDelegate
import com.android.safeway.andwallet.network.HandleApplyFunds
import com.android.safeway.andwallet.util.configurations.ShopSettings
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.core.component.data.DataWrapper

class ApplyFundsRepository(
        private val settings: WalletSettings, private val shopSettings: ShopSettings
) {

    /**
     * isSnapEnabledByUser defaults to false, so callers that omit it pass false on to
     * HandleApplyFunds.
     */
    fun applyFunds(
        applyFundRequest: ApplyFundsRequest,
        isSnapEnabledByUser: Boolean = false
    ): MutableLiveData<DataWrapper<TenderEligibilityResponse>> {
        val data: MutableLiveData<DataWrapper<TenderEligibilityResponse>> =
            MutableLiveData<DataWrapper<TenderEligibilityResponse>>()
        val applyFundHandler =
            HandleApplyFunds(object : BaseNetworkDelegate<TenderEligibilityResponse> {
                override fun onSuccess(response: TenderEligibilityResponse?) {
                    val responseData = DataWrapper<TenderEligibilityResponse>()
                    responseData.data = response
                    responseData.status = DataWrapper.STATUS.SUCCESS
                    // Observers get the response wrapped with SUCCESS; the response itself may be
                    // null, and the wrapper carries it as is.
                    data.postValue(responseData)
                }

                override fun onError(error: BaseNetworkError?) {
                    val responseData = DataWrapper<TenderEligibilityResponse>()
                    responseData.errorCode = error?.httpStatus.toString()
                    responseData.message = error?.errorString
                    responseData.status = DataWrapper.STATUS.FAILED
                    data.postValue(responseData)
                }

            }, settings, applyFundRequest, shopSettings, isSnapEnabledByUser)

        // The connection starts only after the LiveData and delegate exist, so a fast callback
        // always has a target to post to.
        applyFundHandler.startNwConnection(settings.isDeveloping)

        return data
    }

}
