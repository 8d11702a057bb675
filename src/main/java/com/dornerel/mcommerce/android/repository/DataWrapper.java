/*
 * Carries one result of type T with a status and an optional id, message, error code and two
 * untyped extra objects, so callers can check the status before reading the payload. The
 * constructors fill growing subsets of these fields, with the six-argument one delegating to the
 * five-argument one and then adding the id. Setters can change any field afterwards.
 */
package com.dornerel.mcommerce.android.repository;

@Deprecated
public class DataWrapper<T> {
    T data;
    /**
     * Null after the no-argument constructor until setStatus is called, and while it is null both
     * isSuccess and isError return false.
     */
    STATUS status;
    String id;
    String message;
    String errorCode;
    /**
     * No constructor fills this field; only setCustomObject does, so it is otherwise null.
     */
    Object customObject;
    Object customErrorObject;

    public DataWrapper() {

    }

    public DataWrapper(T data, STATUS status) {
        this.data = data;
        this.status = status;
    }

    public DataWrapper(T data, STATUS status, String message) {
        this.data = data;
        this.status = status;
        this.message = message;
    }

    public DataWrapper(T data, STATUS status, String message, String errorCode) {
        this.data = data;
        this.status = status;
        this.message = message;
        this.errorCode = errorCode;
    }

    public DataWrapper(T data, STATUS status, String message, String errorCode, Object customError) {
        this.data = data;
        this.status = status;
        this.message = message;
        this.errorCode = errorCode;
        // The constructor's customError parameter is stored in customErrorObject, not in
        // customObject.
        this.customErrorObject = customError;
    }
    public DataWrapper(T data, STATUS status, String message, String errorCode, Object customError, String id) {
        this(data,status,message,errorCode,customError);
        this.id=id;
    }

    public boolean isSuccess() {
        return status == STATUS.SUCCESS;
    }

    /**
     * Only FAILED counts as an error. COMPLETE and LOADING make both this method and isSuccess
     * return false, so !isError does not mean success.
     */
    public boolean isError() {
        return status == STATUS.FAILED;
    }

    public Object getCustomErrorObject() {
        return customErrorObject;
    }

    public Object getCustomObject() {
        return customObject;
    }

    public T getData() {
        return data;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public STATUS getStatus() {
        return status;
    }

    public void setCustomErrorObject(Object customErrorObject) {
        this.customErrorObject = customErrorObject;
    }

    public void setCustomObject(Object customObject) {
        this.customObject = customObject;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(STATUS status) {
        this.status = status;
    }

    public enum STATUS {
        SUCCESS,
        FAILED,
        COMPLETE
        // The store resolver flow emits LOADING before its one final value.
        , LOADING
    }
}
