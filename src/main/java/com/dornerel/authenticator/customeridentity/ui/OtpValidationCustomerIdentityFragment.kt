package com.dornerel.authenticator.customeridentity.ui

/**
 * Private, so the same TAG name can be reused in other files.
 */
private const val TAG = "OtpValidationPharmacy"
