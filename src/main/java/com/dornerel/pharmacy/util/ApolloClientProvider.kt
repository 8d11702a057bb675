package com.dornerel.pharmacy.util

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.network.okHttpClient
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

    private fun getGraphqlUrl(): String {
        return environment.getUsersGqlUrl(bannerName)
    }

    /**
     * The client that the sign-in service shares, built once with no extra headers (the tree holds no Verisk header to add).
     */
    val apolloClientWithVerisk: ApolloClient by lazy { getApolloClient(emptyMap()) }
}
