/*
 * Fetches a profile and publishes it through a MutableLiveData, and can first chain a second
 * request for the order count. When orderCount is set, onSuccess hands the profile to a
 * FetchProfileSuccessDelegate, which calls back into callOnSuccess whether or not the count
 * request succeeds. Otherwise callOnSuccess runs at once. If the profile request itself fails, a
 * FAILED wrapper is posted and the error is logged.
 */
package com.dornerel.mcommerce.android.repository

import androidx.lifecycle.MutableLiveData
import com.obdaria.core.analytics.audit.logDebug
import com.obdaria.core.analytics.audit.logError
import com.dornerel.mcommerce.android.model.profile.ProfileData
import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory

class FetchProfileDelegate(
    private val orderCount: Boolean,
    private val repository: ProfileRepository,
    private val liveData: MutableLiveData<DataWrapper<ProfileData>>,
    private val save: Boolean
) : NWHandlerBaseNetworkModule.Delegate<ProfileResponse> {
    override fun onSuccess(profileResponse: ProfileResponse) {
        if (orderCount) {
            NetworkFactory.getGenericFactoryInstance()
                .setCallBack(FetchProfileSuccessDelegate(repository, this, profileResponse))
                .fetchOrderCount(repository.userPreferences.safeCustGuID ?: "")
                .startNwConnection()
        } else {
            callOnSuccess(profileResponse)
        }
    }

    /**
     * Public so that FetchProfileSuccessDelegate can finish the chain. The save flag chooses
     * between saveProfileDataFromResponse and getProfileDataFromResponse when the ProfileData is
     * built.
     */
    fun callOnSuccess(profileResponse: ProfileResponse) {
        logDebug(ProfileRepository.TAG, "PROFILE_SUCCESS", true)
        // postValue may be called off the main thread. If several posts arrive before the main
        // thread runs, observers see only the last one.
        liveData.postValue(
            DataWrapper(
                if (save) repository.saveProfileDataFromResponse(
                    profileResponse
                )
                else
                    repository.getProfileDataFromResponse(profileResponse, true),
                DataWrapper.STATUS.SUCCESS
            )
        )
    }

    override fun onError(error: NetworkError) {
        liveData.postValue(
            DataWrapper(
                null,
                DataWrapper.STATUS.FAILED,
                error.errorString,
                error.errorCode
            )
        )
        logError(
            ProfileRepository.TAG, "PROFILE_FAILURE : Customer ID : ${repository.userPreferences.safeCustUuID ?: ""} :  ${error.errorCode} error string : ${error.errorString} ", true)
    }
}
