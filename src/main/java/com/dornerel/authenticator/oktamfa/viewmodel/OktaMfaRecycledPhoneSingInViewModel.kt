/*
 * Backs a sign-in screen for a recycled phone number, where a one-time code can be sent by email
 * instead. Both send methods hand the shared oktaResendLiveData to OktaMfaRepository with the
 * fixed "SignIn" and "Email" values, and they return whatever the repository returns. The V2 call
 * differs: it derives the contact from userContactInfo rather than taking a user id and login.
 * userOtpSentInfo builds HTML-styled text from userContactInfo and profileEmailValue, and the
 * isPendingActivation flag picks its wording. Factory passes in the Context and the repository.
 */
package com.dornerel.authenticator.oktamfa.viewmodel

import android.content.Context
import android.os.Parcelable
import android.text.Spanned
import androidx.databinding.Bindable
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dornerel.authenticator.BR
import com.dornerel.authenticator.R
import com.dornerel.authenticator.oktamfa.data.OktaMfaRepository
import com.dornerel.authenticator.oktamfa.model.OktaMfaResendResponse
import com.dornerel.authenticator.util.StringUtils
import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.viewmodel.BaseObservableViewModel
import com.dornerel.coreui.util.fromHtml

class OktaMfaRecycledPhoneSingInViewModel(
    var context: Context,
    var oktaMfaRepository: OktaMfaRepository
) :
    BaseObservableViewModel() {

    @get:Bindable
    var isProgressBarShown = false
        set(progressBarShown) {
            field = progressBarShown
            // The binding id comes from the getter name isProgressBarShown, which is why it
            // differs from the property name.
            notifyPropertyChanged(BR.progressBarShown)
        }

    private val EMAIL = "Email"
    private val SIGN_IN = "SignIn"
    /**
     * One instance receives results from both send methods, so observers see either call's
     * response.
     */
    val oktaResendLiveData: MutableLiveData<DataWrapper<OktaMfaResendResponse>> =
        MutableLiveData()

    @get:Bindable
    var stateToken: String? = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.stateToken)
        }

    @get:Bindable
    var profileEmailValue: String? = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.profileEmailValue)
        }

    @get:Bindable
    var userContactInfo: String? = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.userContactInfo)
        }

    @get:Bindable
    var sendCodeViaEmailText: String? = context.getString(R.string.auth_take_over_send_code_via_email)
        set(value) {
            field = value
            notifyPropertyChanged(BR.sendCodeViaEmailText)
        }

    var isNewSignInFlow = ObservableField(false)

    /**
     * Read by userOtpSentInfo. A null value counts as false there.
     */
    var isPendingActivation = ObservableField(false)

    fun sendCodeViaEmail(
        factorId: String,
        stateToken: String?,
        expiresAt: String,
        userId: String,
        profileLogin: String,
        networkConfig: NetworkConfig<Parcelable>?
    ): LiveData<DataWrapper<OktaMfaResendResponse>> {
        // The stateToken parameter shadows the bindable property, so the caller's argument is sent
        // and the property is ignored.
        return oktaMfaRepository.fetchResendResponse(
            oktaResendLiveData,
            SIGN_IN,
            EMAIL,
            factorId,
            stateToken,
            expiresAt,
            userId,
            profileLogin,
            false,
            true,
            networkConfig
        )
    }

    fun sendCodeViaEmailV2(
        factorId: String,
        stateToken: String?,
        expiresAt: String,
        oktaId: String? = "",
        networkConfig: NetworkConfig<Parcelable>?
    ): LiveData<DataWrapper<OktaMfaResendResponse>> {
        // This call sends oktaId and the cleaned contact value where the first version sends
        // userId and profileLogin.
        return oktaMfaRepository.fetchResendResponseV2(
            oktaResendLiveData, SIGN_IN, EMAIL,
            factorId,
            stateToken,
            expiresAt,
            oktaId,
            unFormattedEmailPhoneNo,
            networkConfig
        )
    }

    // Phone numbers are stripped of their formatting, anything else is only trimmed.
    private val unFormattedEmailPhoneNo: String
        get() = userContactInfo?.let {
            if (StringUtils.isPhoneNumber(it) && it.isNotEmpty()) {
                StringUtils.getUnformattedPhoneNumber(it)
            } else {
                it.trim()
            }
        } ?: ""

    @get:Bindable
    val userOtpSentInfo: Spanned
        get() {
            // Comparing with true treats a null field value the same as false.
            return if (isPendingActivation.get() == true) {
                context.getString(R.string.auth_recycled_phone_pending_activation_desc, userContactInfo)
                    .fromHtml()
            } else {
                context.getString(
                    R.string.auth_take_over_otp_send_info_when_recycled_flag_on,
                    userContactInfo,
                    profileEmailValue
                ).fromHtml()
            }
        }

    class Factory(
        private val context: Context,
        private val oktaMfaRepository: OktaMfaRepository
    ) :
        ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The cast is unchecked, so this model is returned whatever modelClass is requested.
            return OktaMfaRecycledPhoneSingInViewModel(context, oktaMfaRepository) as T
        }
    }

}
