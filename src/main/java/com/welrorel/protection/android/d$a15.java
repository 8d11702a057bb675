/*
 * Holds a source object and a Context, and on protection() passes both to
 * removeErrorHandler.access$16900, returning its result.
 */
package com.welrorel.protection.android;

import android.content.Context;

import app.tango.o.setHorizontalFadingEdgeEnabled;

final class d$a15 implements com.welrorel.protection.functional.lambda$protection$0 {
    private final setHorizontalFadingEdgeEnabled Protection;
    private final Context protection;

    public d$a15(setHorizontalFadingEdgeEnabled source, Context context) {
        this.Protection = source;
        this.protection = context;
    }

    @Override // com.welrorel.protection.functional.lambda$protection$0
    public final Object protection() {
        setHorizontalFadingEdgeEnabled source = this.Protection;
        Context context = this.protection;
        return removeErrorHandler.access$16900(source, context);
    }
}
