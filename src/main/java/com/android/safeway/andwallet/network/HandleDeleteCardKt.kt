/*
 * Declares a file-private base URL string that code outside this file cannot reach.
 */
@file:JvmName("HandleDeleteCardKt")

package com.android.safeway.andwallet.network

private val URL = "https://www-qa2.wallet.example/abs/qaint/ospg/tokenvault/wallet/customers"
