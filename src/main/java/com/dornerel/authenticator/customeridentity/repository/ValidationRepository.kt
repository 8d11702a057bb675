/*
 * Declares the suspend contract for validating the HHID, returning a wrapped ValidationResponse.
 */
package com.dornerel.authenticator.customeridentity.repository

import com.dornerel.authenticator.customeridentity.model.ValidationResponse
import com.dornerel.core.component.data.DataWrapper

interface ValidationRepository {
    suspend fun validateHHID():DataWrapper<ValidationResponse>
}
