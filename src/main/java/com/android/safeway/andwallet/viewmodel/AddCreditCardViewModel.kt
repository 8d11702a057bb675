package com.android.safeway.andwallet.viewmodel

/**
 * Log tag, private to this file so other files can declare their own TAG.
 */
private const val TAG = "AddCreditCardViewModel"
