package com.dornerel.mcommerce.android.util

/**
 * File-private, so these names are visible only within this file.
 */
private const val ENVIRONMENT = "environment"
private const val QA = "qa"
private const val PROD = "prod"
private const val TAG = "ABTestingHelper"
