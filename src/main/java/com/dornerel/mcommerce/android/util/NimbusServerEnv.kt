package com.dornerel.mcommerce.android.util

/**
 * Hosts and keys of the Nimbus (just for you) services in each server environment.
 */
enum class NimbusServerEnv {
    PROD, QA1, PERF;

    /** Host of the just-for-you offer images. */
    fun getJ4UImageUrl(): String = envServiceUrl(name, "j4u/images/")
}
