/*
 * Builds the base web address for the active environment. BUILD_TYPE picks a host template, and
 * getAEMBaseURL fills that template's %@ with the banner name. BUILD_TYPE is mutable, so set it
 * before building URLs; a later change affects only later calls.
 */
package com.gg.uma.settings

import java.util.Locale

object AppConfig {

    private const val AKAMAI_BASE_URL = "https://www.%@.example"
    private const val AKAMAI_SERVICE_PROD_BASE = "https://www.%@.example"
    private const val AKAMAI_SERVICE_QA1_BASE = "https://www-qa1.%@.example"
    private const val AKAMAI_SERVICE_QA2_BASE = "https://www-qa2.%@.example"
    private const val AKAMAI_SERVICE_QA3_BASE = "https://www-qa3.%@.example"
    private const val AKAMAI_SERVICE_DEV1_BASE = "https://www-dev1.%@.example"
    private const val AKAMAI_SERVICE_DEV3_BASE = "https://www-dev3.%@.example"


    const val SAFEWAY_QA1 = 0x01
    const val SAFEWAY_DEV = 0x02
    const val SAFEWAY_PROD = 0x03
    const val SAFEWAY_QA2 = 0x04
    const val SAFEWAY_QA3_OR_PERF = 0x05
    const val SAFEWAY_QA2_NIMBUS_QA = 0x07
    const val SAFEWAY_QAI = 0x08
    const val SAFEWAY_QI  = 0x09

    var BUILD_TYPE = SAFEWAY_PROD

    // Base URL for the current build type, with the banner name filled in.
    fun getAEMBaseURL(): String {

        // Only QA1, PROD, QA2 and QA3_OR_PERF have branches here. DEV, QA2_NIMBUS_QA, QAI, QI and
        // any other value get the else template. For example, QA1 yields the www-qa1 host with
        // storebanner in place of %@.
        return when (BUILD_TYPE) {
            SAFEWAY_QA1 -> AKAMAI_SERVICE_QA1_BASE
            SAFEWAY_PROD -> AKAMAI_SERVICE_PROD_BASE
            SAFEWAY_QA2 -> AKAMAI_SERVICE_QA2_BASE
            SAFEWAY_QA3_OR_PERF -> AKAMAI_SERVICE_QA3_BASE
            else -> AKAMAI_BASE_URL
        }.replaceFirst("%@", getProperBannerName())
    }
    /**
     * Strips apostrophes and spaces, then lowercases with Locale.US so the result is the same on
     * every device locale; the fixed input comes back unchanged.
     */
    private fun getProperBannerName(): String {
        val name = "storebanner"
        val apostrophe = "'"
        val space = """ """
        var updated = apostrophe.toRegex().replace(name, "")
        updated = space.toRegex().replace(updated, "")

        return updated.lowercase(Locale.US)
    }
}
