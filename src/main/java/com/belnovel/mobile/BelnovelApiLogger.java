/*
 * Logs each HTTP exchange that passes through an OkHttp chain to BelnovelLog, with the amount of
 * detail set by the current log level. At Integer.MAX_VALUE nothing is logged; at any other level
 * the request and response start lines are logged, headers are added at INFO or lower, and
 * plaintext bodies at DEBUG or lower. intercept logs the request line, headers and body, proceeds
 * down the chain while timing the call, then logs the status line, headers and body. Header values
 * whose names are in headersToRedact are printed as a mask; redactHeader publishes a new set
 * instead of changing the current one.
 */
package com.belnovel.mobile;

import android.util.Log;

import com.belnovel.common.BelnovelLog;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

import okhttp3.Connection;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpHeaders;

import okio.Buffer;
import okio.BufferedSource;
import okio.GzipSource;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * An OkHttp Interceptor which logs request and response information.
 */
public final class BelnovelApiLogger implements Interceptor {

    /**
     * Replaced as a whole by redactHeader, so a network thread in intercept sees either the old
     * complete set or the new one. Matching is case-insensitive because of the TreeSet comparator
     * used when the set is built.
     */
    private volatile Set<String> headersToRedact = Collections.emptySet();

    /**
     * Registers the two credential headers before any request is logged, so their values are
     * masked from the first call.
     */
    public BelnovelApiLogger() {
        redactHeader("X-Belnovel-Mobile-Token");
        redactHeader("Authorization");
    }

    /**
     * True only when Content-Encoding is present and is neither identity nor gzip. For example
     * "br" returns true and the body is omitted, while a missing header returns false.
     */
    private static boolean bodyHasUnknownEncoding(Headers headers) {
        String contentEncoding = headers.get("Content-Encoding");
        return contentEncoding != null &&
                !contentEncoding.equalsIgnoreCase("identity") &&
                !contentEncoding.equalsIgnoreCase("gzip");
    }

    /**
     * Guesses whether a body is text by decoding up to 16 code points from a copy of at most 64
     * bytes, so the caller's buffer keeps its position. Any control character that is not
     * whitespace, such as 0x00, marks the body as binary, and an empty buffer counts as text.
     */
    private static boolean isPlaintext(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false; // Truncated UTF-8 sequence.
        }
    }

    private void logHeader(Headers headers, int index) {
        // The lookup is case-insensitive, so "authorization" is masked just like "Authorization".
        String value = headersToRedact.contains(headers.name(index)) ? "██" : headers.value(index);
        BelnovelLog.i(headers.name(index) + ": " + value);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        // This level turns logging off entirely; the request goes straight through, with no
        // timing.
        if (BelnovelLog.getLogLevel() == Integer.MAX_VALUE) {
            return chain.proceed(request);
        }

        // Android log levels rise from VERBOSE to ASSERT, so a lower threshold logs more. DEBUG
        // gets bodies and headers, and INFO gets headers only.
        boolean logBody = BelnovelLog.getLogLevel() <= Log.DEBUG;
        boolean logHeaders = BelnovelLog.getLogLevel() <= Log.INFO;

        RequestBody requestBody = request.body();
        boolean hasRequestBody = requestBody != null;

        Connection connection = chain.connection();
        String requestStartMessage = "--> " + request.method() + ' ' + request.url() +
                (connection != null ? " " + connection.protocol() : "");
        // When headers are not logged, the body size goes on the start line instead. An unknown
        // length is printed as "-1-byte body".
        if (!logHeaders && hasRequestBody) {
            requestStartMessage += " (" + requestBody.contentLength() + "-byte body)";
        }
        BelnovelLog.i(requestStartMessage);

        if (logHeaders) {
            if (hasRequestBody) {
                // The body's own headers may be missing from the request headers, so log them from the body.
                if (requestBody.contentType() != null) {
                    BelnovelLog.i("Content-Type: " + requestBody.contentType());
                }
                if (requestBody.contentLength() != -1) {
                    BelnovelLog.i("Content-Length: " + requestBody.contentLength());
                }
            }

            Headers headers = request.headers();
            for (int i = 0, count = headers.size(); i < count; i++) {
                String name = headers.name(i);
                // Skip headers from the request body as they are explicitly logged above.
                if (!"Content-Type".equalsIgnoreCase(name) && !"Content-Length".equalsIgnoreCase(name)) {
                    logHeader(headers, i);
                }
            }

            // Checks run in order: no body or body logging off, then an encoding that can't be
            // read, then a duplex body, and only then is the body copied into a buffer.
            if (!logBody || !hasRequestBody) {
                BelnovelLog.i("--> END " + request.method());

            } else if (bodyHasUnknownEncoding(request.headers())) {
                BelnovelLog.i("--> END " + request.method() + " (encoded body omitted)");

            } else if (requestBody.isDuplex()) {
                BelnovelLog.i("--> END " + request.method() + " (duplex request body omitted)");

            } else {
                Buffer buffer = new Buffer();
                // Writes the body into a local buffer for printing; chain.proceed below still
                // sends the request with its own body.
                requestBody.writeTo(buffer);

                Charset charset = UTF_8;
                MediaType contentType = requestBody.contentType();
                if (contentType != null) {
                    // charset(UTF_8) returns the media type's charset, or UTF-8 when none is
                    // declared.
                    charset = contentType.charset(UTF_8);
                }

                BelnovelLog.i("");
                if (isPlaintext(buffer)) {
                    BelnovelLog.d(buffer.readString(charset != null ? charset : UTF_8));
                    BelnovelLog.i(
                            "--> END "
                                    + request.method()
                                    + " ("
                                    + requestBody.contentLength()
                                    + "-byte body)");
                } else {
                    BelnovelLog.i(
                            "--> END "
                                    + request.method()
                                    + " (binary "
                                    + requestBody.contentLength()
                                    + "-byte body omitted)");
                }
            }
        }

        // The timer starts after request logging, so tookMs covers only the chain call.
        long startNs = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (Exception e) {
            BelnovelLog.e("<-- HTTP FAILED: " + e);
            throw e;
        }
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);

        ResponseBody responseBody = response.body();
        // -1 stands for an unknown length and is shown as "unknown-length" on the status line when
        // headers are not logged.
        long contentLength = responseBody != null ? responseBody.contentLength() : -1L;
        String bodySize = contentLength != -1L ? contentLength + "-byte" : "unknown-length";
        BelnovelLog.i("<-- "
                + response.code()
                + (response.message().isEmpty() ? "" : ' ' + response.message())
                + ' '
                + response.request().url()
                + " (" + tookMs + "ms" + (!logHeaders ? ", " + bodySize + " body" : "") + ')');

        if (logHeaders) {
            Headers headers = response.headers();
            for (int i = 0, count = headers.size(); i < count; i++) {
                logHeader(headers, i);
            }

            // HttpHeaders.hasBody is false for responses that carry no body, such as replies to
            // HEAD or 204 and 304, so nothing is buffered for them.
            if (!logBody || !HttpHeaders.hasBody(response)) {
                BelnovelLog.i("<-- END HTTP");
            } else if (bodyHasUnknownEncoding(response.headers())) {
                BelnovelLog.i("<-- END HTTP (encoded body omitted)");
            } else if (responseBody != null) {
                BufferedSource source = responseBody.source();
                // Loads the whole body into the source's own buffer without consuming it, so the
                // caller can still read the full body afterwards.
                source.request(Long.MAX_VALUE); // Buffer the entire body.
                Buffer buffer = source.getBuffer();

                Long gzippedLength = null;
                // Here headers refers to the response headers. The compressed size is recorded,
                // then a clone is inflated into a fresh buffer, so the source buffer stays
                // compressed for the caller.
                if ("gzip".equalsIgnoreCase(headers.get("Content-Encoding"))) {
                    gzippedLength = buffer.size();
                    try (GzipSource gzippedResponseBody = new GzipSource(buffer.clone())) {
                        buffer = new Buffer();
                        buffer.writeAll(gzippedResponseBody);
                    }
                }

                Charset charset = UTF_8;
                MediaType contentType = responseBody.contentType();
                if (contentType != null) {
                    charset = contentType.charset(UTF_8);
                }

                // A binary body is logged by its size only, and the method returns before the
                // normal END lines.
                if (!isPlaintext(buffer)) {
                    BelnovelLog.i("");
                    BelnovelLog.i("<-- END HTTP (binary " + buffer.size() + "-byte body omitted)");
                    return response;
                }

                // A declared length of 0 skips printing, while an unknown length of -1 still
                // prints. The string is read from a clone so the buffer is not drained and
                // buffer.size() below reports the full size.
                if (contentLength != 0) {
                    BelnovelLog.i("");
                    BelnovelLog.d(buffer.clone().readString(charset != null ? charset : UTF_8));
                }

                if (gzippedLength != null) {
                    BelnovelLog.i("<-- END HTTP (" + buffer.size() + "-byte, " + gzippedLength + "-gzipped-byte body)");
                } else {
                    BelnovelLog.i("<-- END HTTP (" + buffer.size() + "-byte body)");
                }
            }
        }

        return response;
    }

    /**
     * Copy-on-write: builds a new case-insensitive set from the old names plus the new one, then
     * publishes it with a single volatile write. Duplicates collapse, so adding "authorization"
     * after "Authorization" changes nothing.
     */
    public void redactHeader(String name) {
        Set<String> newHeadersToRedact = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
        newHeadersToRedact.addAll(headersToRedact);
        newHeadersToRedact.add(name);
        headersToRedact = newHeadersToRedact;
    }

}
