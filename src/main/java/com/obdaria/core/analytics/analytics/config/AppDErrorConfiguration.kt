package com.obdaria.core.analytics.analytics.config

import com.obdaria.core.analytics.AnalyticsModule.ANALYTICS

/**
 * AppD error tracking configuration for tracking error, crash or exception payload
 *
 * data class
 * @param banner name of the customer banner
 * @param page where the error has occurred or error message has been triggered
 * @param errorType type of error to distinguish the kind of error tracked
 * @param medium type of error notification to the customer
 * @param errorCode secondary error specific code from the error response from the backend API
 * @param apiName name of the api where it broke
 * @param backendErrorDescription Error message received from backend system in response to a service
 * @param customerErrorDescription error message presented to the customer during error tracking
 * @param teamName team name used to group error metrics
 */

data class AppDErrorConfiguration(
    val banner: String =
        ANALYTICS.adobeLaunchConfig?.banner ?: "",
    var page: String =
        ANALYTICS.previousPagePath?.toString()
            ?: "",
    val errorType: ErrorType,
    val medium: Medium,
    val errorCode: Int? = null,
    var apiName: String? = null,
    val backendErrorDescription: String? = null,
    val customerErrorDescription: String? = null,
    val teamName: String
) {
    override fun toString(): String {
        // Calling toString changes page. If page still holds the GENERIC_PAGE placeholder, it
        // becomes the previous page path at render time, or empty if there is none. Equality and
        // hashCode can therefore change after the first render.
        if (this.page == GENERIC_PAGE) this.page =
            ANALYTICS.previousPagePath?.toString() ?: ""

        var error =
            "Banner: $banner | Page: $page | ErrorType: $errorType | Medium: $medium"
        // Every optional field renders as "N/A" when null, so the output always has the same nine
        // segments.
        val errCode =
            errorCode?.let { " | ErrorCode: ${it}" } ?: " | ErrorCode: N/A"
        val api =
            apiName?.let { " | APIName: ${it}" } ?: " | APIName: N/A"
        val backendErrDesc =
            backendErrorDescription?.let { " | BackendErrorDescription: ${it}" } ?: " | BackendErrorDescription: N/A"
        val customerErrDesc =
            customerErrorDescription?.let { " | CustomerErrorDescription: ${it}" } ?: " | CustomerErrorDescription: N/A"

        val errorString = StringBuilder(error)
        errorString.append(errCode)
        errorString.append(api)
        errorString.append(backendErrDesc)
        errorString.append(customerErrDesc)

        return errorString.toString()
    }

    fun getAppDErrorSeverityLevel(): Int {
        return when (medium) {
            // ALERT reports severity 2; every other medium reports 1.
            Medium.ALERT -> 2
            else -> 1
        }
    }

    companion object {
        const val GENERIC_PAGE = "genericPage"
    }
}
