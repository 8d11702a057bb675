/*
 * Builds and holds the dependencies behind AppComponent from a Configuration. Each dependency the
 * Configuration leaves null is replaced by a default: Retrofit services over one OkHttp client
 * that handles redirects itself, a cached thread pool, a main-thread executor, file-based session
 * serialization and a WorkManager-backed session queue. The session and user storage are the same
 * object, and every field is set once in the constructor, so the getters only return them.
 */
package com.belnovel.mobile;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.work.WorkManager;

import com.belnovel.common.GsonUtil;
import com.belnovel.common.BelnovelLog;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

final class AppModule implements AppComponent {

    /**
     * Posts each runnable to a Handler on the main looper, making a new Handler per call; the
     * runnable runs later on the main thread, not inline in the caller.
     */
    private static final Executor mainExecutor = runnable -> {
        Handler mainThreadHandler = new Handler(Looper.getMainLooper());
        mainThreadHandler.post(runnable);
    };

    private final Context appContext;
    private final SessionStorageImpl appStorage;
    private final ExecutorService backgroundExecutor;
    private final OkHttpClient httpClient;
    private final Executor callbackExecutor;
    private final V1ApiService v1ApiService;
    private final ValidateCredentialsService validateCredentialService;
    private final SessionQueue sessionQueue;

    AppModule(Configuration config) {
        appContext = config.getAppContext();
        /* redirects are followed manually: a follow-up request to the same origin is built
        from the original request, so it keeps its method, headers and body; a follow-up
        request to any other origin is a plain GET without the original headers and body.
         */
        httpClient = new OkHttpClient.Builder()
                .followRedirects(false)
                .followSslRedirects(false)
                .addInterceptor((Interceptor.Chain chain) -> {
                    Request req = chain.request();
                    // Only the first response is inspected, so if the follow-up request is
                    // redirected again, that second redirect is returned to the caller unfollowed.
                    Response res = chain.proceed(chain.request());
                    if (res.isRedirect()) {
                        String url = res.header("Location");

                        // A redirect with no Location header, or with a Location that cannot be
                        // resolved against the request URL, is passed back as is.
                        if (url == null || url.isEmpty()) {
                            return res;
                        }
                        // A relative Location is resolved against the original request URL;
                        // resolve returns null when the result is not a valid HTTP or HTTPS URL.
                        HttpUrl target = req.url().resolve(url);
                        if (target == null) {
                            return res;
                        }
                        // The redirect response is closed before the follow-up is sent, so its
                        // body and connection are released.
                        res.close();
                        Request toService = isSameOrigin(req.url(), target)
                                ? req.newBuilder().url(target).build()
                                : new Request.Builder().url(target).build();
                        return chain.proceed(toService);
                    } else {
                        return res;
                    }
                }).addInterceptor(new BelnovelApiLogger())
                .build();
        // The default services use the base URL from BuildConfig, the shared Gson instance and the
        // client above, so their calls pass through the same redirect handling.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BuildConfig.belnovel_api_url)
                .addConverterFactory(GsonConverterFactory.create(GsonUtil.getInstance()))
                .client(httpClient)
                .build();
        v1ApiService = config.getV1ApiService() != null ?
                config.getV1ApiService() : retrofit.create(V1ApiService.class);
        validateCredentialService = config.getCredentialsService() != null ?
                config.getCredentialsService() :
                retrofit.create(ValidateCredentialsService.class);

        backgroundExecutor = config.getBackgroundExecutor() != null ?
                config.getBackgroundExecutor() : Executors.newCachedThreadPool();
        callbackExecutor = config.getCallbackExecutor() != null ?
                config.getCallbackExecutor() : AppModule.mainExecutor;
        SessionDataSerializer dataSerializer =
                config.getDataSerializer() != null ? config.getDataSerializer()
                        : new SessionDataFileSerializer(appContext);
        appStorage = new SessionStorageImpl(config.getAppContext(), dataSerializer);
        // This must run after backgroundExecutor and callbackExecutor are assigned, because
        // getBackgroundExecutor and getMainExecutor read those fields and would still return null
        // before that.
        sessionQueue = config.getSessionQueue() != null ? config.getSessionQueue() :
                createSessionQueue(appContext, appStorage, getBackgroundExecutor(),
                        getMainExecutor());
    }

    /**
     * Both URLs must match on scheme, host and port. An explicit default port counts the same as
     * an implied one, so https on port 443 to the same host matches, but http to https does not.
     */
    private static boolean isSameOrigin(HttpUrl source, HttpUrl target) {
        return source.scheme().equals(target.scheme())
                && source.host().equals(target.host())
                && source.port() == target.port();
    }

    private static SessionQueue createSessionQueue(Context context, SessionStorage sessionStorage,
                                                   Executor taskExecutor, Executor callbackExecutor) {
        /*
        WorkManager is initialized with a default configuration unless the application
        provides its own. If WorkManager was already initialized, the exception is logged
        and ignored.
         */
        try {
            // Initialization is skipped when the application provides its own WorkManager
            // configuration as a Configuration.Provider, or when WorkManager is already set up.
            if (!(context.getApplicationContext() instanceof androidx.work.Configuration.Provider) &&
                    !WorkManager.isInitialized()) {
                WorkManager.initialize(context.getApplicationContext(), new androidx.work.Configuration.Builder()
                        .build());
            }
        } catch (IllegalStateException e) {
            BelnovelLog.i("WorkManager already initialized");
        }

        return new WorkManagerQueue(sessionStorage, WorkManager.getInstance(context), taskExecutor,
                callbackExecutor);
    }

    @Override
    public Context getAppContext() {
        return appContext;
    }

    @Override
    public SessionStorage getAppStorage() {
        return appStorage;
    }

    @Override
    public ExecutorService getBackgroundExecutor() {
        return backgroundExecutor;
    }

    @Override
    public OkHttpClient getHttpClient() {
        return httpClient;
    }

    @Override
    public Executor getMainExecutor() {
        // Returns the callback executor, which is the main-thread executor only when the
        // Configuration supplied none.
        return callbackExecutor;
    }

    @Override
    public SessionQueue getSessionQueue() {
        return sessionQueue;
    }

    @Override
    public UserStorage getUserStorage() {
        return appStorage;
    }

    @Override
    public V1ApiService getV1ApiService() {
        return v1ApiService;
    }

    @Override
    public ValidateCredentialsService getValidationService() {
        return validateCredentialService;
    }

}
