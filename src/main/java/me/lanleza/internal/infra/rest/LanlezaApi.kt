/*
 * Supplies the endpoint URLs that the networking code calls, one property per service, such as
 * auth, configuration, uploading, tracking and realtime.
 */
package me.lanleza.internal.infra.rest

import me.lanleza.internal.infra.utils.core.DiProvidable

internal interface LanlezaApi : DiProvidable {
    val apiUrl: String
    val calibrationNeededUrl: String
    val authUrl: String
    val clientConfigUrl: String
    val engineUrl: String
    val mappingUrl: String
    val sdkConfigUrl: String
    val trackingRestUrl: String
    val uploadingUrl: String
    val usageLimitationUrl: String
    val eLogDestinationUrl: String
    val locationReportingUrl: String
    val realtimeUrl: String
}
