package com.dornerel.authenticator.customeridentity.listener

import com.dornerel.authenticator.customeridentity.model.CustomerIdentityAccountType
import com.dornerel.authenticator.customeridentity.model.GGIdentityError
import com.dornerel.authenticator.customeridentity.model.IdentityOperationType

/**
 * Callbacks of the customer identity module, set as the callback listener of its module config
 * before initCustomerIdentity.
 */
interface CustomerIdentityCallback {
    fun onAuthenticationFailed(error: GGIdentityError)
    fun onAuthenticationSuccess(isAuthenticated: Boolean)
    fun onCancel(operationType: IdentityOperationType)
    fun onPinLessClicked()
    fun onQuestionnaireClicked()
    fun onSuccess(operationType: IdentityOperationType)
    fun onTabSelected(accountType: CustomerIdentityAccountType)
}
