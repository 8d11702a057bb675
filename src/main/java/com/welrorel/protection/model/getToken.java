package com.welrorel.protection.model;

import com.welrorel.protection.functional.lambda$createDefaultErrorHandlerMap$6;
import com.welrorel.protection.functional.setSubclassErrorHandlingOn;

/**
 * The token of one run of the device checks: the results of its three checks, each delivered when
 * its check has run.
 */
public final class getToken {
    private final setSubclassErrorHandlingOn<lambda$createDefaultErrorHandlerMap$6<Boolean, Exception>> first;
    private final setSubclassErrorHandlingOn<lambda$createDefaultErrorHandlerMap$6<Boolean, Exception>> second;
    private final setSubclassErrorHandlingOn<lambda$createDefaultErrorHandlerMap$6<Boolean, Exception>> third;

    public getToken(setSubclassErrorHandlingOn<lambda$createDefaultErrorHandlerMap$6<Boolean, Exception>> first,
                    setSubclassErrorHandlingOn<lambda$createDefaultErrorHandlerMap$6<Boolean, Exception>> second,
                    setSubclassErrorHandlingOn<lambda$createDefaultErrorHandlerMap$6<Boolean, Exception>> third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
