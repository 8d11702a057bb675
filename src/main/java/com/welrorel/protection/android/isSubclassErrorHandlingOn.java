package com.welrorel.protection.android;

import app.tango.o.protection;

final class isSubclassErrorHandlingOn implements Runnable {
    private final blockingGetToken BuildConfig;
    private final protection Protection;

    public isSubclassErrorHandlingOn(blockingGetToken token, protection consumer) {
        this.BuildConfig = token;
        this.Protection = consumer;
    }

    @Override
    public final void run() {
        blockingGetToken.access$30800(this.BuildConfig, this.Protection);
    }
}
