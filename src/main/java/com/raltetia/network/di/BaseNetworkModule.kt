/*
 * Dagger bindings for networking. They supply a lenient Json, an OkHttpClient that stamps identity
 * headers on every request and optionally logs traffic, and a RoktApi built on both. The base URL
 * can be replaced through a system property for local testing.
 */
package com.raltetia.network.di

import android.content.Context
import android.util.Log
import com.raltetia.core.models.PartnerAppConfig
import com.raltetia.legacy.roktsdk.BuildConfig
import com.raltetia.network.DebugUtils
import com.raltetia.network.DebugUtilsImpl
import com.raltetia.network.JsonConverterFactory
import com.raltetia.network.api.RoktApi
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import retrofit2.Retrofit

@Module
abstract class BaseNetworkModule {
    companion object {
        /**
         * System property naming a server (for example http://127.0.0.1:8080) that the placement
         * requests go to instead of the environment's base URL, as for the app's own network code.
         */
        const val LOCAL_SERVER_PROPERTY = "network.localServer"
        /**
         * Tag for the debug traffic log lines.
         */
        private const val LOG_TAG = "RoktNetwork"

        @Provides
        @Singleton
        fun providesNetworkJson(): Json =
            Json {
                // Fields the server adds that the models do not know are skipped instead of
                // failing decoding.
                ignoreUnknownKeys = true
                // Null properties are not written out, and a missing nullable property reads as
                // null.
                explicitNulls = false
                // A null or unknown enum value for a property with a default decodes as that
                // default.
                coerceInputValues = true
            }

        @Provides
        @Singleton
        fun providesDebugUtils(debugUtils: DebugUtilsImpl): DebugUtils = debugUtils

        /**
         * Every request carries the partner app's identity; the traffic is logged only in debuggable
         * partner builds.
         */
        @Provides
        @Singleton
        fun providesOkHttpClient(appConfig: PartnerAppConfig, debugUtils: DebugUtils, context: Context): OkHttpClient {
            // header() replaces any existing value of the same name, so these identity headers
            // always win over per-call values.
            val builder =
                OkHttpClient
                    .Builder()
                    .addInterceptor { chain ->
                        chain.proceed(
                            chain
                                .request()
                                .newBuilder()
                                .header("rokt-sdk-version", BuildConfig.VERSION_NAME)
                                .header("rokt-os-type", "Android")
                                .header("rokt-package-name", appConfig.packageName)
                                .header("rokt-package-version", appConfig.appVersion)
                                .header("rokt-tag-id", appConfig.roktTagId)
                                .header("rokt-sdk-framework-type", appConfig.sdkFrameworkType)
                                .build(),
                        )
                    }
            // Checked once when the singleton client is built, so the logging choice stays fixed
            // for the process.
            if (debugUtils.isDebuggable(context)) {
                builder.addInterceptor { chain ->
                    val request = chain.request()
                    // For example, a POST to v1/events answered with 200 logs "POST <url> -> 200",
                    // after the response arrives.
                    chain.proceed(request).also { response ->
                        Log.d(LOG_TAG, "${request.method} ${request.url} -> ${response.code}")
                    }
                }
            }
            return builder.build()
        }

        @Provides
        @Singleton
        fun providesRoktApi(json: Json, okHttpClient: OkHttpClient, baseUrl: String): RoktApi {
            // A blank or unset property falls back to the injected baseUrl.
            val url = System.getProperty(LOCAL_SERVER_PROPERTY)?.takeIf { it.isNotBlank() } ?: baseUrl
            // trimEnd('/') plus "/" leaves exactly one trailing slash, which Retrofit needs for
            // relative paths, so "base//" becomes "base/".
            return Retrofit
                .Builder()
                .baseUrl(url.trimEnd('/') + "/")
                .client(okHttpClient)
                .addConverterFactory(JsonConverterFactory(json))
                .build()
                .create(RoktApi::class.java)
        }
    }
}
