package com.dornerel.authenticator.customeridentity.ui

/**
 * File-private, so it does not clash with other TAG constants in this package.
 */
private const val TAG = "LetsConfirmFragment"
