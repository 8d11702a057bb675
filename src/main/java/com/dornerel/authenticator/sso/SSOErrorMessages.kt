/*
 * Maps each SSO error case to its status string, which need not equal the constant's name.
 */
package com.dornerel.authenticator.sso

enum class SSOErrorMessages(val status: String) {
    SSO_AEM_ERROR("SSO_AEM_ERROR"),
    SSO_NO_ACCOUNTS_FOUND("SSO_NO_ACCOUNTS_FOUND"),
    SSO_APP_NOT_ENABLED("APP_IS_NOT_ENABLED_FOR_SSO")
}
