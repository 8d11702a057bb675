package com.dalsalio.TrustDefender.RL;

import java.util.Map;

import javax.annotation.Nullable;

/**
 * How the profiler reaches its server: one request at a time, each returning its HTTP code
 * (negative codes mark failures before an answer, see {@link TMXHttpResponseCode}).
 */
public interface TMXProfilingConnectionsInterface {

    /**
     * Sends a GET request to url with the given headers and returns its response code.
     */
    TMXHttpResponseCode httpGetRequest(String url, @Nullable Map<String, String> headers);

    /**
     * A response code that can be updated while the request goes on; -2 before any answer,
     * other negative values for failures that never got one.
     */
    class TMXHttpResponseCode {
        private int httpResponseCode;

        public TMXHttpResponseCode(int httpResponseCode) {
            this.httpResponseCode = httpResponseCode;
        }

        public int getHttpResponseCode() {
            return httpResponseCode;
        }

        public void setHttpResponseCode(int httpResponseCode) {
            this.httpResponseCode = httpResponseCode;
        }

        public boolean isOk() {
            return httpResponseCode >= 200 && httpResponseCode < 300;
        }
    }
}
