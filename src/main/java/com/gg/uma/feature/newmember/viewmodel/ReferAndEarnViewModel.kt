/*
 * Fetches a referral link for the configured referral program and publishes either the link or a
 * failure to observers. fetchReferralCode builds a request from the stored program settings and
 * calls the repository inside doInIo. A successful payload goes to referralLinkResponse. Every
 * other outcome goes through handleErrorResponse into the single-use event returned by isErrorMsg.
 * Factory supplies both dependencies.
 */
package com.gg.uma.feature.newmember.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.gg.uma.common.Status
import com.gg.uma.util.SingleLiveEvent
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.viewmodel.BaseObservableViewModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ReferralDataResponse
import com.dornerel.mcommerce.android.model.ReferralRequest
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.repository.ReferAndEarnRepository
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.doInIo

class ReferAndEarnViewModel(
    private val referAndEarnRepository: ReferAndEarnRepository,
    private val aemSupportPreferences: AEMSupportPreferences
) :
    BaseObservableViewModel() {

    private val _referralLinkResponse = MutableLiveData<ReferralDataResponse>()
    val referralLinkResponse: LiveData<ReferralDataResponse>
        get() = _referralLinkResponse

    /**
     * Carries failure wrappers as one-shot events and is exposed only through isErrorMsg(), never
     * as LiveData.
     */
    private var _isErrorMsg = SingleLiveEvent<DataWrapper<Any>>()

    fun fetchReferralCode() {
        // A request exists only when referralProgram is set and both offerId and refProgram are
        // non-null; otherwise referralRequest is null.
        val referralRequest = aemSupportPreferences.referralProgram?.let {
            val offerId = it.offerId
            val refProgram = it.refProgram
            if (offerId != null && refProgram != null)
                ReferralRequest(offerId, refProgram)
            else
                null
        }
        // With a null request nothing is fetched and no error is posted, so observers see no
        // change at all.
        referralRequest?.run {
            doInIo {
                // this@run is the ReferralRequest receiver built above, not the view model.
                val response = referAndEarnRepository.fetchReferralCode(this@run)
                // A null response, a non-SUCCESS status, or SUCCESS with null data all lead to the
                // same error event; postValue can be called from any thread.
                response?.let {
                    when (it.status) {
                        Status.SUCCESS -> {
                            val data = it.data
                            data?.let {
                                _referralLinkResponse.postValue(it)
                            } ?: handleErrorResponse()
                        }
                        else -> handleErrorResponse()
                    }
                } ?: handleErrorResponse()
            }
        }
    }

    fun trackAction(action: String) {
        // Sends the action name with an empty attribute map.
        AdobeAnalytics.trackAction(action, HashMap<String, Any?>())
    }

    private fun handleErrorResponse() {
        _isErrorMsg.postValue(
            DataWrapper(
                null,
                DataWrapper.STATUS.FAILED,
                BannerUtils.getString(R.string.marketplace_page_load_common_err_msg)
            )
        )
    }

    fun isErrorMsg(): SingleLiveEvent<DataWrapper<Any>> {
        return _isErrorMsg
    }

    class Factory(
        private val aEMSupportPreferences: AEMSupportPreferences,
        private val referAndEarnRepository: ReferAndEarnRepository
    ) :
        ViewModelProvider.NewInstanceFactory() {
        /**
         * Ignores modelClass and returns a ReferAndEarnViewModel cast to T, passing the repository
         * first although Factory takes the preferences first.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ReferAndEarnViewModel(
                referAndEarnRepository,
                aEMSupportPreferences
            ) as T
        }
    }
}
