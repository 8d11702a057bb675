package com.dornerel.mcommerce.android.viewmodel

/**
 * File-private, so these names don't clash with other files in this package.
 */
private const val CHANNEL_AVAIL_PAGINATION_SIZE = 10

private const val LAKE_POWELL_ZIP = "86040"

private const val TAG = "SelectServiceTypeViewModelV2"
