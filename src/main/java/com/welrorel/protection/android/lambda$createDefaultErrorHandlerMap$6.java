/*
 * Holds a blockingGetToken and a BlockingReceiver so that the call of protection on the first with
 * the second can run later, on whichever thread runs this Runnable.
 */
package com.welrorel.protection.android;

import app.tango.security.BlockingReceiver;

final class lambda$createDefaultErrorHandlerMap$6 implements Runnable {
    private final blockingGetToken BuildConfig;
    private final BlockingReceiver Protection;

    public lambda$createDefaultErrorHandlerMap$6(blockingGetToken token, BlockingReceiver consumer) {
        this.BuildConfig = token;
        this.Protection = consumer;
    }

    @Override
    public final void run() {
        this.BuildConfig.protection(this.Protection);
    }
}
