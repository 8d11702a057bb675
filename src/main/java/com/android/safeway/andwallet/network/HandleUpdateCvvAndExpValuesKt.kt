/*
 * Declares a file-private constant holding a fixed card tokenize endpoint, visible only inside
 * this file.
 */
package com.android.safeway.andwallet.network

private const val URL = "https://www-qa2.example/abs/qaint/ospg/tokenvault/wallet/card/tokenize"
