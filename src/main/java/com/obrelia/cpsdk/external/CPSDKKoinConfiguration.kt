/*
 * Sets up a Koin application for the SDK with optional debug logging, the Android application
 * context and the dependency modules. One of those modules is built inline from the given API key
 * and environment. Because the class is a (KoinApplication) -> Unit, an instance can be passed
 * wherever a Koin configuration function is expected.
 */
package com.obrelia.cpsdk.external

import android.app.Application

import com.obrelia.cpsdk.CPConfigurationInternal
import com.obrelia.cpsdk.di.cpModule
import com.obrelia.sdk.di.androidModule
import com.obrelia.sdk.di.sdkModule

import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.logger.Level
import org.koin.dsl.module

/**
 * Koin initialization.
 */
internal class CPSDKKoinConfiguration (private val loggingEnabled : Boolean, private val application: Application, private val apiKey: String, private val environment: Environment) : (KoinApplication) -> Unit {
    override fun invoke(koinApplication: KoinApplication) {
        // Debug logging is only attached when the caller enables it.
        if (loggingEnabled) {
            koinApplication.androidLogger(Level.DEBUG)
        }
        koinApplication.androidContext(application)
        // Inside this inline module, single shares one CPConfigurationInternal, built from apiKey
        // and environment.url, with every injection.
        koinApplication.modules(
            listOf(
                androidModule,
                sdkModule,
                cpModule,
                module { single { CPConfigurationInternal(apiKey, environment.url) } }
            ))
    }
}
