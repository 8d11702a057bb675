package com.dornerel.mcommerce.android.util.analytics

/**
 * Private to this file, so only code here can read it.
 */
private const val MAX_PRODUCTS = 6
