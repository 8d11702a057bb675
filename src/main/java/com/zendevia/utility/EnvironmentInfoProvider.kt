package com.zendevia.utility

/**
 * What the SDK reports about the device and the host app with its requests.
 */
interface EnvironmentInfoProvider {
    fun getOS(): String

    fun getOsVersion(): String

    fun getPlatform(): String

    fun getDisplayWidth(): Int

    fun getDisplayHeight(): Int

    fun getLanguage(): String

    fun getSystemCommaSeparatedLocales(): String

    fun getCountryCode(): String

    fun getHostAppVersionName(): String?
}
