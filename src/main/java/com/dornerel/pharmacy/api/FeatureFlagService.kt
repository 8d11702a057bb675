package com.dornerel.pharmacy.api

import com.dornerel.android.network.api.NWHandler.Companion.LOCAL_SERVER_PROPERTY
import com.dornerel.pharmacy.util.Constants
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class FeatureFlagService {
    /**
     * Builds a new Retrofit instance on each call; relative URLs resolve against
     * Constants.baseUrl.
     */
    fun getUsersService(): FeatureFlagApi = Retrofit.Builder()
        .baseUrl(Constants.baseUrl)
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().let { it.newBuilder().url(localServerUrl(it.url)).build() })
        }.build())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(FeatureFlagApi::class.java)

    /**
     * The request's URL, sent to the server named by the system property [LOCAL_SERVER_PROPERTY] (for runs and tests
     * on this machine) when it is set, as the app's network layer does: that server with the URL's path and query.
     */
    private fun localServerUrl(url: HttpUrl): HttpUrl {
        val target = System.getProperty(LOCAL_SERVER_PROPERTY)?.takeIf { it.isNotBlank() }?.toHttpUrlOrNull() ?: return url
        return url.newBuilder().scheme(target.scheme).host(target.host).port(target.port).build()
    }
}
