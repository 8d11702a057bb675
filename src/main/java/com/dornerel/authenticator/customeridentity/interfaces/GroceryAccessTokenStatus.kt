/*
 * Callback that receives either a grocery JWT string or an Error describing the failure.
 */
package com.dornerel.authenticator.customeridentity.interfaces

import com.dornerel.authenticator.customeridentity.model.Error

interface GroceryAccessTokenStatus {
    fun success(groceryJwtToken: String)
    fun failed(reason: Error)
}
