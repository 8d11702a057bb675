package com.dornerel.android.network.api;

import com.dornerel.android.network.model.BaseNetworkError;
import com.dornerel.android.network.model.BaseNetworkResult;
import com.dornerel.android.network.utils.AdobeGlobalErrorTracking;
import com.dornerel.android.network.utils.ApiLoggerConfig;
import com.dornerel.android.network.utils.ApiLoggerConfigKt;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import okhttp3.MultipartBody;

/**
 * Describes one REST call: subclasses give its URL, method, headers, query parameters, body and
 * response type, and receive the parsed result or the error. {@link NWHandler} runs the call.
 */
public abstract class BaseNWHandler<T> extends BaseAPIHandler<T> {

    /**
     * Receives the handler's network log lines.
     */
    public interface NetworkLogger {
        void log(String tag, String msg);
    }

    private static boolean mockinatorEnabled = false;
    private static String mockinatorUrl = null;

    /**
     * Turns the mock playback server on or off for the handlers that opted in with
     * {@link #setMockinatorEnabledForApi()}. A null or empty URL keeps it off.
     */
    public static void setMockinatorConfig(boolean enabled, String url) {
        mockinatorEnabled = enabled && url != null && !url.isEmpty();
        mockinatorUrl = url;
    }

    static String getMockinatorUrl() {
        return mockinatorEnabled ? mockinatorUrl : null;
    }

    private NetworkLogger logger;
    private boolean mockinatorEnabledForApi = false;
    /**
     * Retries made so far by a subclass (for example token renewals).
     */
    protected int numRetries = 0;

    public NetworkLogger getLogger() {
        return logger;
    }

    public void setLogger(NetworkLogger logger) {
        this.logger = logger;
    }

    /**
     * Sends this handler's request to the mock playback server while that is configured.
     */
    protected void setMockinatorEnabledForApi() {
        mockinatorEnabledForApi = true;
    }

    boolean isMockinatorEnabledForApi() {
        return mockinatorEnabledForApi;
    }

    protected abstract String getUrl();

    public NetworkModuleHttpMethods getHttpMethod() {
        return NetworkModuleHttpMethods.GET;
    }

    public List<Pair<String, String>> getHeaders() {
        return new ArrayList<>();
    }

    public List<Pair<String, String>> getQueryParameters() {
        return new ArrayList<>();
    }

    /**
     * The request body: JSON for POST, PUT, PATCH and DELETE, form-encoded text for FORMPOST.
     * Null sends no body.
     */
    public String getRequestData() {
        return null;
    }

    /**
     * The parts of a MULTIPARTPOST request.
     */
    public List<MultipartBody.Part> getMultiParts() {
        return new ArrayList<>();
    }

    /**
     * The class the response body is parsed into; see {@link #getTypeToken()} for generic types.
     */
    public Class<T> getResponseType() {
        return null;
    }

    /**
     * The full type of the response when it is generic (a list for example); it wins over
     * {@link #getResponseType()}.
     */
    public Type getTypeToken() {
        return null;
    }

    /**
     * A parsed response that is not valid is handed to returnError as RESPONSE_NOT_ACCEPTABLE.
     */
    public boolean isValidResponse(T response) {
        return true;
    }

    /**
     * True when the request body holds personal data, which is then never logged.
     */
    public boolean isPIRequestData() {
        return false;
    }

    public String getErrorLabelName() {
        return getClass().getSimpleName();
    }

    /**
     * The page now on screen, as the screens record it in {@link ApiLoggerConfig#pageName}; the
     * handlers name it in their logger and error-tracking configs.
     */
    public String getPageName() {
        return ApiLoggerConfig.pageName;
    }

    /**
     * The default for handlers that don't track their failures themselves: logged silently under
     * the page on screen and the handler's label. Handlers that override this may fall back to it.
     */
    public ApiLoggerConfig getApiLoggerConfig() {
        return new ApiLoggerConfig(getPageName(), ApiLoggerConfigKt.MEDIUM_SILENT, getErrorLabelName(), null, null, "");
    }

    public AdobeGlobalErrorTracking getAdobeGlobalErrorConfig() {
        return null;
    }

    public String getDomainKey() {
        return null;
    }

    public boolean enableDomainProtection() {
        return false;
    }

    public abstract String getAPIErrorCode(BaseNetworkError error);

    public abstract String getAPIErrorMessage(BaseNetworkError error);

    public void returnResult(BaseNetworkResult<T> res) {
    }

    public void returnError(BaseNetworkError error) {
    }
}
