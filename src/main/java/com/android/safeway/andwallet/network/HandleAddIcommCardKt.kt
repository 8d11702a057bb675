/*
 * Declares a file-private base URL constant for the token vault customers path.
 */
package com.android.safeway.andwallet.network

private const val URL =
    "https://wallet-vault.example/abs/qa2int/ospg/tokenvault/wallet/customers/"
