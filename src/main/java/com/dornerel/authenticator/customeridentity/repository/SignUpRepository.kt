/*
 * Declares the suspend contract for starting sign-up for a user name, returning a wrapped
 * CustomerIdentitySignUpResponse.
 */
package com.dornerel.authenticator.customeridentity.repository

import com.dornerel.authenticator.customeridentity.model.CustomerIdentitySignUpResponse
import com.dornerel.core.component.data.DataWrapper

interface SignUpRepository {

    suspend fun signUp(userName:String): DataWrapper<CustomerIdentitySignUpResponse>
}
