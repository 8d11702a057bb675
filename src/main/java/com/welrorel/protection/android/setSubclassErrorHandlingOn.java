/*
 * Holds a blockingGetToken and a BlockingReceiver so that the call of Protection on the first with
 * the second can run later, on the thread running this.
 */
package com.welrorel.protection.android;

import app.tango.security.BlockingReceiver;

final class setSubclassErrorHandlingOn implements Runnable {
    private final blockingGetToken BuildConfig;
    private final BlockingReceiver Protection;

    public setSubclassErrorHandlingOn(blockingGetToken token, BlockingReceiver consumer) {
        this.BuildConfig = token;
        this.Protection = consumer;
    }

    @Override
    public final void run() {
        this.BuildConfig.Protection(this.Protection);
    }
}
