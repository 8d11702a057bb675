/*
 * Holds file-private argument keys for the web view's mode and URL.
 */
@file:JvmName("PaymentWebViewFragmentKt")

package com.dornerel.mcommerce.android.ui

private const val ARG_PARAM_MODE = "mode"
private const val ARG_PARAM_URL = "paymentURL"
