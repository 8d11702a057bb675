package com.dornerel.android.network.model;

import java.util.List;
import java.util.Map;

/**
 * Result of one network call: the parsed content, or the error in err, with the HTTP status, the
 * response headers and content type. Content and error may both be set (partial data).
 */
public class BaseNetworkResult<T> {

    private T outputContent;
    public BaseNetworkError err;
    private int httpStatusCode;
    private boolean isExpectingJsonResponse = true;
    private Map<String, List<String>> responseHeaders;
    private String resultContentType;
    private String tag;

    public BaseNetworkResult(T outputContent) {
        this.outputContent = outputContent;
    }

    public T getOutputContent() {
        return outputContent;
    }

    public void setOutputContent(T outputContent) {
        this.outputContent = outputContent;
    }

    public BaseNetworkError getError() {
        return err;
    }

    public void setError(BaseNetworkError error) {
        this.err = error;
    }

    /**
     * Sets the error (null clears it) and returns this result.
     */
    public BaseNetworkResult<T> addErrorToOutput(BaseNetworkError error) {
        this.err = error;
        return this;
    }

    public int getHttpStatusCode() {
        return httpStatusCode;
    }

    public void setHttpStatusCode(int httpStatusCode) {
        this.httpStatusCode = httpStatusCode;
    }

    public boolean isExpectingJsonResponse() {
        return isExpectingJsonResponse;
    }

    public void setExpectingJsonResponse(boolean expectingJsonResponse) {
        isExpectingJsonResponse = expectingJsonResponse;
    }

    public Map<String, List<String>> getResponseHeaders() {
        return responseHeaders;
    }

    public void setResponseHeaders(Map<String, List<String>> responseHeaders) {
        this.responseHeaders = responseHeaders;
    }

    public String getResultContentType() {
        return resultContentType;
    }

    public void setResultContentType(String resultContentType) {
        this.resultContentType = resultContentType;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
