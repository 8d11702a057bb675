/*
 * Fetches a TenderEligibilityResponse for editing an order, using both WalletSettings and
 * ShopSettings, and returns it as a DataWrapper in LiveData. Unlike the EBT repositories, it does
 * not rewrite the environment. The request therefore uses settings.environment as it stands,
 * including any redirect already written into the same WalletSettings instance by those
 * repositories.
 */
package com.android.safeway.andwallet.repository

import androidx.lifecycle.MutableLiveData
import com.android.safeway.andwallet.model.TenderEligibilityResponse
import com.android.safeway.andwallet.network.BaseNetworkDelegate
import com.android.safeway.andwallet.network.HandleEditOrderEligibility
import com.android.safeway.andwallet.util.configurations.ShopSettings
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.data.DataWrapper.STATUS

class EditOrderRepository(
    private val settings: WalletSettings,
    private val shopSettings: ShopSettings
) {

    fun getEditOrderEligibility(): MutableLiveData<DataWrapper<TenderEligibilityResponse>> {
        val mutableLiveData = MutableLiveData<DataWrapper<TenderEligibilityResponse>>()
        // shopSettings goes to the handler alongside settings, and this repository reads nothing
        // from it itself.
        val getEditOrderEligibilityAPI = HandleEditOrderEligibility(object :
            BaseNetworkDelegate<TenderEligibilityResponse> {
            override fun onSuccess(response: TenderEligibilityResponse?) {
                val dataWrapper = DataWrapper<TenderEligibilityResponse>()
                dataWrapper.data = response
                dataWrapper.status = STATUS.SUCCESS
                mutableLiveData.postValue(dataWrapper)
            }

            override fun onError(error: BaseNetworkError?) {
                val dataWrapper = DataWrapper<TenderEligibilityResponse>()
                dataWrapper.errorCode = "" + error?.httpStatus.toString()
                dataWrapper.message = error?.getErrorString()
                dataWrapper.status = STATUS.FAILED
                mutableLiveData.postValue(dataWrapper)
            }
        }, settings, shopSettings)

        // The connection starts only after the delegate is attached, and the method returns while
        // the request is still pending.
        getEditOrderEligibilityAPI.startNwConnection(settings.isDeveloping)
        return mutableLiveData
    }
}
