/*
 * Forwards nonce-validation, nonce-validation-delete and payment-profile update requests from the
 * home screen to two repositories, logs the outcome of each, and exposes a bindable showTabs flag
 * to the layout. Each request method calls its repository, gets back a LiveData of DataWrapper,
 * and attaches an observer with observeForever, so results are handled without a lifecycle owner
 * and every emission is processed. No result is kept on the view model; the outcomes are debug
 * logs, printed responses and verbose analytics entries. The nested Factory supplies both
 * repositories so ViewModelProvider can build the view model.
 */
package com.android.safeway.andwallet.viewmodel

import android.app.Application
import androidx.databinding.Bindable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.android.safeway.andwallet.BR
import com.android.safeway.andwallet.model.GetCpNonceValidationRequest
import com.android.safeway.andwallet.model.GetCpNonceValidationRequestDelete
import com.android.safeway.andwallet.model.GetCpNonceValidationResponse
import com.android.safeway.andwallet.model.UpdatePaymentProfileRequest
import com.android.safeway.andwallet.model.UpdatePaymentProfileResponse
import com.android.safeway.andwallet.repository.GetCpNonceValidationRepository
import com.android.safeway.andwallet.repository.UpdatePaymentProfileRepository
import com.android.safeway.andwallet.util.WalletAnalyticsHelper
import com.android.safeway.andwallet.util.WalletLogger
import com.dornerel.core.component.data.DataWrapper

/**
 * The constructor is internal, so code outside this module gets instances through Factory and
 * ViewModelProvider.
 */
class HomeViewModel internal constructor(
    application: Application,
    private val getCpNonceValidationRequest: GetCpNonceValidationRepository,
    private val updatePaymentProfile: UpdatePaymentProfileRepository
) :
    BaseObservableViewModel(application) {
    private val TAG = "HomeViewModel"

    class Factory internal constructor(
        private val application: Application,
        private val getCpNonceValidationRequest: GetCpNonceValidationRepository,
        private val updatePaymentProfile: UpdatePaymentProfileRepository
    ) :
        ViewModelProvider.NewInstanceFactory() {
        /**
         * modelClass is ignored and the cast to T is unchecked, so the caller must request
         * HomeViewModel from this factory.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return HomeViewModel(
                application,
                getCpNonceValidationRequest,
                updatePaymentProfile
            ) as T
        }
    }

    fun fetchCpNonceValidation(CpNonceValidationRequest: GetCpNonceValidationRequest) {

        val responseGetCpNonceValidation = getCpNonceValidationRequest
            .fetchCpNonceValidation(CpNonceValidationRequest)
        // Each call adds another permanent observer to the LiveData returned for that request, and
        // no observer is removed here.
        responseGetCpNonceValidation.observeForever { response: DataWrapper<GetCpNonceValidationResponse> ->
            run {
                if (response.status == DataWrapper.STATUS.SUCCESS) {
                    val data = response.data
                    if (data != null) {
                        // A non-null ack counts as success, while a SUCCESS status with a null ack
                        // is printed and reported to analytics as a failure. A SUCCESS wrapper
                        // whose data is null produces no output at all.
                        if (data.ack != null) {
                            WalletLogger.debug(TAG, "CP Validation success")
                        } else {
                            WalletLogger.print(response)
                            WalletAnalyticsHelper.appDynamicsLogVerbose(TAG, "CP Validation failed", true)
                        }
                    }
                } else {
                    // Any status other than SUCCESS is reported to analytics first and then
                    // printed in full.
                    WalletAnalyticsHelper.appDynamicsLogVerbose(TAG, "CP Validation failed", true)
                    WalletLogger.print(response)
                }
            }
        }
    }

    fun fetchCpNonceValidationDelete(CpNonceValidationRequestDelete: GetCpNonceValidationRequestDelete) {

        val responseGetCpNonceValidation = getCpNonceValidationRequest
            .fetchCpNonceValidationDelete(CpNonceValidationRequestDelete)
        responseGetCpNonceValidation.observeForever { response: DataWrapper<GetCpNonceValidationResponse> ->
            run {
                // Only a SUCCESS response with non-null data reaches the ack check below, which
                // applies the same rule as fetchCpNonceValidation.
                if (response.status == DataWrapper.STATUS.SUCCESS) {
                    if (response.data != null) {
                        if (response.status == DataWrapper.STATUS.SUCCESS) {
                            val data = response.data
                            if (data != null) {
                                if (data.ack != null) {
                                    WalletLogger.debug(TAG, "CP Validation success")
                                } else {
                                    WalletLogger.print(response)
                                    WalletAnalyticsHelper.appDynamicsLogVerbose(TAG, "CP Validation failed", true)
                                }
                            }
                        } else {
                            WalletAnalyticsHelper.appDynamicsLogVerbose(TAG, "CP Validation failed", true)
                            WalletLogger.print(response)
                        }
                    }
                } else {
                    // A non-SUCCESS response on the delete path is printed but, unlike in
                    // fetchCpNonceValidation, is not sent to analytics.
                    WalletLogger.print(response)
                }
            }
        }
    }

    fun updatePaymentProfile(updatePaymentProfileRequest: UpdatePaymentProfileRequest) {

        val updatePaymentProfileResponse = updatePaymentProfile
            .fetchUpdatePaymentProfile(updatePaymentProfileRequest)
        updatePaymentProfileResponse.observeForever { response: DataWrapper<UpdatePaymentProfileResponse> ->
            run {
                if (response.status == DataWrapper.STATUS.SUCCESS) {
                    // Only a SUCCESS response whose data is present but has a null ack is logged,
                    // and only its message is printed. A non-null ack or null data produces no
                    // output.
                    if (response.data != null && response.data!!.ack == null)
                        WalletLogger.print(response.message)
                } else {
                    // Failures print the whole wrapper, not just its message.
                    WalletLogger.print(response)
                }
            }
        }
    }
    /**
     * The setter notifies showTabs and then all properties on every assignment, including when the
     * new value equals the old one.
     */
    @get:Bindable
    var showTabs = false
        set(value) {
            if (field != value) {
                field = value
            }
            notifyPropertyChanged(BR.showTabs)
            notifyChange()
        }

}
