/*
 * Turns the callback-based HandleValidationInLine request into a suspend call that checks the HHID
 * held in OktaMfaDataHelper.oktaUserData. validateHHID builds a ValidationRequest from that HHID
 * and passes it to the handler along with the configured host, banner and headers. It then starts
 * the request and suspends until a delegate callback resumes it. Results come back as a
 * DataWrapper with SUCCESS or FAILED status, and failures keep the raw error string and code.
 */
package com.dornerel.authenticator.customeridentity.repository

import com.obdaria.core.analytics.audit.logDebug
import com.obdaria.core.analytics.audit.logError
import com.google.gson.Gson
import com.dornerel.android.network.api.NWHandler
import com.dornerel.authenticator.customeridentity.api.HandleValidationInLine
import com.dornerel.authenticator.customeridentity.model.ValidationRequest
import com.dornerel.authenticator.customeridentity.model.ValidationResponse
import com.dornerel.authenticator.oktamfa.utils.OktaMfaDataHelper
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.featureFlags.utils.BaseDelegate
import com.dornerel.core.component.featureFlags.utils.NetworkErrorWrapper
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class ValidationRepositoryImpl : ValidationRepository {
    /**
     * Takes no arguments, so the HHID must already be set in OktaMfaDataHelper.oktaUserData before
     * calling; otherwise an empty HHID is sent.
     */
    override suspend fun validateHHID(): DataWrapper<ValidationResponse> =
        suspendCancellableCoroutine { continuation ->

            val delegate = object : BaseDelegate<ValidationResponse> {
                override fun onSuccess(response: ValidationResponse) {
                    logDebug(
                        "ValidationRepositoryImpl",
                        "CI_USER_LOOKUP_SUCCESS Status : ${DataWrapper.STATUS.SUCCESS} ",
                        true
                    )
                    continuation.resume(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
                }

                override fun onError(error: NetworkErrorWrapper) {
                    // The failure log includes the HHID that was sent, which ties a failed lookup
                    // to the user it concerned.
                    logError(
                        "ValidationRepositoryImpl",
                        "CI_USER_LOOKUP_FAILED : : HHID : ${OktaMfaDataHelper.oktaUserData?.hhid ?: ""} ${error?.errorCode ?: ""} error string : ${error?.errorString ?: ""}",
                        true
                    )
                    try {
                        // The error body is parsed as a ValidationResponse; malformed JSON makes
                        // Gson throw, and the catch then resumes with a null body but the same
                        // error details.
                        val response = Gson().fromJson(
                            error?.errorString ?: "",
                            ValidationResponse::class.java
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

            // Missing configuration or user data yields empty host, banner and HHID values and an
            // empty header list.
            val nwHandler: NWHandler<*> = HandleValidationInLine(
                delegate = delegate,
                hostname = OktaMfaDataHelper.ucaConfig?.baseUrl ?: "",
                validationRequest = ValidationRequest(OktaMfaDataHelper.oktaUserData?.hhid ?: ""),
                banner = OktaMfaDataHelper.oktaUserData?.bannerName ?: "",
                header = OktaMfaDataHelper.ucaConfig?.serviceHeaders?.toMutableList() ?: arrayListOf()
            )
            // OktaMfaDataHelper.logging is handed to the handler when the connection starts.
            nwHandler.startNwConnection(OktaMfaDataHelper.logging)
        }

}
