package com.dornerel.mcommerce.android.util

/**
 * The API domains under domain protection, keyed by name: the banner's own API host, the search
 * pixel and the search suggestions.
 */
enum class DomainApi {
    BANNER,
    PIXEL,
    BLOOMREACH_SUGGEST;

    /** The domain's URL in the current server environment. */
    fun getDomain(): String {
        val serverEnv = Settings.getServerEnv()
        return when (this) {
            BANNER -> serverEnv.webHost
            PIXEL -> serverEnv.bloomReachEnv.pixelUrl
            BLOOMREACH_SUGGEST -> serverEnv.bloomReachEnv.suggestBase
        }
    }

    companion object {
        /** Each domain's name mapped to its URL, as the domain protection engine takes them. */
        @JvmStatic
        fun getDomainMap(): Map<String, String> = entries.associate { it.name to it.getDomain() }
    }
}
