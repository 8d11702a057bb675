/*
 * Declares the suspend contract for reauthorizing a user with a passcode, returning the outcome
 * wrapped in DataWrapper.
 */
package com.dornerel.authenticator.customeridentity.repository

import com.dornerel.authenticator.customeridentity.model.SendCodeResponse
import com.dornerel.core.component.data.DataWrapper

interface ReauthorizationRepository {
    suspend fun reauthorization(
        loginUserType: String,
        passcode: String,
        apiName: String = ""
    ): DataWrapper<SendCodeResponse>
}
