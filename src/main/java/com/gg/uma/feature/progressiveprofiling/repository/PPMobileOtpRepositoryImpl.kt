/*
 * Turns five callback-based profile requests into suspend functions that return a DataWrapper:
 * send an OTP by phone, send one by email, verify an OTP, resend an OTP, and reinstate a phone
 * number. Each method suspends with suspendCancellableCoroutine and sets a one-off delegate
 * through setCallBack on the object from NetworkFactory.getUcaFactoryInstance(). It then chains
 * the matching request call and finishes with startNwConnection(). The delegate resumes the
 * coroutine once, either with SUCCESS and the response or with FAILED and whatever the
 * NetworkError carries. Every method except the reinstate call then writes a log line named from
 * the constructor's tag plus a step suffix, using the message prefixes in the companion object.
 */
package com.gg.uma.feature.progressiveprofiling.repository

import com.obdaria.core.analytics.audit.logDebug
import com.obdaria.core.analytics.audit.logError
import com.gg.uma.base.repository.BaseRepository
import com.gg.uma.feature.progressiveprofiling.model.CustomerPhoneNoSearchRequest
import com.gg.uma.feature.progressiveprofiling.model.EmailOtpRequest
import com.gg.uma.feature.progressiveprofiling.model.PPMobileOtpResponse
import com.gg.uma.feature.progressiveprofiling.model.PPMobileVerifyOtpResponse
import com.gg.uma.feature.progressiveprofiling.model.PPMobileVerifyRequestBody
import com.gg.uma.feature.progressiveprofiling.model.PPResendOtpResponse
import com.gg.uma.feature.progressiveprofiling.model.PhoneNumberReinstateResponse
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * The tag is used only as the prefix of log event names; with the default, a successful phone send
 * logs as "Progressive_Profile_Send_OTP_Success".
 */
class PPMobileOtpRepositoryImpl(private val tag: String = "Progressive_Profile") : BaseRepository(), PPMobileOtpRepository {

    /**
     * Asks for a one-time code for the phone number in the request and suspends until the delegate
     * answers; errors delivered to onError come back as a FAILED wrapper, not as a thrown
     * exception.
     */
    override suspend fun fetchMobileOtp(
        customerPhoneNoSearchRequest: CustomerPhoneNoSearchRequest,
        customerID: String,
        factorType: String
    ): DataWrapper<PPMobileOtpResponse> {
        // The coroutine stays suspended until onSuccess or onError calls resume; each path resumes
        // exactly once, since resuming the same continuation a second time throws
        // IllegalStateException.
        return suspendCancellableCoroutine { cancellableContinuation ->
            NetworkFactory.getUcaFactoryInstance().setCallBack(object : NWHandlerBaseNetworkModule.Delegate<PPMobileOtpResponse> {
                override fun onSuccess(response: PPMobileOtpResponse) {
                    // Resume is called before the log call, so the caller's coroutine may already
                    // be scheduled to continue while the breadcrumb is written.
                    cancellableContinuation.resume(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
                    logDebug(tag + "_Send_OTP_Success", SEND_OTP_SUCCESS_PHONE_NUMBER + customerPhoneNoSearchRequest.phoneNumber + ", " + CUSTOMER_ID + customerID + ", " + FACTOR_TYPE + factorType, postBreadcrumb = true)
                }

                override fun onError(error: NetworkError?) {
                    // resume returns Unit, so the let block is non-null and the elvis branch runs
                    // only when error is null; that branch yields a bare FAILED wrapper with no
                    // message, errorCode or statusCode.
                    error?.let {
                        cancellableContinuation.resume(
                            DataWrapper<PPMobileOtpResponse>(
                                data = null,
                                status = DataWrapper.STATUS.FAILED,
                                message = it.serverErrorMessage,
                                errorCode = it.errorCode
                            ).apply {
                                // The HTTP status is stored as text, so an httpStatus of 401
                                // becomes statusCode "401".
                                statusCode = error.httpStatus.toString()
                            }
                        )
                    } ?: cancellableContinuation.resume(DataWrapper<PPMobileOtpResponse>(data = null, status = DataWrapper.STATUS.FAILED))
                    // This log runs on both branches; with a null error the safe calls print
                    // literally, giving "... errorCode : null, errorString : null", and
                    // reportError = true is passed on every failure.
                    logError(tag + "_Send_OTP_Failed", SEND_OTP_FAILED_PHONE_NUMBER + customerPhoneNoSearchRequest.phoneNumber + ", " + ERROR_CODE + error?.errorCode + ", " + ERROR_STRING + error?.errorString, reportError = true)
                }
            }).requestMobileOtp(customerPhoneNoSearchRequest, customerID, factorType).startNwConnection()
        }
    }

    /**
     * Sends the entered code in requestBody for the given customer and factor;
     * getPointAllocationStatus is only passed through to requestVerifyOtp.
     */
    override suspend fun verifyMobileOtp(
        requestBody: PPMobileVerifyRequestBody,
        customerId: String,
        factorId: String,
        getPointAllocationStatus: Boolean
    ): DataWrapper<PPMobileVerifyOtpResponse> {
        return suspendCancellableCoroutine { cancellableContinuation ->
            NetworkFactory.getUcaFactoryInstance().setCallBack(object : NWHandlerBaseNetworkModule.Delegate<PPMobileVerifyOtpResponse> {
                override fun onSuccess(response: PPMobileVerifyOtpResponse) {
                    cancellableContinuation.resume(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
                    logDebug(tag + "_Verify_OTP_Success", VERIFY_OTP_SUCCESS + CUSTOMER_ID + customerId + ", " + FACTOR_TYPE + factorId, postBreadcrumb = true)
                }

                override fun onError(error: NetworkError?) {
                    error?.let {
                        cancellableContinuation.resume(
                            DataWrapper<PPMobileVerifyOtpResponse>(
                                data = null,
                                status = DataWrapper.STATUS.FAILED,
                                message = it.serverErrorMessage,
                                errorCode = it.errorCode
                            ).apply {
                                statusCode = error.httpStatus.toString()
                                // Only the verify call attaches the whole NetworkError as
                                // customErrorObject, so its callers can read fields beyond
                                // message, code and status.
                                customErrorObject = error
                            }
                        )
                    } ?: cancellableContinuation.resume(DataWrapper<PPMobileVerifyOtpResponse>(data = null, status = DataWrapper.STATUS.FAILED))
                    // The factorId value is logged after the "factorType : " label, the same as on
                    // the success line above.
                    logError(tag + "_Verify_OTP_Failed", VERIFY_OTP_FAILED + CUSTOMER_ID + customerId + ", " + ERROR_CODE + error?.errorCode + ", " + ERROR_STRING + error?.errorString, reportError = true)
                }

            }).requestVerifyOtp(requestBody, customerId, factorId, getPointAllocationStatus).startNwConnection()
        }
    }

    /**
     * Requests another code for an existing factor; unlike the first send, it takes no phone or
     * email, only the customer and factor ids.
     */
    override suspend fun fetchResendMobileOtp(
        customerID: String,
        factorId: String
    ): DataWrapper<PPResendOtpResponse> {
        return suspendCancellableCoroutine { cancellableContinuation ->
            NetworkFactory.getUcaFactoryInstance().setCallBack(object : NWHandlerBaseNetworkModule.Delegate<PPResendOtpResponse> {
                override fun onSuccess(response: PPResendOtpResponse) {
                    cancellableContinuation.resume(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
                    logDebug(tag + "_ReSend_OTP_Success", RESEND_OTP_SUCCESS + CUSTOMER_ID + customerID + ", " + FACTOR_TYPE + factorId, postBreadcrumb = true)
                }

                override fun onError(error: NetworkError?) {
                    error?.let {
                        cancellableContinuation.resume(
                            DataWrapper<PPResendOtpResponse>(
                                data = null,
                                status = DataWrapper.STATUS.FAILED,
                                message = it.serverErrorMessage,
                                errorCode = it.errorCode
                            ).apply {
                                statusCode = error.httpStatus.toString()
                            }
                        )
                    } ?: cancellableContinuation.resume(DataWrapper<PPResendOtpResponse>(data = null, status = DataWrapper.STATUS.FAILED))
                    logError(tag + "_ReSend_OTP_Failed", RESEND_OTP_FAILED + CUSTOMER_ID + customerID + ", " + ERROR_CODE + error?.errorCode + ", " + ERROR_STRING + error?.errorString, reportError = true)

                }
            }).requestResendMobileOtp(customerID, factorId).startNwConnection()
        }
    }
    /**
     * Follows the same request-and-resume pattern as the other calls, but logs nothing on either
     * path.
     */
    override suspend fun callPhoneNumberReinstateApi(
        customerID: String,
        factorType: String
    ): DataWrapper<PhoneNumberReinstateResponse> {
        return suspendCancellableCoroutine { cancellableContinuation ->
            NetworkFactory.getUcaFactoryInstance().setCallBack(object : NWHandlerBaseNetworkModule.Delegate<PhoneNumberReinstateResponse> {
                override fun onSuccess(response: PhoneNumberReinstateResponse) {
                    cancellableContinuation.resume(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
                }

                override fun onError(error: NetworkError?) {
                    // run makes the NetworkError the receiver, so serverErrorMessage, errorCode
                    // and httpStatus below are read from it without an it. prefix.
                    error?.run {
                        cancellableContinuation.resume(
                            DataWrapper<PhoneNumberReinstateResponse>(
                                data = null,
                                status = DataWrapper.STATUS.FAILED,
                                message = serverErrorMessage,
                                errorCode = errorCode
                            ).apply {
                                statusCode = httpStatus.toString()
                            }
                        )
                    } ?: cancellableContinuation.resume(DataWrapper<PhoneNumberReinstateResponse>(data = null, status = DataWrapper.STATUS.FAILED))
                }
            }).callPhoneNumberReinstateApi(customerID, factorType).startNwConnection()
        }
    }

    /**
     * Sends a code to the address in emailOtpRequest and reuses PPMobileOtpResponse, the same
     * response type as the phone send.
     */
    override suspend fun fetchEmailOtp(
        emailOtpRequest: EmailOtpRequest,
        customerID: String,
        factorType: String
    ): DataWrapper<PPMobileOtpResponse> {
        return suspendCancellableCoroutine { cancellableContinuation ->
            NetworkFactory.getUcaFactoryInstance().setCallBack(object : NWHandlerBaseNetworkModule.Delegate<PPMobileOtpResponse> {
                override fun onSuccess(response: PPMobileOtpResponse) {
                    cancellableContinuation.resume(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
                    // Email sends log under the same "_Send_OTP_Success" and "_Send_OTP_Failed"
                    // event names as phone sends; only the "email : " prefix in the message tells
                    // them apart.
                    logDebug(tag + "_Send_OTP_Success", SEND_OTP_SUCCESS_EMAIL + emailOtpRequest.email + ", " + CUSTOMER_ID + customerID + ", " + FACTOR_TYPE + factorType,  postBreadcrumb = true)
                }

                override fun onError(error: NetworkError?) {
                    error?.let {
                        cancellableContinuation.resume(
                            DataWrapper<PPMobileOtpResponse>(
                                data = null,
                                status = DataWrapper.STATUS.FAILED,
                                message = it.serverErrorMessage,
                                errorCode = it.errorCode
                            ).apply {
                                statusCode = error.httpStatus.toString()
                            }
                        )
                    } ?: cancellableContinuation.resume(DataWrapper<PPMobileOtpResponse>(data = null, status = DataWrapper.STATUS.FAILED))
                    logError(tag + "_Send_OTP_Failed", SEND_OTP_FAILED_EMAIL + emailOtpRequest.email + ", " + ERROR_CODE + error?.errorCode + ", " + ERROR_STRING + error?.errorString, reportError = true)
                }
            }).requestEmailOtp(emailOtpRequest, customerID, factorType).startNwConnection()
        }
    }

    /**
     * Each prefix ends in ": " so the appended value follows directly, giving lines such as
     * "Verify OTP Success : customerId : <id>, factorType : <id>".
     */
    companion object {
        private const val SEND_OTP_SUCCESS_PHONE_NUMBER = "Send OTP Success : phoneNumber : "
        private const val SEND_OTP_FAILED_PHONE_NUMBER = "Send OTP Failed : phoneNumber : "
        private const val SEND_OTP_SUCCESS_EMAIL = "Send OTP Success : email : "
        private const val SEND_OTP_FAILED_EMAIL = "Send OTP Failed : email : "
        private const val CUSTOMER_ID = "customerId : "
        private const val FACTOR_TYPE = "factorType : "
        private const val ERROR_CODE = "errorCode : "
        private const val ERROR_STRING = "errorString : "
        private const val VERIFY_OTP_FAILED = "Verify OTP Failed : "
        private const val VERIFY_OTP_SUCCESS = "Verify OTP Success : "
        private const val RESEND_OTP_SUCCESS = "ReSend OTP Success : "
        private const val RESEND_OTP_FAILED = "ReSend OTP Failed : "
    }
}
