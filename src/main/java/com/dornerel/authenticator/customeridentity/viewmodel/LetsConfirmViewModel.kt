/*
 * Validates a household ID and publishes one of four outcomes through a LiveData that the screen
 * observes. validate records a registration analytics state and turns on the bindable loading
 * flag. It then fetches an access token and calls the validation repository, one after the other,
 * in viewModelScope. A successful call maps to VALID or INVALID from the response's isValid flag.
 * A failed call maps to ACCOUNT_LIMIT_EXCEED when the first error code equals
 * ERROR_INVALID_ACCOUNT, and to FAILED otherwise, with error analytics sent for failures.
 */
package com.dornerel.authenticator.customeridentity.viewmodel

import android.content.Context
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.dornerel.authenticator.BR
import com.dornerel.authenticator.R
import com.dornerel.authenticator.customeridentity.model.ValidationResponse
import com.dornerel.authenticator.customeridentity.repository.ValidationRepository
import com.dornerel.authenticator.oktamfa.model.Error
import com.dornerel.authenticator.oktamfa.utils.AnalyticsScreen
import com.dornerel.authenticator.oktamfa.utils.OktaMfaDataHelper
import com.dornerel.authenticator.token.data.TokenRepository
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.viewmodel.BaseObservableViewModel
import kotlinx.coroutines.launch

class LetsConfirmViewModel(
    var context: Context,
    val validationRepository: ValidationRepository,
    private val tokenRepository: TokenRepository
) : BaseObservableViewModel() {

    /**
     * Set only through postValue from the coroutine, so observers receive the value on the main
     * thread; isValidated exposes it read-only.
     */
    private val _isValidated = MutableLiveData<Response>()
    val isValidated: LiveData<Response> = _isValidated

    enum class Response{
        FAILED, VALID, INVALID, ACCOUNT_LIMIT_EXCEED
    }

    @get:Bindable
    var showLoading: Boolean = false
        set(value) {
            // Skips the notification when the value is unchanged, so setting the same value twice
            // does not rebind the view.
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.showLoading)
            }
        }

    fun analyticsCall(screen: AnalyticsScreen, params: MutableMap<String, Any>? = null) {
        OktaMfaDataHelper.trackState(screen = screen, isCustomerIdentity = true, params = params)
    }


    fun analyticsTrackErrorAction(errorId: String? = null, errorMsg: String? = null, screen: AnalyticsScreen, errorFeature: String) {
        // Error actions are sent only while the network-error tracking flag is off; otherwise the
        // call does nothing.
        if (!OktaMfaDataHelper.isNetworkErrorTrackingAIEnabled) {
            OktaMfaDataHelper.trackAction(
                action ="error",
                screen = screen,
                params = mutableMapOf("sf.errorid" to errorId,"sf.errormessage" to errorMsg, "sf.errorfeature" to errorFeature),
                isCustomerIdentity = true
            )
        }
    }

    fun validate() {
        analyticsCall(screen = AnalyticsScreen.CUSTOMER_IDENTITY_REGISTRATION)
        showLoading = true
        viewModelScope.launch {
            // Finishes before validateHHID starts, because both are suspend calls made in sequence
            // in the same coroutine.
            tokenRepository.getAccessToken(
                forceRenew = false, clientMap = tokenRepository.oktaMfaPreferences.mfaClientMap
            )
            val response = validationRepository.validateHHID()
            if (response.status == DataWrapper.STATUS.SUCCESS) {
                val response = response.data as ValidationResponse?
                if (response?.isValid == true) {
                    _isValidated.postValue(Response.VALID)
                } else {
                    _isValidated.postValue(Response.INVALID)
                }
            } else {
                 // A first error code equal to ERROR_INVALID_ACCOUNT yields ACCOUNT_LIMIT_EXCEED;
                 // any other code, or no errors at all, takes the FAILED branch.
                 if (response.data?.error.getErrorResponse().isNotEmpty() && response.data?.error.getErrorResponse() == ERROR_INVALID_ACCOUNT){
                    _isValidated.postValue(Response.ACCOUNT_LIMIT_EXCEED)
                    analyticsTrackErrorAction(
                        errorId = response.data?.error?.get(0)?.code,
                        errorMsg = context.getString(R.string.auth_CI_analytics_max_accounts),
                        screen = AnalyticsScreen.CUSTOMER_IDENTITY_CONFIRMATION,
                        errorFeature = "household|additional-accounts"
                    )
                } else {
                    // Failure analytics is sent only when at least one error is present, but
                    // FAILED is posted either way.
                    if (response.data?.error.getErrorResponse().isNotEmpty() &&response.data?.error!=null){
                        analyticsTrackErrorAction(
                            errorId = response.data?.error?.get(0)?.code,
                            errorMsg = context.getString(R.string.auth_CI_analytics_api_otp_fail),
                            screen = AnalyticsScreen.CUSTOMER_IDENTITY_CONFIRMATION,
                            errorFeature = "household|api-failure"
                        )
                    }
                    _isValidated.postValue(Response.FAILED)
                }
            }
        }
    }

    // Code of the first error, or an empty string when there is no error.
    private fun List<Error>?.getErrorResponse(): String {
        // Only the first element is read; a null first element or code becomes the text "null"
        // through toString.
        return if (isNullOrEmpty()) "" else get(0)?.code.toString()
    }

    class Factory(
        private val context: Context,
        private val validationRepository: ValidationRepository,
        private val tokenRepository: TokenRepository
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * modelClass is not checked; a LetsConfirmViewModel is always returned, cast to the
         * requested T.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return LetsConfirmViewModel(
                context,
                validationRepository = validationRepository,
                tokenRepository = tokenRepository
            ) as T
        }
    }
}
