/*
 * Builds the OkHttp client the SDK uses for network calls. buildOKHttpClient is the entry point
 * and delegates to getProdClient, which sets a read timeout chosen by CPDevConstant.IS_TEST_ENV
 * and limits connections to the single connection spec from Network.
 */
package com.obrelia.cpsdk.singleton

import android.annotation.SuppressLint

import com.obrelia.cpsdk.CPDevConstant
import com.obrelia.util.network.Network
import com.obrelia.util.utils.FDLogger

import java.security.SecureRandom
import java.security.cert.X509Certificate
import java.util.Collections
import java.util.concurrent.TimeUnit

import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager

import okhttp3.CertificatePinner
import okhttp3.OkHttpClient

/**
 * Each call returns a newly built client with its own connection pool, so callers that want to
 * share connections should keep the result.
 */
fun buildOKHttpClient(): OkHttpClient {
     return getProdClient()
}


/**
 * Read timeout is 45 seconds when CPDevConstant.IS_TEST_ENV is true and 30 seconds otherwise. Only
 * Network.defaultConnectionSpec is offered, so a server that cannot negotiate with that spec fails
 * at connect time.
 */
fun getProdClient(): OkHttpClient {
    return OkHttpClient.Builder().readTimeout(
            if (CPDevConstant.IS_TEST_ENV) 45L else 30L,
            TimeUnit.SECONDS
        ).certificatePinner(CertificatePinner.DEFAULT)
        .connectionSpecs(Collections.singletonList(Network.defaultConnectionSpec))
        .build()
}

fun getTestClient(): OkHttpClient {
    // Create a trust manager that does not validate certificate chains
    val trustAllCerts = arrayOf<TrustManager>(
        object : X509TrustManager {
            override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {
            }

            @SuppressLint("TrustAllX509TrustManager")
            override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
            }

            override fun getAcceptedIssuers(): Array<X509Certificate> {
                return arrayOf<X509Certificate>()
            }
        }
    )

    // Install the all-trusting trust manager
    return try {
        val sslContext: SSLContext = SSLContext.getInstance("TLSv1.2")
        sslContext.init(null, trustAllCerts, SecureRandom())
        val sslSocketFactory: SSLSocketFactory = sslContext.socketFactory
        OkHttpClient.Builder().sslSocketFactory(sslSocketFactory, trustAllCerts[0] as X509TrustManager)
            .hostnameVerifier { _, _ -> true }
            .build()
    } catch (exception: Exception) {
        FDLogger.e(exception, "failed to create ok-http client")
        getProdClient()
    }
}
