/*
 * Loads the ZTP profile for a caller-built request. On success, it copies parts of the profile
 * into local preferences and then posts a SUCCESS wrapper; on error, it posts a FAILED wrapper
 * with status and message. Both ZTPAuthPreferences and WalletPreferences are created from the
 * caller's context inside the callback. isPaymentAvailable is the same WalletPreferences field
 * that GetAllAccountsRepository writes, so whichever response is handled last decides its value.
 */
package com.dornerel.andztp.repository

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.android.safeway.andwallet.preferences.WalletPreferences
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.andztp.model.GetZTPProfileResponse
import com.dornerel.andztp.model.ZTPProfileRequest
import com.dornerel.andztp.network.BaseNetworkDelegate
import com.dornerel.andztp.network.HandleGetZTPProfile
import com.dornerel.andztp.preference.ZTPAuthPreferences
import com.dornerel.andztp.util.ZTPSettings
import com.dornerel.core.component.data.DataWrapper

class GetZTPProfileRepository(settings: ZTPSettings) {

    private val settings: ZTPSettings = settings

    fun fetchZTPProfile(request: ZTPProfileRequest, context: Context): MutableLiveData<DataWrapper<GetZTPProfileResponse>> {
        val liveData = MutableLiveData<DataWrapper<GetZTPProfileResponse>>()

        val task = HandleGetZTPProfile(object : BaseNetworkDelegate<GetZTPProfileResponse> {
            override fun onSuccess(response: GetZTPProfileResponse?) {
                val pref = ZTPAuthPreferences(context)
                val wpref = WalletPreferences(context)


                // When ztpPayment is null, the payment preferences are left as they were. When it
                // is false, only the flag is cleared, and the stored phone and ACH source keep
                // their earlier values.
                response?.data?.ztpPayment?.let {
                    wpref.isPaymentAvailable = it
                    if (it) {
                        wpref.uPayPhone = response.data?.phoneNumber
                        wpref.achSource = response.data?.upaySource
                    }
                }

                response?.data?.store?.let {
                    // storeId is written whenever a store is present. With an empty or null
                    // donation list, the previously saved donation name and PLU remain.
                    pref.storeId = it.storeId
                    // Only the first listed charity is stored
                    it.donation?.firstOrNull()?.let { donation ->
                        pref.donationName = donation.charity_name
                        pref.donationPLU = donation.plu
                    }
                }

                // Preferences are written before this wrapper is posted, so observers reacting to
                // SUCCESS can read them.
                val wrapper = DataWrapper<GetZTPProfileResponse>().apply {
                    data = response
                    status = DataWrapper.STATUS.SUCCESS
                }
                liveData.postValue(wrapper)
            }

            override fun onError(error: BaseNetworkError?) {
                val wrapper = DataWrapper<GetZTPProfileResponse>().apply {
                    errorCode = "${error?.httpStatus}"
                    message = error?.errorString
                    status = DataWrapper.STATUS.FAILED
                }
                liveData.postValue(wrapper)
            }

        }, request, settings)

        task.startNwConnection(settings.isDeveloping)
        return liveData
    }
}
