package com.zendevia.environmentsettings

import com.zendevia.di.module.DiModule
import com.zendevia.di.module.module
import com.zendevia.network.http.HttpClient

private const val ENVIRONMENT_SETTINGS_PATH = "api/sdk/environment_settings"

/**
 * The environment settings, read from the SDK's server (the base URL the SDK starts with).
 */
val environmentSettingsModule: DiModule = module {
    singleProvide(EnvironmentSettingsRepository::class.java, "") {
        val httpClient: HttpClient = provide()
        val baseUrl: String = provide("BASE_URL_QUALIFIER")
        RemoteEnvironmentSettingsRepository(
            httpClient = httpClient,
            settingsUrl = baseUrl.trimEnd('/') + "/" + ENVIRONMENT_SETTINGS_PATH,
        )
    }
}
