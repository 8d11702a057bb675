/*
 * Declares a file-private URL string that code outside this file cannot reach.
 */
@file:JvmName("HandleEbtCreateTokenKt")

package com.android.safeway.andwallet.network

private val URL = "https://www-qa1.wallet.example/abs/qa/ocse/api/v1/mobile/create-token"
