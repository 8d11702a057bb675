package com.dornerel.mcommerce.android.repository

/**
 * File-private, so only code in this file uses this page-source value.
 */
private const val PAGE_SOURCE_PREBOOK = "PREBOOK"
