/*
 * Task that blockingGetToken.protection() submits third; when run, it passes the ErrorHandler
 * check's result to the third receiver.
 */
package com.welrorel.protection.android;

import app.tango.security.BlockingReceiver;

final class isSubclassErrorHandlingOn implements Runnable {
    private final blockingGetToken BuildConfig;
    private final BlockingReceiver Protection;

    public isSubclassErrorHandlingOn(blockingGetToken token, BlockingReceiver consumer) {
        this.BuildConfig = token;
        this.Protection = consumer;
    }

    @Override
    public final void run() {
        blockingGetToken.access$30800(this.BuildConfig, this.Protection);
    }
}
