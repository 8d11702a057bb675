/*
 * Declares the suspending calls for one-time-code checks on a phone number or email, plus a phone
 * number reinstate call, each returning its result inside a DataWrapper. Requests are keyed by a
 * customer ID and either a factor type or a factor ID.
 */
package com.gg.uma.feature.progressiveprofiling.repository

import com.gg.uma.feature.progressiveprofiling.model.CustomerPhoneNoSearchRequest
import com.gg.uma.feature.progressiveprofiling.model.EmailOtpRequest
import com.gg.uma.feature.progressiveprofiling.model.PPMobileOtpResponse
import com.gg.uma.feature.progressiveprofiling.model.PPMobileVerifyOtpResponse
import com.gg.uma.feature.progressiveprofiling.model.PPMobileVerifyRequestBody
import com.gg.uma.feature.progressiveprofiling.model.PPResendOtpResponse
import com.gg.uma.feature.progressiveprofiling.model.PhoneNumberReinstateResponse
import com.dornerel.core.component.data.DataWrapper

interface PPMobileOtpRepository {
    suspend fun fetchMobileOtp(
        customerPhoneNoSearchRequest: CustomerPhoneNoSearchRequest,
        customerID: String,
        factorType: String
    ): DataWrapper<PPMobileOtpResponse>
    /**
     * The false default for getPointAllocationStatus lives here, so callers that omit it get
     * false, and implementations inherit the default without being able to change it.
     */
    suspend fun verifyMobileOtp(
        requestBody: PPMobileVerifyRequestBody,
        customerId: String,
        factorId: String,
        getPointAllocationStatus: Boolean = false
    ): DataWrapper<PPMobileVerifyOtpResponse>
    /**
     * Unlike the first request, resend takes no request body, only the customer ID and a factor
     * ID.
     */
    suspend fun fetchResendMobileOtp(
        customerID: String,
        factorId: String
    ): DataWrapper<PPResendOtpResponse>
    /**
     * The email request returns the same response type as the phone request.
     */
    suspend fun fetchEmailOtp(
        emailOtpRequest: EmailOtpRequest,
        customerID: String,
        factorType: String
    ): DataWrapper<PPMobileOtpResponse>
    suspend fun callPhoneNumberReinstateApi(
        customerID: String,
        factorType: String
    ): DataWrapper<PhoneNumberReinstateResponse>
}
