/*
 * Declares a suspend call that takes a factor id, state token, passcode and status and returns a
 * wrapped VerifySecondaryOTPResponse.
 */
package com.dornerel.authenticator.customeridentity.repository

import com.dornerel.authenticator.customeridentity.model.VerifySecondaryOTPResponse
import com.dornerel.core.component.data.DataWrapper

interface VerifySecondaryUserRepository {
    suspend fun verifySecondaryUser(
        factorId: String,
        stateToken: String,
        passcode: String,
        status: String
    ): DataWrapper<VerifySecondaryOTPResponse>
}
