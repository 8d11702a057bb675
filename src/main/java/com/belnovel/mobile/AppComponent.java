/*
 * Declares the shared dependencies that workers such as MediaWorker read from one object: app
 * context, session and user storage, executors, HTTP client, session queue and both API services.
 */
package com.belnovel.mobile;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import okhttp3.OkHttpClient;

interface AppComponent {

    Context getAppContext();

    SessionStorage getAppStorage();

    ExecutorService getBackgroundExecutor();

    OkHttpClient getHttpClient();

    Executor getMainExecutor();

    SessionQueue getSessionQueue();

    UserStorage getUserStorage();

    V1ApiService getV1ApiService();

    ValidateCredentialsService getValidationService();

}
