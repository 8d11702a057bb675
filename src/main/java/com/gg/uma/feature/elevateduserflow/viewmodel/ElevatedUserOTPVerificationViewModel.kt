/*
 * Runs one-time-passcode verification and phone-number reinstatement requests through the injected
 * use case inside doInIo blocks, and publishes each outcome on its own LiveData for the screen to
 * observe. A success result is posted as returned, except that a verify success is posted only
 * when it carries data. A failure is rebuilt as a FAILED wrapper that carries the message, error
 * code and custom error object. Two bindable text fields notify data binding whenever they are
 * set. The nested Factory builds the view model around a single use case that it creates itself.
 */
package com.gg.uma.feature.elevateduserflow.viewmodel

import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.progressiveprofiling.model.PPMobileVerifyRequestBody
import com.gg.uma.feature.progressiveprofiling.model.PhoneNumberReinstateResponse
import com.gg.uma.feature.progressiveprofiling.repository.PPMobileOtpRepositoryImpl
import com.gg.uma.feature.progressiveprofiling.usecase.PPMobileOtpUseCase
import com.gg.uma.feature.progressiveprofiling.usecase.PPMobileOtpUseCaseImpl
import com.dornerel.android.network.utils.NetworkUtils
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.doInIo

class ElevatedUserOTPVerificationViewModel(private val ppMobileOtpUseCase: PPMobileOtpUseCase) :
    BaseViewModel() {

    /**
     * Updated with postValue rather than setValue because the writes happen inside the doInIo
     * blocks.
     */
    private val _verifyOtpResponseLiveData = MutableLiveData<DataWrapper<Any>>()

    private val _phoneNumberReinstateLiveData = MutableLiveData<DataWrapper<PhoneNumberReinstateResponse>>()

    var marketingConsentStatus: String = ""
    val verifyOtpResponseLiveData: LiveData<DataWrapper<Any>>
        get() = _verifyOtpResponseLiveData

    val phoneNumberReinstateLiveData: LiveData<DataWrapper<PhoneNumberReinstateResponse>>
        get() = _phoneNumberReinstateLiveData

    @Bindable
    var userContactInfo: String? = ""
        set(value) {
            field = value
            // Because this is let rather than ?.let, the notification fires even when the new
            // value is null.
            field.let { notifyPropertyChanged(BR.userContactInfo) }
        }

    @Bindable
    var userOtpSentInfo: String? = ""
        set(value) {
            field = value
            field.let { notifyPropertyChanged(BR.userOtpSentInfo) }
        }


    fun verifyOtp(
        verifyOtpRequestBody: PPMobileVerifyRequestBody,
        factorId: String,
        customerId: String,
        getPointAllocationStatus: Boolean = false
    ) {
        doInIo {
            val response =
                ppMobileOtpUseCase.verifyMobileOtp(verifyOtpRequestBody, customerId, factorId, getPointAllocationStatus)
            // On success, a null data field means nothing is posted, so observers receive no
            // update for that call.
            if (response.status == DataWrapper.STATUS.SUCCESS) {
                response.data?.let { responseBody ->
                    _verifyOtpResponseLiveData.postValue(DataWrapper(responseBody, DataWrapper.STATUS.SUCCESS))
                }
            } else {
                // When customErrorObject is null, the whole expression is null, and a null wrapper
                // is posted. Observers must handle null as well as FAILED; a missing message or
                // error code becomes an empty string.
                _verifyOtpResponseLiveData.postValue(response.customErrorObject?.let { errorObject ->
                    DataWrapper(
                        null,
                        DataWrapper.STATUS.FAILED,
                        response.message.let { it ?: "" },
                        response.errorCode.let { it ?: "" },
                        errorObject
                    )
                })
            }
        }
    }

    fun callReinstateApi(
        customerId: String,
        factorType: String
    ) {
        // If appContext is null, no request is made and nothing is posted. The network check runs
        // before any IO work is started.
        Settings.GetSingltone().appContext.let {
            if (it != null) {
                if (NetworkUtils.isNetworkAvailable(it)) {
                    doInIo {
                        val response =
                            ppMobileOtpUseCase.callPhoneNumberReinstateApi(customerId, factorType)
                        if (response.status == DataWrapper.STATUS.SUCCESS) {
                            response.let { _phoneNumberReinstateLiveData.postValue(it) }
                        } else {
                            _phoneNumberReinstateLiveData.postValue(response.customErrorObject?.let { errorObject ->
                                DataWrapper(
                                    null,
                                    DataWrapper.STATUS.FAILED,
                                    response.message.let { it ?: "" },
                                    response.errorCode.let { it ?: "" },
                                    errorObject
                                )
                            })
                        }
                    }
                } else {
                    // An offline failure has no custom error object, and the title string takes
                    // the fourth-argument slot, the one that carries errorCode in the other
                    // failure wrappers.
                    _phoneNumberReinstateLiveData.postValue(
                        DataWrapper(
                            null,
                            DataWrapper.STATUS.FAILED,
                            BannerUtils.getString(R.string.pp_network_error_message),
                            BannerUtils.getString(R.string.pp_network_error_title)
                        )
                    )
                }
            }
        }
    }

    /**
     * The use case is built once for each Factory instance. Every create call returns a new view
     * model that shares that use case, and modelClass is never checked before the unchecked cast.
     */
    class Factory : ViewModelProvider.NewInstanceFactory() {

        private val ppMobileOtpUseCaseImpl =
            PPMobileOtpUseCaseImpl(PPMobileOtpRepositoryImpl("Phone_Number_Used_In_Store"))

        override fun<T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return ElevatedUserOTPVerificationViewModel(ppMobileOtpUseCaseImpl) as T
        }
    }
}
