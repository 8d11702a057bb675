/*
 * Declares a file-private URL constant for the token vault card tokenize path.
 */
package com.android.safeway.andwallet.network

private const val URL = "https://qa2.wallet.example/abs/qaint/ospg/tokenvault/wallet/card/tokenize"
