/*
 * Wraps the callback-based HandleSignUp request in a suspend function for a given user name.
 * signUp registers a delegate and starts the handler with host, banner and headers taken from
 * OktaMfaDataHelper. It then stays suspended until one of the delegate callbacks resumes it.
 * Success yields a SUCCESS DataWrapper, and an error yields a FAILED one holding the raw error
 * string and code, plus the parsed body when that string is valid JSON.
 */
package com.dornerel.authenticator.customeridentity.repository

import com.obdaria.core.analytics.audit.logDebug
import com.obdaria.core.analytics.audit.logError
import com.google.gson.Gson
import com.dornerel.android.network.api.NWHandler
import com.dornerel.authenticator.customeridentity.api.HandleSignUp
import com.dornerel.authenticator.customeridentity.model.CustomerIdentitySignUpResponse
import com.dornerel.authenticator.oktamfa.utils.OktaMfaDataHelper
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.featureFlags.utils.BaseDelegate
import com.dornerel.core.component.featureFlags.utils.NetworkErrorWrapper
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class SignUpRepositoryImpl : SignUpRepository {

    override suspend fun signUp(userName:String): DataWrapper<CustomerIdentitySignUpResponse> =
        suspendCancellableCoroutine { continuation ->
            val delegate = object : BaseDelegate<CustomerIdentitySignUpResponse> {
                // The success log records the status field of the response itself, while the other
                // repositories log the wrapper's SUCCESS status.
                override fun onSuccess(response: CustomerIdentitySignUpResponse) {
                    logDebug(
                        tag = "SignUpRepositoryImpl",
                        msg = "CI_SECONDARY_SIGNUP_SENDOTP_SUCCESS Status : ${response?.status}",
                        postBreadcrumb = true
                    )
                    continuation.resume(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
                }

                override fun onError(error: NetworkErrorWrapper) {
                    logError(
                        "SignUpRepositoryImpl",
                        "CI_SECONDARY_SIGNUP_SENDOTP_FAILED: ${error?.errorCode ?: ""} error string : ${error?.errorString ?: ""} ",
                        true
                    )
                    try {
                        // Parsing the error string lets callers read server fields even on
                        // failure; if Gson throws on malformed JSON, the catch resumes with a null
                        // body instead.
                        val response = Gson().fromJson(
                            error?.errorString ?: "",
                            CustomerIdentitySignUpResponse::class.java
                        )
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

            // Null configuration or user data becomes empty strings and an empty header list here
            // rather than causing a failure.
            val nwHandler: NWHandler<*> = HandleSignUp(
                delegate = delegate,
                hostname = OktaMfaDataHelper.ucaConfig?.baseUrl ?: "",
                banner = OktaMfaDataHelper.oktaUserData?.bannerName ?: "",
                userName = userName,
                header = OktaMfaDataHelper.ucaConfig?.serviceHeaders?.toMutableList() ?: arrayListOf()
            )
            // Starts the request; the suspended call resumes only when a delegate callback runs.
            nwHandler.startNwConnection(OktaMfaDataHelper.logging)

        }
}
