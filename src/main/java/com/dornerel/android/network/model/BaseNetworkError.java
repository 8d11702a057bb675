package com.dornerel.android.network.model;

import androidx.annotation.NonNull;

/**
 * Error of one network call: the error text (usually the response body) and the HTTP status. The
 * tag names the handler that made it, cause holds the exception of a failed call, and errorObject
 * the parsed error body when the service sent one.
 */
public class BaseNetworkError {

    public static final String EMPTY_RESPONSE = "Empty Response";
    public static final int EMPTY_RESPONSE_CODE = 9003;
    public static final String UNKNOWN_ERROR = "Unknown Error";
    public static final int UNKNOWN_ERROR_CODE = -1;
    public static final String GRAPHQL_ERROR = "GraphQL Error";
    public static final int GRAPHQL_ERROR_CODE = 9004;
    public static final String RESPONSE_NOT_ACCEPTABLE = "Response Not Acceptable";
    public static final int RESPONSE_NOT_ACCEPTABLE_CODE = 406;
    public static final String IMPROVA_NETWORK_ERROR = "Imperva Network Error";

    private String errorString;
    private int httpStatus;
    private String tag;
    private Exception cause;
    private ErrorObject errorObject;

    public BaseNetworkError(String errorString, int httpStatus) {
        this.errorString = errorString;
        this.httpStatus = httpStatus;
    }

    public String getErrorString() {
        return errorString;
    }

    public void setErrorString(String errorString) {
        this.errorString = errorString;
    }

    public int getHttpStatus() {
        return httpStatus;
    }

    public void setHttpStatus(int httpStatus) {
        this.httpStatus = httpStatus;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public Exception getCause() {
        return cause;
    }

    public void setCause(Exception cause) {
        this.cause = cause;
    }

    public ErrorObject getErrorObject() {
        return errorObject;
    }

    public void setErrorObject(ErrorObject errorObject) {
        this.errorObject = errorObject;
    }

    @NonNull
    @Override
    public String toString() {
        return "BaseNetworkError(tag=" + tag + ", httpStatus=" + httpStatus + ", errorString=" + errorString + ", cause=" + cause + ")";
    }
}
