/*
 * Starts the two Okta MFA OTP network calls, sign-up (which generates the OTP) and OTP
 * verification, and returns LiveData that the caller observes for the outcome. Each method builds
 * an anonymous BaseDelegate, hands it to a network handler along with the request fields and the
 * base URL and headers from networkConfig, and starts the connection. The delegate then turns a
 * success or an error into a DataWrapper and posts it into the same LiveData that was returned.
 */
package com.android.safeway.andwallet.repository

import android.os.Parcelable

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.android.safeway.andwallet.network.HandleGenerateOtp
import com.android.safeway.andwallet.network.HandleValidationOtp
import com.dornerel.authenticator.oktamfa.model.OktaMfaOTPResponse
import com.dornerel.authenticator.oktamfa.model.OktaMfaSignUpResponse
import com.dornerel.authenticator.oktamfa.model.ReferralRequest
import com.dornerel.authenticator.util.BaseDelegate
import com.dornerel.authenticator.util.NetworkErrorWrapper
import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.core.component.data.DataWrapper

class GenerateOtpRepository {

    /**
     * Callers may pass their own MutableLiveData so results land in a LiveData they already
     * observe; otherwise a fresh one is created for each call.
     */
    fun fetchSignUpResponse(
        liveData: MutableLiveData<DataWrapper<OktaMfaSignUpResponse>> = MutableLiveData(),
        signInType: String,
        phone: String,
        email: String,
        banner: String,
        referralRequest: ReferralRequest? = null,
        networkConfig: NetworkConfig<Parcelable>?
    ): LiveData<DataWrapper<OktaMfaSignUpResponse>> {

        val delegate: BaseDelegate<OktaMfaSignUpResponse> = object : BaseDelegate<OktaMfaSignUpResponse> {
            override fun onSuccess(t: OktaMfaSignUpResponse?) {
                // postValue lets the callback run on any thread; observers get it on the main
                // thread, and if two posts arrive before dispatch only the later one is delivered.
                liveData.postValue(DataWrapper(t, DataWrapper.STATUS.SUCCESS))
            }

            override fun onError(networkErrorWrapper: NetworkErrorWrapper?) {
                val dataWrapper = DataWrapper<OktaMfaSignUpResponse>()
                // String concatenation turns a status of 404 into "404", and a null wrapper into
                // the text "null" rather than a null code.
                dataWrapper.errorCode = "" + networkErrorWrapper?.httpStatus
                dataWrapper.message = networkErrorWrapper?.errorString
                dataWrapper.status = DataWrapper.STATUS.FAILED
                liveData.postValue(dataWrapper)
            }
        }

        // Without a config the handler gets an empty base URL and no service headers, so the
        // request is still started rather than skipped.
        val baseUrl = networkConfig?.baseUrl ?: ""
        val mfaHeaders = networkConfig?.serviceHeaders ?: emptyList()

        HandleGenerateOtp(
            delegate,
            phone,
            email,
            banner,
            referralRequest,
            mfaHeaders,
            baseUrl
        ).startNwConnection()

        return liveData
    }

    /**
     * The returned LiveData carries an OktaMfaOTPResponse on success or a FAILED wrapper with the
     * HTTP status text and error string on error.
     */
    fun fetchOTPVerificationResponse(
        liveData: MutableLiveData<DataWrapper<OktaMfaOTPResponse>> = MutableLiveData(),
        userExisted: String,
        signInType: String,
        factorId: String,
        stateToken: String?,
        passCode: String,
        status: String,
        userId: String,
        profileLogin: String,
        signupUserObjectOptional: Boolean,
        networkConfig: NetworkConfig<Parcelable>?,
        smsMarketingConsent: String?,
        emailMarketingConsent: String?,
        terms: String,
        factorType: String?
    ): LiveData<DataWrapper<OktaMfaOTPResponse>> {

        val handleValidationOtpDelegate: BaseDelegate<OktaMfaOTPResponse> =
            object : BaseDelegate<OktaMfaOTPResponse> {
                override fun onSuccess(t: OktaMfaOTPResponse?) {
                    liveData.postValue(
                        DataWrapper(
                            t,
                            DataWrapper.STATUS.SUCCESS
                        )
                    )
                }

                override fun onError(networkErrorWrapper: NetworkErrorWrapper?) {
                    val dataWrapper = DataWrapper<OktaMfaOTPResponse>()
                    // As in sign-up, a missing error wrapper gives an errorCode of "null" and a
                    // null message.
                    dataWrapper.errorCode = "" + networkErrorWrapper?.httpStatus
                    dataWrapper.message = networkErrorWrapper?.errorString
                    dataWrapper.status = DataWrapper.STATUS.FAILED
                    liveData.postValue(dataWrapper)
                }
            }
        val baseUrl = networkConfig?.baseUrl ?: ""
        val mfaHeaders = networkConfig?.serviceHeaders ?: emptyList()
        HandleValidationOtp(
            handleValidationOtpDelegate,
            factorId,
            stateToken,
            passCode,
            status,
            userId,
            profileLogin,
            mfaHeaders,
            baseUrl,
            signupUserObjectOptional,
            smsMarketingConsent,
            emailMarketingConsent,
            terms,
            factorType
        ).startNwConnection()
        return liveData
    }

}
