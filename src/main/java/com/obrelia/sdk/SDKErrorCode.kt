package com.obrelia.sdk

// Error Code for failed callback
enum class SDKErrorCode {
    /**
     * Reordering constants changes their ordinal values, and renaming changes name() output.
     */
    SDK_INSTANCE_DESTROYED,
    CONFIGURATION_MISSING,
    PAGE_JSON_MISMATCH,
    USER_CANCELLED,
    NETWORK_ERROR
}
