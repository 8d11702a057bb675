package com.dornerel.mcommerce.android.util

/**
 * Hosts of the prescription transfer service that the pharmacy module calls ("rx_transfer").
 * Production has its own host; every other server environment uses the UAT one.
 */
enum class PrescriptionTransferEnv(private val hostEntry: String) {
    PROD("PROD"),
    UAT("QA");

    val url: String
        get() = envServiceUrl(hostEntry, "rxtransfer")
}
