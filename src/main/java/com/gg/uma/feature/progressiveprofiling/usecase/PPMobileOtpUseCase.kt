/*
 * Declares the suspending calls the progressive-profiling flow uses to request a one-time code by
 * phone or email, verify it, resend it, and reinstate a phone number. Each call returns a
 * DataWrapper. The request and reinstate calls take a factorType, while verify and resend take a
 * factorId.
 */
package com.gg.uma.feature.progressiveprofiling.usecase

import com.gg.uma.feature.progressiveprofiling.model.CustomerPhoneNoSearchRequest
import com.gg.uma.feature.progressiveprofiling.model.EmailOtpRequest
import com.gg.uma.feature.progressiveprofiling.model.PPMobileOtpResponse
import com.gg.uma.feature.progressiveprofiling.model.PPMobileVerifyOtpResponse
import com.gg.uma.feature.progressiveprofiling.model.PPMobileVerifyRequestBody
import com.gg.uma.feature.progressiveprofiling.model.PPResendOtpResponse
import com.gg.uma.feature.progressiveprofiling.model.PhoneNumberReinstateResponse
import com.dornerel.core.component.data.DataWrapper

/**
 * Every call returns the repository's DataWrapper, whose status tells success from failure.
 * getPointAllocationStatus defaults to false only here, since Kotlin overrides cannot redeclare a
 * default.
 */
interface PPMobileOtpUseCase {
    suspend fun fetchMobileOtp(
        customerPhoneNoSearchRequest: CustomerPhoneNoSearchRequest,
        customerID: String,
        factorType: String,
    ): DataWrapper<PPMobileOtpResponse>

    suspend fun verifyMobileOtp(
        requestBody: PPMobileVerifyRequestBody,
        customerId: String,
        factorId: String,
        getPointAllocationStatus: Boolean = false
    ): DataWrapper<PPMobileVerifyOtpResponse>

    /**
     * factorId comes before customerId here, the reverse of the other calls, so positional callers
     * must keep this order.
     */
    suspend fun resendMobileOtp(
        factorId: String,
        customerId: String,
    ): DataWrapper<PPResendOtpResponse>

    suspend fun callPhoneNumberReinstateApi(
        customerId: String,
        factorType: String,
    ): DataWrapper<PhoneNumberReinstateResponse>

    /**
     * Returns the same PPMobileOtpResponse type as the phone request, so both channels can share
     * one handler for the response.
     */
    suspend fun fetchEmailOtp(
        emailOtpRequest: EmailOtpRequest,
        customerID: String,
        factorType: String,
    ): DataWrapper<PPMobileOtpResponse>
}
