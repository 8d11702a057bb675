/*
 * Each call goes through intercept once: it reads the level, logs the request line, the request
 * headers and body, passes the request down the chain and times the wait, then logs the response
 * line, headers and body. The logger is called once per line, so a logger that writes each message
 * as its own entry gets one entry per header. The level can be changed between calls with
 * setLevel, which returns the interceptor so it can be chained after the constructor.
 */
package com.dornerel.android.network.retrofit;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;

/**
 * Logs each request and response through the given logger: BASIC gives the request and response
 * lines, HEADERS adds the headers, BODY adds the bodies.
 */
public class HttpLoggingInterceptor implements Interceptor {

    public enum Level {
        NONE, BASIC, HEADERS, BODY
    }

    public interface Logger {
        void log(String message);
    }

    private final Logger logger;
    /**
     * Volatile, so a level set on another thread is seen by the next call.
     */
    private volatile Level level = Level.NONE;

    public HttpLoggingInterceptor(Logger logger) {
        this.logger = logger;
    }

    public HttpLoggingInterceptor setLevel(Level level) {
        this.level = level;
        return this;
    }

    public Level getLevel() {
        return level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Read once into a local so that one call logs at a single level even if setLevel runs
        // while it is in progress.
        Level level = this.level;
        Request request = chain.request();
        if (level == Level.NONE) {
            return chain.proceed(request);
        }
        boolean logBody = level == Level.BODY;
        boolean logHeaders = logBody || level == Level.HEADERS;

        RequestBody requestBody = request.body();
        String requestLine = "--> " + request.method() + " " + request.url();
        // Without headers, the size goes on the request line instead; contentLength() can be -1
        // when the body's length is not known in advance.
        if (!logHeaders && requestBody != null) {
            requestLine += " (" + requestBody.contentLength() + "-byte body)";
        }
        logger.log(requestLine);

        if (logHeaders) {
            // A Content-Type that comes only from the body is not yet among the request's own
            // headers at this point, so it is logged separately, but only when no explicit header
            // would already print it.
            if (requestBody != null && requestBody.contentType() != null
                    && request.header("Content-Type") == null) {
                logger.log("Content-Type: " + requestBody.contentType());
            }
            logHeaders(request.headers());
            if (!logBody || requestBody == null) {
                logger.log("--> END " + request.method());
            } else if (requestBody.isDuplex() || requestBody.isOneShot()) {
                logger.log("--> END " + request.method() + " (body not logged)");
            } else {
                // The body is written into a separate buffer; the real send writes it again later.
                Buffer buffer = new Buffer();
                requestBody.writeTo(buffer);
                logger.log("");
                logger.log(buffer.readString(charsetOf(requestBody.contentType())));
                logger.log("--> END " + request.method() + " (" + requestBody.contentLength() + "-byte body)");
            }
        }

        // Started after request logging so that the time covers only the call down the chain.
        long startNs = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            logger.log("<-- HTTP FAILED: " + e);
            // The failure is logged and then rethrown unchanged, so callers see the same exception
            // as without logging.
            throw e;
        }
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);

        ResponseBody responseBody = response.body();
        long contentLength = responseBody != null ? responseBody.contentLength() : -1L;
        logger.log("<-- " + response.code() + (response.message().isEmpty() ? "" : " " + response.message())
                + " " + response.request().url() + " (" + tookMs + "ms"
                + (!logHeaders ? ", " + (contentLength != -1L ? contentLength + "-byte" : "unknown-length") + " body" : "")
                + ")");

        if (logHeaders) {
            logHeaders(response.headers());
            if (!logBody || responseBody == null) {
                logger.log("<-- END HTTP");
            } else {
                BufferedSource source = responseBody.source();
                // Buffers the whole body, then reads a clone of it, so the caller still receives
                // every byte. A length of 0 skips the text, while -1 (unknown) still prints it,
                // and the END line gives the size actually buffered.
                source.request(Long.MAX_VALUE);
                Buffer buffer = source.getBuffer();
                if (contentLength != 0L) {
                    logger.log("");
                    logger.log(buffer.clone().readString(charsetOf(responseBody.contentType())));
                }
                logger.log("<-- END HTTP (" + buffer.size() + "-byte body)");
            }
        }
        return response;
    }

    private void logHeaders(Headers headers) {
        for (int i = 0; i < headers.size(); i++) {
            logger.log(headers.name(i) + ": " + headers.value(i));
        }
    }

    /**
     * The charset named in the content type is used, otherwise UTF-8. For example, "text/plain;
     * charset=ISO-8859-1" gives ISO-8859-1, and a null type or one without a charset gives UTF-8.
     */
    private static Charset charsetOf(MediaType contentType) {
        Charset charset = contentType != null ? contentType.charset(StandardCharsets.UTF_8) : null;
        return charset != null ? charset : StandardCharsets.UTF_8;
    }
}
