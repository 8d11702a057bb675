/*
 * Turns a callback-driven network request into a suspend call. reauthorization builds a
 * HandleSendCode handler from the caller's login type, passcode and apiName, plus host, banner and
 * headers read from OktaMfaDataHelper. It starts the handler and suspends until the handler's
 * delegate resumes the coroutine. Success resumes with a SUCCESS DataWrapper, and an error resumes
 * with a FAILED one that carries the raw error string and code. isPasscodeEmpty chooses the audit
 * event name logged on both paths.
 */
package com.dornerel.authenticator.customeridentity.repository

import com.obdaria.core.analytics.audit.logDebug
import com.obdaria.core.analytics.audit.logError
import com.google.gson.Gson
import com.dornerel.android.network.api.NWHandler
import com.dornerel.authenticator.customeridentity.api.HandleSendCode
import com.dornerel.authenticator.customeridentity.model.SendCodeResponse
import com.dornerel.authenticator.oktamfa.utils.OktaMfaDataHelper
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.featureFlags.utils.BaseDelegate
import com.dornerel.core.component.featureFlags.utils.NetworkErrorWrapper
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class ReauthorizationRepositoryImpl : ReauthorizationRepository {


    /**
     * The empty-string default for apiName comes from the interface, because an override cannot
     * redeclare it.
     */
    override suspend fun reauthorization(
        loginUserType: String,
        passcode: String,
        apiName: String
    ): DataWrapper<SendCodeResponse> =
        suspendCancellableCoroutine { continuation ->

            val delegate = object : BaseDelegate<SendCodeResponse> {
                override fun onSuccess(response: SendCodeResponse) {
                    logDebug(
                        "ReauthorizationRepositoryImpl",
                        "${isPasscodeEmpty(passcode, true)} : Status ${DataWrapper.STATUS.SUCCESS}",
                        true
                    )
                    continuation.resume(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
                }

                override fun onError(error: NetworkErrorWrapper) {
                    logError(
                        "ReauthorizationRepositoryImpl",
                        " ${isPasscodeEmpty(passcode, false)} ${error?.errorCode ?: ""} error string : ${error?.errorString ?: ""} ",
                        true
                    )
                    try {
                        // The error body is parsed as a SendCodeResponse so callers can still read
                        // its fields; if the JSON is malformed, Gson throws and the catch resumes
                        // with a null body but the same error string and code.
                        val response = Gson().fromJson(error?.errorString ?: "", SendCodeResponse::class.java)
                        continuation.resume(
                            DataWrapper(
                                response,
                                DataWrapper.STATUS.FAILED,
                                error?.errorString ?: "",
                                error?.errorCode ?: ""
                            )
                        )
                    } catch (e: Exception) {
                        continuation.resume(
                            DataWrapper(
                                null,
                                DataWrapper.STATUS.FAILED,
                                error?.errorString ?: "",
                                error?.errorCode ?: ""
                            )
                        )

                    }

                }
            }

            // Missing configuration falls back to an empty host, an empty banner and an empty
            // header list; toMutableList gives the handler its own copy of the headers.
            val nwHandler: NWHandler<*> = HandleSendCode(
                delegate = delegate,
                hostname = OktaMfaDataHelper.ucaConfig?.baseUrl ?: "",
                banner = OktaMfaDataHelper.oktaUserData?.bannerName ?: "",
                loginUserType = loginUserType,
                passcode = passcode,
                header = OktaMfaDataHelper.ucaConfig?.serviceHeaders?.toMutableList() ?: arrayListOf(),
                apiName=apiName
            )
            nwHandler.startNwConnection(OktaMfaDataHelper.logging)

        }

    /**
     * Returns the audit event name: send-OTP when the passcode is empty, re-auth otherwise.
     * param status : true for the success event, false for the failure event
     * return : String
     */
    fun isPasscodeEmpty(passcode: String, status: Boolean): String = if (status) {
        // An empty passcode selects the send-OTP name: with status true, "" gives
        // CI_PRIMARY_AUTH_SENDOTP_SUCCESS, while "123456" gives CI_PRIMARY_USER_RE-AUTH_SUCCESS.
        if(passcode.isEmpty()&& passcode.equals("")) "CI_PRIMARY_AUTH_SENDOTP_SUCCESS" else "CI_PRIMARY_USER_RE-AUTH_SUCCESS"
    } else {
        // Failure names end in " :" because the error code and error string follow them in the
        // logged message.
        if(passcode.isEmpty()&& passcode.equals("")) "CI_PRIMARY_AUTH_SENDOTP_FAILED :" else "CI_PRIMARY_USER_RE-AUTH_FAILED :"
    }

}
