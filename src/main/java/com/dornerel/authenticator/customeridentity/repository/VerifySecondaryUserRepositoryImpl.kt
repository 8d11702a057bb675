/*
 * Turns a callback-driven network request for verifying a secondary user's one-time passcode into
 * a suspend call. verifySecondaryUser suspends, builds a delegate whose success and error
 * callbacks log the outcome and resume the coroutine with a DataWrapper, then passes that delegate
 * to HandleVerifySecondaryUser along with the base URL, banner name and service headers read from
 * OktaMfaDataHelper, and starts the connection. Success resumes with the response and SUCCESS
 * status. Failure resumes with FAILED status plus the error string and code, and also the error
 * body parsed as a response when parsing works.
 */
package com.dornerel.authenticator.customeridentity.repository

import com.obdaria.core.analytics.audit.logDebug
import com.obdaria.core.analytics.audit.logError
import com.google.gson.Gson
import com.dornerel.authenticator.customeridentity.api.HandleVerifySecondaryUser
import com.dornerel.authenticator.customeridentity.model.VerifySecondaryOTPResponse
import com.dornerel.authenticator.oktamfa.utils.OktaMfaDataHelper
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.featureFlags.utils.BaseDelegate
import com.dornerel.core.component.featureFlags.utils.NetworkErrorWrapper
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class VerifySecondaryUserRepositoryImpl: VerifySecondaryUserRepository {

    /**
     * Stays suspended until the delegate gets onSuccess or onError; the four arguments go straight
     * into the request unchanged.
     */
    override suspend fun verifySecondaryUser(
        factorId: String,
        stateToken: String,
        passcode: String,
        status: String
    ): DataWrapper<VerifySecondaryOTPResponse>  = suspendCancellableCoroutine { continuation ->

        val baseDelegate = object : BaseDelegate<VerifySecondaryOTPResponse> {
            override fun onSuccess(verifySecondaryOTPResponse: VerifySecondaryOTPResponse) {
                // A null status is logged as an empty value, giving "Status : " with nothing after
                // it.
                val statusValue = "${verifySecondaryOTPResponse?.status ?: ""}" ?: ""
                var data = "CI_SECONDARY_USER_RE-AUTH_SUCCESS : Status : $statusValue"
                logDebug("VerifySecondaryUserRepositoryImpl",data,true)
                continuation.resume(DataWrapper(verifySecondaryOTPResponse, DataWrapper.STATUS.SUCCESS))
            }

            override fun onError(networkErrorWrapper: NetworkErrorWrapper) {
                val errorCode = "${networkErrorWrapper?.errorCode?:""}"?:""
                val errorString = "${networkErrorWrapper?.errorString?:""}"?:""
                var data = "CI_SECONDARY_USER_RE-AUTH_FAILED: $errorCode error string : $errorString "
                logError("VerifySecondaryUserRepositoryImpl",data,true)

                // The error body may carry a response; fall back to no data if it can't be parsed
                try {
                    val gson = Gson()
                    // The error string is read as JSON of the success response type, so a server
                    // error body with the same shape still reaches the caller; JSON that can't be
                    // parsed throws and goes to the catch block.
                    val errorBody: VerifySecondaryOTPResponse = gson.fromJson(networkErrorWrapper?.errorString?.let { it }?:"",
                        VerifySecondaryOTPResponse::class.java)
                    continuation.resume(
                        DataWrapper(
                            errorBody, DataWrapper.STATUS.FAILED,networkErrorWrapper?.errorString?.let { it }?:"",networkErrorWrapper?.errorCode?.let {it}?:""
                        )
                    )
                }
                catch (e:Exception){
                    // A parse failure still resumes with FAILED and the raw error string and code,
                    // but with no response object.
                    continuation.resume(
                        DataWrapper(
                            null, DataWrapper.STATUS.FAILED,networkErrorWrapper?.errorString?.let { it }?:"",networkErrorWrapper?.errorCode?.let {it}?:""
                        )
                    )
                }
            }
        }

        // Missing config or user data become empty strings and an empty header list rather than
        // stopping the call; note the constructor takes passcode before stateToken, unlike this
        // method's parameter order.
        val handleVerifySecondaryUser = HandleVerifySecondaryUser(
            baseDelegate,
            OktaMfaDataHelper.ucaConfig?.baseUrl ?: "",
            OktaMfaDataHelper.oktaUserData?.bannerName ?: "",
            factorId,
            passcode,
            stateToken,
            status,
            OktaMfaDataHelper.ucaConfig?.serviceHeaders?.toMutableList() ?: ArrayList()
        )

        // The delegate must exist before this starts, since only its callbacks resume the
        // suspended coroutine.
        handleVerifySecondaryUser.startNwConnection(
            OktaMfaDataHelper.logging
        )
    }
}
