package me.lanleza.internal.infra.rest

/**
 * The endpoints of the service on [domain]: each backend service under its own path of the
 * domain. [lanlezaApi] is built from the domain in force at each read.
 */
internal class LanlezaApiProviderImpl : LanlezaApiProvider {

    @Volatile
    override var domain: String = ""

    override val lanlezaApi: LanlezaApi
        get() = DomainLanlezaApi(domain)

    private data class DomainLanlezaApi(private val domain: String) : LanlezaApi {
        private val baseUrl = "https://$domain"

        override val apiUrl: String = "$baseUrl/api"
        override val calibrationNeededUrl: String = "$baseUrl/calibration-needed"
        override val authUrl: String = "$baseUrl/auth"
        override val clientConfigUrl: String = "$baseUrl/client-config"
        override val engineUrl: String = "$baseUrl/engine"
        override val mappingUrl: String = "$baseUrl/mapping"
        override val sdkConfigUrl: String = "$baseUrl/sdk-config"
        override val trackingRestUrl: String = "$baseUrl/tracking"
        override val uploadingUrl: String = "$baseUrl/uploading"
        override val usageLimitationUrl: String = "$baseUrl/usage-limitation"
        override val eLogDestinationUrl: String = "$baseUrl/elog"
        override val locationReportingUrl: String = "$baseUrl/location-reporting"
        override val realtimeUrl: String = "$baseUrl/realtime"
    }
}
