/*
 * Adapts a Context to the supplier interface: each call of protection() passes the held context to
 * blockingGetToken.ErrorHandler and returns its result, letting any exception pass out.
 */
package com.welrorel.protection.android;

final class createDefaultErrorHandlerMap implements com.welrorel.protection.functional.lambda$protection$0 {
    private final android.content.Context ErrorHandler;

    public createDefaultErrorHandlerMap(android.content.Context context) {
        this.ErrorHandler = context;
    }

    @Override // com.welrorel.protection.functional.lambda$protection$0
    public final Object protection() throws Exception {
        return blockingGetToken.ErrorHandler(this.ErrorHandler);
    }
}
