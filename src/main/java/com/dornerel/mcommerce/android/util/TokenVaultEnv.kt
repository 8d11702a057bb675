package com.dornerel.mcommerce.android.util

/**
 * Hosts and keys of the token vault services in each server environment.
 */
enum class TokenVaultEnv {
    PROD, QA1, QA2, QA3, STAGING;

    val subscriptionKey: String
        get() = envSubscriptionKey("TOKEN_VAULT", name)

    fun getTokenVaultBaseUrl(): String = envServiceUrl(name, "cnc/cwmsservice")
}
