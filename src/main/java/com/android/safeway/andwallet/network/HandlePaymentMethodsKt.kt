/*
 * Declares a file-private base URL for the QA wallet customers endpoint.
 */
package com.android.safeway.andwallet.network

private const val URL = "https://www-qa2.grocer.example/abs/qaint/ospg/tokenvault/wallet/customers"
