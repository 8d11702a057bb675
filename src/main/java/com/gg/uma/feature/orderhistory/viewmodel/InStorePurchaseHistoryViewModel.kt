package com.gg.uma.feature.orderhistory.viewmodel

/**
 * Error codes are kept as strings, so compare them with strings.
 */
private const val ERROR_CODE_RESOURCE_NOT_FOUND_204 = "204"
private const val ERROR_CODE_RESOURCE_NOT_FOUND_404 = "404"
