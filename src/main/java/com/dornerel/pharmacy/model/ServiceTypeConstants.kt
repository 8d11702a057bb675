/*
 * Holds fixed service-type label strings as compile-time constants, which Kotlin inlines at each
 * use site.
 */
package com.dornerel.pharmacy.model

object ServiceTypeConstants {
    const val VACCINE: String = "Vaccine"
    const val COVID_VACCINE_SERVICE_TYPE: String = "COVID-19"
    const val COVID_TRUST_ASSURE_TEST_TYPE: String = "Trust Assure COVID-19 Test"
    const val CUE_COVID_TEST_SERVICE_TYPE: String = "Cue COVID-19 Test"
}
