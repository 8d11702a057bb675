/*
 * Supplier that runs the third reflective check (blockingGetToken's static getToken) against the
 * stored Context, with any exception rethrown unchecked.
 */
package com.welrorel.protection.android;

final class handleToken implements com.welrorel.protection.functional.lambda$protection$0 {
    private final android.content.Context ErrorHandler;

    public handleToken(android.content.Context context) {
        this.ErrorHandler = context;
    }

    @Override // com.welrorel.protection.functional.lambda$protection$0
    public final Object protection() {
        return blockingGetToken.access$25000(this.ErrorHandler);
    }
}
