/*
 * Adapts a Context to the supplier interface: each call of protection() hands the held context to
 * blockingGetToken.internalFailureToken and returns its result, exceptions passing through.
 */
package com.welrorel.protection.android;

final class internalFailureToken implements com.welrorel.protection.functional.lambda$protection$0 {
    private final android.content.Context ErrorHandler;

    public internalFailureToken(android.content.Context context) {
        this.ErrorHandler = context;
    }

    @Override // com.welrorel.protection.functional.lambda$protection$0
    public final Object protection() throws Exception {
        return blockingGetToken.internalFailureToken(this.ErrorHandler);
    }
}
