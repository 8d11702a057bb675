/*
 * Declares a private log tag string that only code in this file can see.
 */
package com.android.safeway.andwallet.viewmodel

private const val TAG = "ShowCreditCardViewModel"
