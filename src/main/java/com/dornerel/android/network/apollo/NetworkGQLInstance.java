/*
 * Builds OkHttp clients and Apollo GraphQL clients from a fluent Builder. The Builder's optional
 * settings are a proxy, read and connect timeouts, and body logging under a chosen log tag, and
 * they are applied on top of one shared base client. Setters only record values, and
 * createOkHttpClient reads them each time it runs. buildApolloClient uses that result as the HTTP
 * engine for a client aimed at the given server URL.
 */
package com.dornerel.android.network.apollo;

import android.util.Log;

import com.apollographql.apollo3.ApolloClient;
import com.apollographql.apollo3.network.http.DefaultHttpEngine;
import com.dornerel.android.network.retrofit.HttpLoggingInterceptor;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class NetworkGQLInstance {

    /**
     * Every built client comes from this one through newBuilder, so, as OkHttp defines it, they
     * share its connection pool and dispatcher.
     */
    private static final OkHttpClient client = new OkHttpClient();

    public static class Builder {

        /**
         * Timeouts are in milliseconds. Zero, the default, or any negative value leaves the base
         * client's timeout unchanged.
         */
        private long readTimeout = 0;
        private long connectTimeout = 0;
        private Proxy proxy;
        private boolean withLogging = false;
        private String tag = "OkHttp";

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder isWithLogging(boolean withLogging) {
            this.withLogging = withLogging;
            return this;
        }

        public Builder setReadTimeout(long readTimeout) {
            this.readTimeout = readTimeout;
            return this;
        }

        public Builder setConnectTimeout(long connectTimeout) {
            this.connectTimeout = connectTimeout;
            return this;
        }

        public Builder setProxy(Proxy proxy) {
            this.proxy = proxy;
            return this;
        }

        public OkHttpClient createOkHttpClient() {
            OkHttpClient.Builder builder = client.newBuilder();

            if (proxy != null) {
                builder.proxy(proxy);
            }

            if (readTimeout > 0) {
                builder.readTimeout(readTimeout, TimeUnit.MILLISECONDS);
            }

            if (connectTimeout > 0) {
                builder.connectTimeout(connectTimeout, TimeUnit.MILLISECONDS);
            }

            if (withLogging) {
                // BODY level writes request and response lines, headers and bodies to Logcat at
                // debug level, under the tag held when this client is built.
                HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(message -> Log.d(tag, message, null));
                httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
                builder.addInterceptor(httpLoggingInterceptor);
            }

            return builder.build();
        }

        public ApolloClient buildApolloClient(String url) {
            // Each call builds a fresh OkHttp client, so Builder changes made later do not reach
            // an ApolloClient already returned. Exposing the error body keeps the body of a
            // non-success response on the thrown HTTP exception.
            return new ApolloClient.Builder()
                    .httpEngine(new DefaultHttpEngine(createOkHttpClient()))
                    .httpExposeErrorBody(true)
                    .serverUrl(url)
                    .build();

        }

    }
}
