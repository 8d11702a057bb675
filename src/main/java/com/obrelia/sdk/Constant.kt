/*
 * Shared SDK constants for result routing and the user-deleted sentinel.
 */
package com.obrelia.sdk

object Constant {
    internal const val BANK_OAUTH_IDENTIFIER = "cpsdk://bank.oauth"
    internal const val SDK_REQUEST_CODE = 1080
    internal const val ALT_STRING_USER_DELETED = "2147483647"
}
