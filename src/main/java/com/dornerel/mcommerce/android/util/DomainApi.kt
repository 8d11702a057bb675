package com.dornerel.mcommerce.android.util

/**
 * The API domains that domain protection knows. A handler names its domain through getDomainKey
 * (the entry's name); DomainEngine takes the map of the names to their domains at start and again
 * when the app settings arrive.
 */
enum class DomainApi {
    BANNER,
    BLOOMREACH_SUGGEST,
    PIXEL;

    /**
     * The base URL that the entry's calls go to in the current server environment.
     */
    fun getDomain(): String = when (this) {
        BANNER -> Settings.getServerEnv().bannerHost
        BLOOMREACH_SUGGEST -> Settings.getServerEnv().bloomReachEnv.suggestBase
        PIXEL -> Settings.getServerEnv().bloomReachEnv.pixelUrl
    }

    companion object {
        @JvmStatic
        fun getDomainMap(): Map<String, String> = entries.associate { it.name to it.getDomain() }
    }
}
