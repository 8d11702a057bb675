package com.dornerel.pharmacy.repository.api

/**
 * Private to this file, so other files can declare their own END_POINT.
 */
private const val END_POINT = "/services"
