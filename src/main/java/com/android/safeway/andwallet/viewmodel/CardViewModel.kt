package com.android.safeway.andwallet.viewmodel

/**
 * File-private constant, visible only within this file.
 */
private const val TAG = "CardDetailsViewModel"
