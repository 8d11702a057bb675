/*
 * Runs the MFA network calls for OTP generation, OTP verification, OTP resend, sign-in and v1
 * sign-up, and hands each result back through LiveData. Every method builds a BaseDelegate
 * callback that closes over the LiveData, passes its arguments to one request handler, calls
 * startNwConnection on it, and returns the LiveData. The LiveData gets its value only when the
 * handler calls onSuccess or onError, so callers must observe it rather than read it right after
 * the call. Each callback posts a DataWrapper marked SUCCESS or FAILED. Error reporting is skipped
 * while OktaMfaDataHelper.isTrackAppDCodeIssuesEnabled is true.
 */
package com.dornerel.authenticator.oktamfa.data

import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obdaria.core.analytics.audit.logDebug
import com.obdaria.core.analytics.audit.logError
import com.dornerel.authenticator.oktamfa.api.HandleOktaMfaResend
import com.dornerel.authenticator.oktamfa.api.HandleOktaMfaResendV2
import com.dornerel.authenticator.oktamfa.api.HandleOktaOidcOTPValidation
import com.dornerel.authenticator.oktamfa.api.HandleOktaOidcSignInOTPValidationV2
import com.dornerel.authenticator.oktamfa.api.HandleOktaOidcSignUp
import com.dornerel.authenticator.oktamfa.api.HandleOktaOidcSignUpV1
import com.dornerel.authenticator.oktamfa.api.HandleOktaSignIn
import com.dornerel.authenticator.oktamfa.model.OktaMfaOTPResponse
import com.dornerel.authenticator.oktamfa.model.OktaMfaResendResponse
import com.dornerel.authenticator.oktamfa.model.OktaMfaSignUpResponse
import com.dornerel.authenticator.oktamfa.model.ReferralRequest
import com.dornerel.authenticator.oktamfa.model.SignInRequest
import com.dornerel.authenticator.oktamfa.model.SignInResponse
import com.dornerel.authenticator.oktamfa.utils.OktaMfaDataHelper
import com.dornerel.authenticator.util.BaseDelegate
import com.dornerel.authenticator.util.NetworkErrorWrapper
import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.core.component.data.DataWrapper

/**
 * Shared log tag for every debug breadcrumb and error report written by the callbacks below.
 */
private const val TAG = "OktaMfaRepository"

/**
 * Holds no fields, so calls share nothing beyond any MutableLiveData a caller passes into more
 * than one of them.
 */
class OktaMfaRepository {

    /**
     * Starts OTP generation for sign-up and returns the LiveData that will receive the outcome. A
     * caller can pass an existing MutableLiveData so repeated requests reach one observer.
     * Otherwise a fresh instance is made for each call. referralRequest may be null and is
     * forwarded as it is.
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
        // The anonymous delegate captures liveData and signInType, so the values given at call
        // time are the ones used when the response arrives.
        val delegate = object : BaseDelegate<OktaMfaSignUpResponse> {
            override fun onSuccess(signup: OktaMfaSignUpResponse?) {
                // postValue can be called from any thread and delivers on the main thread later.
                // If two results are posted before delivery, observers see only the last one.
                liveData.postValue(
                    DataWrapper(
                        data = signup,
                        status = DataWrapper.STATUS.SUCCESS
                    )
                )
                // Only the response status goes into the breadcrumb, not the full response body.
                logDebug(
                    TAG,
                    "MFA-$signInType-GenerateOTP Response : ${signup?.status}",
                    postBreadcrumb = true
                )
            }

            // Error may be null. Message and errorCode then become empty strings, so observers
            // never receive null for either field.
            override fun onError(error: NetworkErrorWrapper?) {
                liveData.postValue(
                    DataWrapper(
                        data = null,
                        status = DataWrapper.STATUS.FAILED,
                        message = error?.getErrorString() ?: "",
                        errorCode = error?.errorCode ?: ""
                    )
                )

                // The failure is posted to liveData above in every case. This flag only decides
                // whether the error is also logged with reportError set.
                if (!OktaMfaDataHelper.isTrackAppDCodeIssuesEnabled) {
                    logError(
                        TAG,
                        "MFA $signInType-GenerateOTP Response error code : ${error?.errorCode} error string : ${error?.getErrorString()} ",
                        reportError = true
                    )
                }
            }
        }
        // With no config, the base URL falls back to an empty string and headers fall back to an
        // empty list, and the request is still started. For example, passing null here sends
        // baseUrl "" and no headers to the handler.
        val baseUrl = networkConfig?.baseUrl ?: ""
        val headers: List<Pair<String, String>> = networkConfig?.serviceHeaders ?: emptyList()

        // Arguments are positional, so their order must match the HandleOktaOidcSignUp constructor
        // exactly. Swapping phone and email would still compile, because both are Strings.
        HandleOktaOidcSignUp(
            delegate,
            phone,
            email,
            banner,
            referralRequest,
            headers,
            baseUrl
        ).startNwConnection()
        // Returns the same instance that was passed in, or the default one, so observers attached
        // to it get the posted result.
        return liveData
    }

    /**
     * Verifies a submitted OTP. It forwards factor, state token, passcode, user identity,
     * marketing consents, terms and factor type to HandleOktaOidcOTPValidation. userExisted and
     * signInType are used only in log text and are never sent.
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
        val delegate = object : BaseDelegate<OktaMfaOTPResponse> {
            override fun onSuccess(response: OktaMfaOTPResponse?) {
                liveData.postValue(
                    DataWrapper(
                        data = response,
                        status = DataWrapper.STATUS.SUCCESS
                    )
                )
                logDebug(
                    TAG,
                    "MFA-$signInType-$userExisted OTP verification Response : ${response?.status}",
                    postBreadcrumb = true
                )
            }

            // Unlike the sign-up and resend failures, the OTP verification failures also set
            // customErrorObject to the wrapper's isServerError flag. This lets observers tell
            // server failures apart from other failures. A null error gives false.
            override fun onError(error: NetworkErrorWrapper?) {
                liveData.postValue(
                    DataWrapper(
                        data = null,
                        status = DataWrapper.STATUS.FAILED,
                        message = error?.getErrorString() ?: "",
                        errorCode = error?.errorCode ?: "",
                        customErrorObject = error?.isServerError ?: false
                    )
                )
                if (!OktaMfaDataHelper.isTrackAppDCodeIssuesEnabled) {
                    logError(
                        TAG,
                        "MFA-$signInType-$userExisted OTP verification Response error code : ${error?.errorCode} error string : ${error?.getErrorString()} ",
                        reportError = true
                    )
                }
            }
        }
        // Same fallback as the other methods: a missing config means an empty base URL and no
        // service headers.
        val baseUrl = networkConfig?.baseUrl ?: ""
        val headers: List<Pair<String, String>> = networkConfig?.serviceHeaders ?: emptyList()

        // This constructor takes fourteen positional arguments, several of them Strings or
        // nullable Strings. Any reorder here or in the handler must be made in both places at
        // once.
        HandleOktaOidcOTPValidation(
            delegate,
            factorId,
            stateToken,
            passCode,
            status,
            userId,
            profileLogin,
            headers,
            baseUrl,
            signupUserObjectOptional,
            smsMarketingConsent,
            emailMarketingConsent,
            terms,
            factorType
        ).startNwConnection()
        return liveData
    }

    /**
     * Second OTP verification path. It sends oktaId and an optional inStoreAvsi value instead of
     * the user, profile and consent fields of the first path. Results are posted the same way,
     * including the server-error flag.
     */
    fun fetchOTPVerificationResponseV2(
        liveData: MutableLiveData<DataWrapper<OktaMfaOTPResponse>> = MutableLiveData(),
        userExisted: String,
        signInType: String,
        factorId: String,
        oktaId: String,
        stateToken: String?,
        passCode: String,
        inStoreAvsi: String?,
        networkConfig: NetworkConfig<Parcelable>?
    ): LiveData<DataWrapper<OktaMfaOTPResponse>> {
        val delegate = object : BaseDelegate<OktaMfaOTPResponse> {
            override fun onSuccess(response: OktaMfaOTPResponse?) {
                liveData.postValue(
                    DataWrapper(
                        data = response,
                        status = DataWrapper.STATUS.SUCCESS
                    )
                )
                // The "V2" suffix in the breadcrumb keeps these entries apart from the first
                // verification path, which shares the same prefix.
                logDebug(
                    TAG,
                    "MFA-$signInType-$userExisted OTP verification Response V2 : ${response?.status}",
                    postBreadcrumb = true
                )
            }

            override fun onError(error: NetworkErrorWrapper?) {
                liveData.postValue(
                    DataWrapper(
                        data = null,
                        status = DataWrapper.STATUS.FAILED,
                        message = error?.getErrorString() ?: "",
                        errorCode = error?.errorCode ?: "",
                        customErrorObject = error?.isServerError ?: false
                    )
                )
                if (!OktaMfaDataHelper.isTrackAppDCodeIssuesEnabled) {
                    logError(
                        TAG,
                        "MFA-$signInType-$userExisted OTP verification Response V2 error code : ${error?.errorCode} error string : ${error?.getErrorString()} ",
                        reportError = true
                    )
                }
            }
        }
        val baseUrl = networkConfig?.baseUrl ?: ""
        val headers: List<Pair<String, String>> = networkConfig?.serviceHeaders ?: emptyList()

        // Goes to a different handler from fetchOTPVerificationResponse. Which path a flow uses is
        // decided by the caller, not here.
        HandleOktaOidcSignInOTPValidationV2(
            delegate,
            factorId,
            oktaId,
            stateToken,
            passCode,
            inStoreAvsi,
            headers,
            baseUrl
        ).startNwConnection()
        return liveData
    }

    /**
     * Asks for the OTP to be sent again. isRecyclePhoneFlow and isFromCIFlow default to false and
     * are forwarded unchanged. Because networkConfig comes between them with no default, callers
     * that skip isRecyclePhoneFlow must use named arguments.
     */
    fun fetchResendResponse(
        liveData: MutableLiveData<DataWrapper<OktaMfaResendResponse>> = MutableLiveData(),
        userExisted: String,
        signInType: String,
        factorId: String,
        stateToken: String?,
        expiresAt: String,
        userId: String,
        profileLogin: String,
        signupUserObjectOptional: Boolean,
        isRecyclePhoneFlow: Boolean = false,
        networkConfig: NetworkConfig<Parcelable>?,
        isFromCIFlow: Boolean = false
    ): LiveData<DataWrapper<OktaMfaResendResponse>> {
        val delegate = object : BaseDelegate<OktaMfaResendResponse> {
            override fun onSuccess(resend: OktaMfaResendResponse?) {
                liveData.postValue(
                    DataWrapper(
                        data = resend,
                        status = DataWrapper.STATUS.SUCCESS
                    )
                )
                logDebug(
                    TAG,
                    "MFA-$signInType-$userExisted-ResendOTP Response : ${resend?.status}",
                    postBreadcrumb = true
                )
            }

            // Resend failures leave customErrorObject at its DataWrapper default. Observers of
            // resend calls therefore cannot rely on the server-error flag.
            override fun onError(error: NetworkErrorWrapper?) {
                liveData.postValue(
                    DataWrapper(
                        data = null,
                        status = DataWrapper.STATUS.FAILED,
                        message = error?.getErrorString() ?: "",
                        errorCode = error?.errorCode ?: ""
                    )
                )
                if (!OktaMfaDataHelper.isTrackAppDCodeIssuesEnabled) {
                    logError(
                        TAG,
                        "MFA-$signInType-$userExisted-ResendOTP Response error code : ${error?.errorCode} error string : ${error?.getErrorString()} ",
                        reportError = true
                    )
                }
            }
        }
        val baseUrl = networkConfig?.baseUrl ?: ""
        val headers: List<Pair<String, String>> = networkConfig?.serviceHeaders ?: emptyList()

        // The two Boolean flags sit apart in the argument list, with headers and baseUrl between
        // them. Their positions must stay aligned with the HandleOktaMfaResend constructor.
        HandleOktaMfaResend(
            delegate,
            factorId,
            stateToken,
            expiresAt,
            userId,
            profileLogin,
            signupUserObjectOptional,
            isRecyclePhoneFlow,
            headers,
            baseUrl,
            isFromCIFlow
        ).startNwConnection()
        return liveData
    }

    /**
     * Second resend path. It identifies the user by oktaId and userContactInfo, both nullable and
     * defaulting to an empty string. An explicit null is passed through as null rather than turned
     * into the default.
     */
    fun fetchResendResponseV2(
        liveData: MutableLiveData<DataWrapper<OktaMfaResendResponse>> = MutableLiveData(),
        userExisted: String,
        signInType: String,
        factorId: String,
        stateToken: String?,
        expiresAt: String,
        oktaId: String? = "",
        userContactInfo: String? = "",
        networkConfig: NetworkConfig<Parcelable>?
    ): LiveData<DataWrapper<OktaMfaResendResponse>> {
        val delegate = object : BaseDelegate<OktaMfaResendResponse> {
            override fun onSuccess(resend: OktaMfaResendResponse?) {
                liveData.postValue(
                    DataWrapper(
                        data = resend,
                        status = DataWrapper.STATUS.SUCCESS
                    )
                )
                logDebug(
                    TAG,
                    "MFA-$signInType-$userExisted-ResendOTP Response V2 : ${resend?.status}",
                    postBreadcrumb = true
                )
            }

            override fun onError(error: NetworkErrorWrapper?) {
                liveData.postValue(
                    DataWrapper(
                        data = null,
                        status = DataWrapper.STATUS.FAILED,
                        message = error?.getErrorString() ?: "",
                        errorCode = error?.errorCode ?: ""
                    )
                )
                if (!OktaMfaDataHelper.isTrackAppDCodeIssuesEnabled) {
                    logError(
                        TAG,
                        "MFA-$signInType-$userExisted-ResendOTP Response V2 error code : ${error?.errorCode} error string : ${error?.getErrorString()} ",
                        reportError = true
                    )
                }
            }
        }
        // Headers are read before the base URL here. Both come from the same config with the same
        // fallbacks, so the order has no effect.
        val headers: List<Pair<String, String>> = networkConfig?.serviceHeaders ?: emptyList()
        val baseUrl = networkConfig?.baseUrl ?: ""
        // Unlike the first resend path, no recycle-phone or CI flags are sent.
        HandleOktaMfaResendV2(
            delegate,
            factorId,
            stateToken,
            expiresAt,
            oktaId,
            userContactInfo,
            headers,
            baseUrl
        ).startNwConnection()
        return liveData
    }

    /**
     * Starts sign-in OTP generation from a SignInRequest plus a precomputed shaEmailMobile value.
     * Unlike the other methods, it passes the whole NetworkConfig, possibly null, to
     * HandleOktaSignIn instead of pulling out the base URL and headers here.
     */
    fun fetchSignInResponse(
        liveData: MutableLiveData<DataWrapper<SignInResponse>> = MutableLiveData(),
        signInRequest: SignInRequest,
        shaEmailMobile: String,
        networkConfig: NetworkConfig<Parcelable>?
    ): LiveData<DataWrapper<SignInResponse>> {

        val delegate = object : BaseDelegate<SignInResponse> {
            override fun onSuccess(signup: SignInResponse?) {
                liveData.postValue(
                    DataWrapper(
                        data = signup,
                        status = DataWrapper.STATUS.SUCCESS
                    )
                )
                // signInRequest.userId is read when the callback runs, not when the request
                // starts. The log therefore reflects the request object's state at response time.
                logDebug(
                    TAG,
                    "MFA-${signInRequest.userId}-GenerateOTP Signin Response V2 : ${signup?.status}",
                    postBreadcrumb = true
                )
            }

            override fun onError(error: NetworkErrorWrapper?) {
                liveData.postValue(
                    DataWrapper(
                        data = null,
                        status = DataWrapper.STATUS.FAILED,
                        message = error?.getErrorString() ?: "",
                        errorCode = error?.errorCode ?: ""
                    )
                )

                // As in every other method, logging depends on this flag, but posting the failure
                // to liveData does not.
                if (!OktaMfaDataHelper.isTrackAppDCodeIssuesEnabled) {
                    logError(
                        TAG,
                        "MFA ${signInRequest.userId}-GenerateOTP Signin Response V2 error code : ${error?.errorCode} error string : ${error?.getErrorString()} ",
                        reportError = true
                    )
                }
            }
        }
        // The null-config fallback for this call is left to HandleOktaSignIn, since this method
        // has no base URL or header defaults of its own.
        HandleOktaSignIn(
            delegate,
            signInRequest,
            shaEmailMobile,
            networkConfig
        ).startNwConnection()
        return liveData
    }

    /**
     * Takes the same inputs and produces the same response type as fetchSignInResponse, but sends
     * them to the v1 sign-up handler. Unlike the sign-in path, it resolves the base URL and
     * headers here first.
     */
    fun fetchV1SignUpResponse(
        liveData: MutableLiveData<DataWrapper<SignInResponse>> = MutableLiveData(),
        signInRequest: SignInRequest,
        shaEmailMobile: String,
        networkConfig: NetworkConfig<Parcelable>?
    ): LiveData<DataWrapper<SignInResponse>> {
        val delegate = object : BaseDelegate<SignInResponse> {
            override fun onSuccess(response: SignInResponse?) {
                liveData.postValue(
                    DataWrapper(
                        data = response,
                        status = DataWrapper.STATUS.SUCCESS
                    )
                )
                // Breadcrumb text says "Signup" where fetchSignInResponse says "Signin". That word
                // is what tells the two flows apart in logs, since the request type is the same.
                logDebug(
                    TAG,
                    "MFA-${signInRequest.userId}-GenerateOTP Signup Response V2 : ${response?.status}",
                    postBreadcrumb = true
                )
            }

            override fun onError(error: NetworkErrorWrapper?) {
                liveData.postValue(
                    DataWrapper(
                        data = null,
                        status = DataWrapper.STATUS.FAILED,
                        message = error?.getErrorString() ?: "",
                        errorCode = error?.errorCode ?: ""
                    )
                )

                if (!OktaMfaDataHelper.isTrackAppDCodeIssuesEnabled) {
                    logError(
                        TAG,
                        "MFA ${signInRequest.userId}-GenerateOTP Signup Response V2 error code : ${error?.errorCode} error string : ${error?.getErrorString()} ",
                        reportError = true
                    )
                }
            }
        }
        val baseUrl = networkConfig?.baseUrl ?: ""
        val headers: List<Pair<String, String>> = networkConfig?.serviceHeaders ?: emptyList()

        // A null networkConfig reaches this handler as an empty base URL and an empty header list,
        // not as null.
        HandleOktaOidcSignUpV1(
            delegate,
            signInRequest,
            shaEmailMobile,
            headers,
            baseUrl
        ).startNwConnection()
        return liveData
    }
}
