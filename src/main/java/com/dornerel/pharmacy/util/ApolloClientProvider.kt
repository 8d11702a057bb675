package com.dornerel.pharmacy.util

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.network.okHttpClient
import com.dornerel.android.network.api.NWHandler.Companion.LOCAL_SERVER_PROPERTY
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import timber.log.Timber

class ApolloClientProvider(val bannerName: String, val environment: HPEnvironment) {

    /**
     * Each call builds a new OkHttpClient and ApolloClient. The headers are fixed per client, so
     * new header values need a new call.
     */
    fun getApolloClient(headers: Map<String, String>): ApolloClient {
        // Only header names are logged, keeping their values out of the log.
        Timber.d("Creating ApolloClient with headers: ${headers.keys}")

        // Create OkHttpClient with an interceptor to add the headers
        val okHttpClient = OkHttpClient.Builder()
            .addInterceptor(CustomHeaderInterceptor(headers))
            .build()

        // Build ApolloClient with a dynamic server URL
        return ApolloClient.Builder()
            .serverUrl(getGraphqlUrl())
            .okHttpClient(okHttpClient)
            .build()
    }

    /**
     * The service's URL, sent to the server named by the system property [LOCAL_SERVER_PROPERTY] (for runs and tests
     * on this machine) when it is set, as the app's network layer does: that server with the service's path.
     */
    private fun getGraphqlUrl(): String {
        val url = environment.getUsersGqlUrl(bannerName)
        val target = System.getProperty(LOCAL_SERVER_PROPERTY)?.takeIf { it.isNotBlank() }?.toHttpUrlOrNull() ?: return url
        return target.newBuilder().encodedPath(url.removePrefix(environment.getBaseUrl(bannerName))).build().toString()
    }

    /**
     * The client that the sign-in service shares, built once with no extra headers (the tree holds no Verisk header to add).
     */
    val apolloClientWithVerisk: ApolloClient by lazy { getApolloClient(emptyMap()) }
}
