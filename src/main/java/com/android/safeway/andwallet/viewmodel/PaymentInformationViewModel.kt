package com.android.safeway.andwallet.viewmodel

/**
 * Private, so other files cannot read this constant.
 */
private const val TAG="PaymentInformationViewModel"
