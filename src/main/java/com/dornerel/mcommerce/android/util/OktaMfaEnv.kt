/*
 * Gives each server environment its Okta service host and subscription key; the sign-up and OTP
 * calls get identical header lists, both built by oktaHeaders.
 */
package com.dornerel.mcommerce.android.util

/**
 * Hosts and keys of the Okta sign-up and OTP services in each server environment.
 */
enum class OktaMfaEnv {
    PROD, QA1, QA2, QA3, STAGING;

    val url: String
        get() = envServiceUrl(name, "xapi/okta")

    val subscriptionKey: String
        get() = envSubscriptionKey("OKTA_MFA", name)

    fun getOktaSignupHeaders(sessionId: String?): List<Pair<String, String>> =
        oktaHeaders(sessionId)

    fun getOktaOTPHeaders(sessionId: String?): List<Pair<String, String>> =
        oktaHeaders(sessionId)

    private fun oktaHeaders(sessionId: String?): List<Pair<String, String>> = mutableListOf(APIM_SUBSCRIPTION_KEY to subscriptionKey).apply {
        // A null or empty session id adds no header, leaving only the subscription key pair.
        if (!sessionId.isNullOrEmpty()) add(SESSION_ID to sessionId)
    }
}

private const val SESSION_ID = "x-session-id"
