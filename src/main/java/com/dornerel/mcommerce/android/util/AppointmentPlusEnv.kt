package com.dornerel.mcommerce.android.util

/**
 * Hosts and keys of the Appointment Plus services in each server environment.
 */
enum class AppointmentPlusEnv {
    PROD, QA1, QA2, PERF, STAGING;

    val url: String
        get() = envServiceUrl(name, "vaccines/appointmentplus")

    val subscriptionKey: String
        get() = envSubscriptionKey("APPOINTMENT_PLUS", name)

    /** The subscription key header that the Appointment Plus calls send. */
    val headers: List<Pair<String, String>>
        get() = mutableListOf(APIM_SUBSCRIPTION_KEY to subscriptionKey)

    /** No request body is configured for the Appointment Plus calls. */
    val data: android.os.Parcelable?
        get() = null
}
