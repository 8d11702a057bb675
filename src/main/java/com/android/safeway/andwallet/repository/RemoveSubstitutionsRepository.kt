/*
 * Requests removal of substitutions for a given version number and publishes the outcome as
 * LiveData. The version number goes with both settings objects into HandleRemoveSubstitutions. The
 * anonymous delegate maps a success to a wrapper holding the response and a failure to one holding
 * the status code and message. Each wrapper is posted to the LiveData that removeSubstitutions
 * returns.
 */
package com.android.safeway.andwallet.repository

import androidx.lifecycle.MutableLiveData
import com.android.safeway.andwallet.model.RemoveSubstitutions
import com.android.safeway.andwallet.network.BaseNetworkDelegate
import com.android.safeway.andwallet.network.HandleRemoveSubstitutions
import com.android.safeway.andwallet.util.configurations.ShopSettings
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.core.component.data.DataWrapper

class RemoveSubstitutionsRepository(
    private val settings: WalletSettings, private val shopSettings: ShopSettings
) {

    /**
     * versionNumber is forwarded unchanged, with no range check made here.
     */
    fun removeSubstitutions(versionNumber: Int): MutableLiveData<DataWrapper<RemoveSubstitutions>> {
        val data: MutableLiveData<DataWrapper<RemoveSubstitutions>> = MutableLiveData()
        HandleRemoveSubstitutions(
            object : BaseNetworkDelegate<RemoveSubstitutions> {
                override fun onSuccess(response: RemoveSubstitutions?) {
                    data.postValue(DataWrapper<RemoveSubstitutions>().apply {
                        // The response may be null and is stored as it is, so SUCCESS does not
                        // promise non-null data.
                        this.data = response
                        status = DataWrapper.STATUS.SUCCESS
                    })
                }

                override fun onError(error: BaseNetworkError?) {
                    data.postValue(DataWrapper<RemoveSubstitutions>().apply {
                        // An httpStatus of 500 is stored as "500", and a null error is stored as
                        // "null".
                        this.errorCode = error?.httpStatus.toString()
                        this.message = error?.errorString
                        status = DataWrapper.STATUS.FAILED
                    })
                }
            }, settings, shopSettings, versionNumber
        ).startNwConnection(settings.isDeveloping)
        return data
    }

}
