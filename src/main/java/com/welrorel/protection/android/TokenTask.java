/*
 * Adapts a TokenSource and an Android Context into a Provider2, putting off TokenLoader.load until
 * provide() is called and returning its result as a plain Object.
 */
package com.welrorel.protection.android;

import android.content.Context;

import app.tango.protection.TokenSource;
import com.welrorel.protection.functional.Provider2;

final class TokenTask implements Provider2 {
    private final TokenSource source;
    private final Context context;

    public TokenTask(TokenSource source, Context context) {
        this.source = source;
        this.context = context;
    }

    @Override
    public final Object provide() {
        return TokenLoader.load(this.source, this.context);
    }
}
