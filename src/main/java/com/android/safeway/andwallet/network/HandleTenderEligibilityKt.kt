/*
 * Declares a file-private constant holding a fixed tender eligibility endpoint, visible only
 * inside this file.
 */
package com.android.safeway.andwallet.network

private const val URL = "https://www-qa1.example/abs/qapub/xapi/erums/checkoutservice/api/v1/checkout/tenderEligibility?"
