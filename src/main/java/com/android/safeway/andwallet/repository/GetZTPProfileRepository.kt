/*
 * Loads the ZTP profile and, on success, copies parts of it into device state before notifying
 * observers. The success callback first resets and sets the tender flags in RuntimeData. It then
 * writes payment availability, phone, ACH source and store id to WalletPreferences, and only after
 * that posts a SUCCESS DataWrapper. Failures post a FAILED wrapper with a code and message and
 * touch no stored state.
 */
package com.android.safeway.andwallet.repository

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.dornerel.andztp.model.GetZTPProfileResponse
import com.android.safeway.andwallet.model.ZTPProfileRequest
import com.android.safeway.andwallet.network.BaseNetworkDelegate
import com.android.safeway.andwallet.network.HandleGetZTPProfile
import com.android.safeway.andwallet.preferences.WalletPreferences
import com.android.safeway.andwallet.util.RuntimeData
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.data.DataWrapper.STATUS

class GetZTPProfileRepository(
    private val settings: WalletSettings
) {
    fun fetchZTPProfile(request: ZTPProfileRequest, context: Context):
            MutableLiveData<DataWrapper<GetZTPProfileResponse?>> {
        val status = MutableLiveData<DataWrapper<GetZTPProfileResponse?>>()
        HandleGetZTPProfile(object: BaseNetworkDelegate<GetZTPProfileResponse> {
            override fun onSuccess(data: GetZTPProfileResponse?) {
                // Created on every success, even when data is null and nothing gets written.
                val preferences: WalletPreferences = WalletPreferences(context)
                if (data != null) {
                    updateTendersAvailability(data.data?.ztpTenders)
                    val ztpPayment = data.data?.ztpPayment
                    // A missing ztpPayment leaves the stored availability as it was. A false value
                    // stores false but keeps any earlier phone number and ACH source.
                    if (ztpPayment != null) {
                        preferences.isPaymentAvailable = ztpPayment
                        if(ztpPayment){
                            preferences.uPayPhone = data.data?.phoneNumber
                            preferences.achSource = data.data?.upaySource
                        }
                    }
                    // Store id is written only when a store object is present, though its storeId
                    // may still be null.
                    if(data.data?.store != null){
                        preferences.storeId = data.data?.store?.storeId
                    }
                }
                // A null response still posts SUCCESS, with null data.
                val wrapper = DataWrapper<GetZTPProfileResponse?>()
                wrapper.data = data
                wrapper.status = STATUS.SUCCESS
                status.postValue(wrapper)
            }

            override fun onError(error: BaseNetworkError?) {
                val wrapper = DataWrapper<GetZTPProfileResponse?>()
                wrapper.errorCode = error?.httpStatus.toString() + ""
                wrapper.message = error?.errorString
                wrapper.status = STATUS.FAILED
                status.postValue(wrapper)
            }
        }, request, settings).startNwConnection(settings.isDeveloping)
        return status
    }

    /**
     * A null or empty list leaves all three flags untouched; otherwise every flag is reset and
     * only the listed tenders turn back on. For example, ["ach", "Credit", "gift"] gives
     * achEnabled and cardEnabled true and prepaidEnabled false. Unknown names and null entries
     * match nothing.
     */
    private fun updateTendersAvailability(ztpTenders: List<String?>?) {
        if (ztpTenders == null || ztpTenders.isEmpty()) return

        // Initialize all to false
        RuntimeData.achEnabled = false
        RuntimeData.prepaidEnabled = false
        RuntimeData.cardEnabled = false

        // Update based on API response (case-insensitive)
        for (tenderType in ztpTenders) {
            if (tenderType.equals("ACH", ignoreCase = true)) {
                RuntimeData.achEnabled = true
            } else if (tenderType.equals("PREPAID", ignoreCase = true)) {
                RuntimeData.prepaidEnabled = true
            } else if (tenderType.equals("CREDIT", ignoreCase = true)) {
                RuntimeData.cardEnabled = true
            }
        }
    }
}
