package com.fenrolor.injectablehelper.network;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.fenrolor.injectablehelper.HelperManager;
import com.fenrolor.injectablehelper.IOHelper;
import com.fenrolor.injectablehelper.InjectableHelper;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helper class to process a network {@link URL}, accept request information and return a
 * {@link JSONResponse} object.
 *
 * This helper also acts a wrapper to intercept all request with AppDynamics and auto-instrument
 * any HTTP requests between the server-client.
 */
public class NetworkHelper extends InjectableHelper {

    /** Holder for a JSONObject and an HTTP response code */
    public static class JSONResponse {
        /**
         * Null when the response text was empty, and also for every local failure in send.
         */
        public final JSONObject mObject;
        public final int mResponseCode;

        public JSONResponse(JSONObject object, int responseCode) {
            this.mObject = object;
            this.mResponseCode = responseCode;
        }

        public String toString() {
            return "JSONResponse{" + "mObject=" + mObject +
                    ", mResponseCode=" + mResponseCode + '}';
        }
    }

    /** Response without a body and with a 400 response code */
    public static final JSONResponse BAD_RESPONSE = new JSONResponse(null, 400);

    private static final String TAG = "NetworkHelper";
    public static final String SERVER_ENCODING = "UTF-8";
    public static final int HTTP_UNPROCESSABLE_ENTITY = 422;

    public static final String CONNECTIVITY_TYPE_WIFI = "wi-fi";
    public static final String CONNECTIVITY_TYPE_MOBILE = "cellular";
    public static final String CONNECTIVITY_TYPE_UNKNOWN = "unknown";

    /**
     * Stays unknown until onConnectivityChange runs; it is only written there.
     */
    private String networkType = CONNECTIVITY_TYPE_UNKNOWN;

    /**
     * Method that formats the connection and outgoing request properties.
     * @param connection The open, but un-configured {@link HttpURLConnection}.
     * @param method The {@link Request.Method} being used.
     * @param body The {@link Body} that we set a body for.
     * @throws ProtocolException If the request method can not be set on the connection.
     */
    protected void setupConnectionProperties(
            HttpURLConnection connection,
            Request.Method method,
            Body body
    ) throws ProtocolException {
        connection.setDoInput(true);
        connection.setUseCaches(false);

        if (body != null) {
            // Output is enabled only when a body will be written, since writeBody needs
            // getOutputStream.
            connection.setDoOutput(true);
        }

        // Sends the enum constant's name as the HTTP verb, and must run before the connection is
        // made.
        connection.setRequestMethod(method.name());

        if (body != null) {
            body.setContentType(connection);
        } else {
            // Without a body the request still claims a JSON content type.
            connection.setRequestProperty("Content-Type", "application/json");
        }

        // Runs before addHeaders, so a caller header with the same field replaces Accept or
        // Content-Type.
        connection.setRequestProperty("Accept", "*/*");
    }

    /**
     * Opens a connection to a Uri with the constructed URL.
     * @param uri The {@link Uri} that this request should go to.
     * @return The {@link HttpURLConnection} object
     * @throws IOException If there is a problem getting the URL from the given Uri.
     */
    public HttpURLConnection openConnection(Uri uri) throws IOException {
        // The uri scheme must be http or https; any other connection type fails the cast with
        // ClassCastException, which send does not catch.
        URL url = new URL(uri.toString());
        return (HttpURLConnection) url.openConnection();
    }

    /**
     * Method that adds a list of headers to the request object.
     * @param connection The current connection with {@link HttpURLConnection}
     * @param headers A {@link List} of headers that will be set in the request.
     */
    protected void addHeaders(HttpURLConnection connection, List<Pair<String, String>> headers) {
        // A null list means no extra headers.
        if (headers == null) {
            return;
        }

        for (Pair<String, String> header : headers) {
            // setRequestProperty overwrites, so for a repeated field the last pair in the list
            // wins.
            connection.setRequestProperty(header.first, header.second);
        }
    }

    /**
     * Method that reads the response from an HTTP request
     * @param connection The current connection with {@link HttpURLConnection}
     * @return A {@link JSONResponse} object with the parsed {@link JSONObject} and HTTP response code
     * @throws IOException If the initial connection fails
     * @throws JSONException If the response can not be parsed as a {@link JSONObject}
     */
    protected JSONResponse readResponse(HttpURLConnection connection)
            throws IOException, JSONException {
        // For a request without a body, getResponseCode is what sends it. With a body this
        // callback fires a second time for the same connection.
        InstrumentationCallbacks.requestAboutToBeSent(connection);
        int responseCode;
        try {
            responseCode = connection.getResponseCode();
            InstrumentationCallbacks.requestHarvestable(connection);
        } catch (IOException e) {
            InstrumentationCallbacks.networkError(connection, e);
            throw e;
        }

        IOHelper ioHelper = HelperManager.getService(IOHelper.class);
        String response;
        // Codes of 400 and above are read from the error stream, where the input stream would
        // throw.
        if (responseCode >= 400) {
            response = ioHelper.toString(InstrumentationCallbacks.getErrorStream(connection));
        } else {
            response = ioHelper.toString(InstrumentationCallbacks.getInputStream(connection));
        }

        // An empty or null response gives a null object instead of a parse error; text that is not
        // a JSON object throws JSONException.
        JSONObject jsonObject = !TextUtils.isEmpty(response) ? new JSONObject(response) : null;

        return new JSONResponse(jsonObject, responseCode);
    }

    /**
     * Method that takes a {@link Request.Method}, {@link Uri}, {@link Body}, and a {@link List} of
     * {@link Pair} headers to respond with a {@link JSONResponse} object.
     * @param method The {@link Request.Method} to be used on the given {@link Uri}
     * @param uri The given {@link Uri}
     * @param body A valid {@link Body} body to be sent in the request
     * @param headers A valid {@link List} of {@link Pair} header objects to be sent in the request
     * @return The resulting {@link JSONResponse} object
     */
    protected JSONResponse send(
            Request.Method method,
            Uri uri,
            Body body,
            List<Pair<String, String>> headers
    ) {
        if (uri == null) {
            // Returns without any network call, with the same content as BAD_RESPONSE.
            return new JSONResponse(null, 400);
        }

        HttpURLConnection connection = null;
        try {
            connection = openConnection(uri);
            // Order matters: request properties and headers must all be set before writeBody opens
            // the output stream.
            setupConnectionProperties(connection, method, body);
            addHeaders(connection, headers);

            if (body != null) {
                body.writeBody(connection);
            }

            JSONResponse jsonResponse = readResponse(connection);

            connection.disconnect();
            return jsonResponse;
        } catch (IOException | JSONException e) {
            if (connection != null) {
                connection.disconnect();
            }
            // Any I/O or JSON failure looks to the caller like a server 400 with no body.
            return new JSONResponse(null, 400);
        }
    }

    /**
     * Method that creates a new {@link JsonBody} object.
     * @param jsonObject A {@link JSONObject} to be associated with the given {@link Body}
     * @return A {@link JsonBody} object
     */
    public Body jsonBody(JSONObject jsonObject) {
        return new JsonBody(jsonObject);
    }

    /**
     * Method that creates a new {@link FormBody} object.
     * @param parameters A {@link List} of {@link Pair} parameters to associate with the object.
     * @return A new {@link FormBody} object
     */
    public Body formBody(List<Pair<String, String>> parameters) {
        return new FormBody(parameters);
    }

    /**
     * Method that creates a new {@link ByteArrayBody} object.
     * @param bytes A byte array of the body data
     * @param contentType A {@link String} of the content type of the body data
     * @return A new {@link ByteArrayBody} object
     */
    @SuppressWarnings("WeakerAccess")
    public Body byteArrayBody(byte[] bytes, String contentType) {
        return new ByteArrayBody(bytes, contentType);
    }

    /**
     * Method that takes a {@link Request} object, makes a request and returns the response.
     * @param request A {@link Request} to be sent by the helper.
     * @return The {@link JSONResponse} object
     */
    public JSONResponse send(Request request) {
        // The request must not be null; its four parts are passed through unchanged.
        return send(
                request.getMethod(),
                request.getUri(),
                request.getBody(),
                request.getHeaders()
        );
    }

    /**
     * Callback method that updates the stored network type from the active connection.
     * @param context The context to check the status of the connection on.
     * @param intent The intent broadcast from the {@link android.net.ConnectivityManager} and not
     *               used for this helper
     */
    public void onConnectivityChange(Context context, Intent intent) {
        // Without ACCESS_NETWORK_STATE the type is set to unknown instead of querying the active
        // network.
        int permissionCode = context.checkCallingOrSelfPermission(
                Manifest.permission.ACCESS_NETWORK_STATE);
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo networkInfo = null;
        if (permissionCode == PackageManager.PERMISSION_GRANTED) {
            networkInfo = connectivityManager.getActiveNetworkInfo();
        }

        // No active network also yields unknown.
        if (networkInfo == null) {
            networkType = CONNECTIVITY_TYPE_UNKNOWN;
            return;
        }

        int type = networkInfo.getType();
        switch (type) {
            case ConnectivityManager.TYPE_MOBILE:
                networkType = CONNECTIVITY_TYPE_MOBILE;
                break;
            case ConnectivityManager.TYPE_WIFI:
                networkType = CONNECTIVITY_TYPE_WIFI;
                break;
            default:
                // Any other connection type also maps to unknown.
                networkType = CONNECTIVITY_TYPE_UNKNOWN;
        }

    }

    /**
     * Returns the last {@link String} network connection type from the device's connection state
     * @return The connection type, like {@link #CONNECTIVITY_TYPE_WIFI},
     *      {@link #CONNECTIVITY_TYPE_MOBILE}, or {@link #CONNECTIVITY_TYPE_UNKNOWN}
     */
    public String getNetworkType() {
        return networkType;
    }
}
