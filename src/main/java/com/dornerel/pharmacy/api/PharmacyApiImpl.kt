package com.dornerel.pharmacy.api

private const val BAD_REQUEST = 400

private const val SERVER_ERROR = 500

private const val INVALID_TOKEN_MESSAGE = "Token is invalid"

/**
 * Service error code, separate from the readable message above.
 */
private const val SERVICE_INVALID_TOKEN_ERROR = "INVALID_GROCERY_TOKEN"
