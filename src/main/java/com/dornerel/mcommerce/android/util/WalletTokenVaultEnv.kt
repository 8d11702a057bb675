package com.dornerel.mcommerce.android.util

/**
 * Hosts and keys of the wallet token vault services in each server environment.
 */
enum class WalletTokenVaultEnv {
    PROD, QA1, QA2, QA3, STAGING;

    val host: String
        get() = envWwwHost(name)

    val subscriptionKey: String
        get() = envSubscriptionKey("WALLET_TOKEN_VAULT", name)

    fun getWalletTokenVaultBaseUrl(): String = envServiceUrl(name, "cnc/cwmsservice/wallet")
}
