package com.dornerel.android.network.retrofit;

import android.util.Log;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit instances of the services called through Retrofit (token, onboarding). All
 * clients derive from one shared OkHttpClient, the same way as the GraphQL clients.
 */
public class NetworkInstance {

    private static final OkHttpClient client = new OkHttpClient();

    public static class Builder {

        private final String hostName;
        /**
         * Timeouts are in milliseconds; zero or less keeps the base client's default.
         */
        private long readTimeout = 0;
        private long connectTimeout = 0;
        private Proxy proxy;
        private boolean withLogging = false;
        private String tag = "OkHttp";

        public Builder(String hostName) {
            this.hostName = hostName;
        }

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
                HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(message -> Log.d(tag, message, null));
                httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
                builder.addInterceptor(httpLoggingInterceptor);
            }
            return builder.build();
        }

        /**
         * Returns null when the host is missing or not a valid URL. A host without a scheme is
         * taken as https. String bodies are sent as they are; other types go through Gson.
         */
        public Retrofit build() {
            if (hostName == null || hostName.trim().isEmpty()) {
                return null;
            }
            String baseUrl = hostName.startsWith("http://") || hostName.startsWith("https://")
                    ? hostName : "https://" + hostName;
            // Sent to the server named by the system property network.localServer when it is set (runs and tests
            // on this machine), as the network layer's other requests are.
            String local = System.getProperty("network.localServer");
            if (local != null && !local.trim().isEmpty()) baseUrl = local;
            if (!baseUrl.endsWith("/")) {
                baseUrl += "/";
            }
            try {
                return new Retrofit.Builder()
                        .baseUrl(baseUrl)
                        .client(createOkHttpClient())
                        .addConverterFactory(new StringBodyConverterFactory())
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();
            } catch (IllegalArgumentException e) {
                Log.e(tag, "Invalid host " + hostName, e);
                return null;
            }
        }
    }

    /**
     * Sends a String request body as its raw text (the services take JSON already serialized).
     */
    private static class StringBodyConverterFactory extends Converter.Factory {
        private static final MediaType TEXT = MediaType.parse("text/plain; charset=UTF-8");

        @Override
        public Converter<?, RequestBody> requestBodyConverter(@NonNull Type type, @NonNull Annotation[] parameterAnnotations,
                                                              @NonNull Annotation[] methodAnnotations, @NonNull Retrofit retrofit) {
            if (type != String.class) {
                return null;
            }
            return (Converter<String, RequestBody>) value -> RequestBody.create(value, TEXT);
        }
    }
}
