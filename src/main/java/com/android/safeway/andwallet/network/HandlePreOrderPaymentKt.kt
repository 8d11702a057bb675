/*
 * Declares a file-private URL for the QA1 pre-order payment endpoint.
 */
package com.android.safeway.andwallet.network

private const val URL = "https://www-qa1.grocer.example/abs/qa2int/ospg/payments/preorder/createPreOrderPayment"
