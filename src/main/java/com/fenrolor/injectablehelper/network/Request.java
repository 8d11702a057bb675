package com.fenrolor.injectablehelper.network;

import android.net.Uri;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents the request object associated with our {@link NetworkHelper}.
 *
 * This class contains a {@link Uri}, an HTTP {@link Method}, a {@link List} of {@link Pair}
 * headers, and a {@link Body} for creating a full HTTP {@link com.fenrolor.injectablehelper.network.NetworkHelper.JSONResponse}
 */
public class Request {

    /**
     * NetworkHelper sends each constant's name verbatim as the HTTP method, so renaming one
     * changes the verb on the wire.
     */
    public enum Method {
        GET, POST, PUT, DELETE
    }

    private final Uri uri;
    private Method method;
    private final List<Pair<String, String>> headers;
    private Body body;

    /**
     * Main constructor for this object. Takes in a valid {@link Uri} and HTTP {@link Method}.
     * @param uri The validated {@link Uri} object.
     * @param method The HTTP {@link Method}
     */
    public Request(Uri uri, Method method) {
        this.uri = uri;
        this.method = method;
        // Starts empty and is never null, so NetworkHelper.addHeaders always receives a list.
        headers = new ArrayList<>();
    }

    /**
     * Method that adds a {@link Pair} header to the HTTP request.
     * @param field The header field.
     * @param value The header value.
     * @return Itself with the new added header.
     */
    public Request addHeader(String field, String value) {
        Pair<String, String> header = new Pair<>(field, value);
        // Duplicates are kept in insertion order; when sent, the later value for a field replaces
        // the earlier one.
        headers.add(header);

        return this;
    }

    /**
     * Method that adds a {@link List} of {@link Pair} headers to the HTTP request.
     * @param headers The list of {@link Pair} header objects.
     * @return Itself with the new added headers.
     */
    public Request addHeaders(List<Pair<String, String>> headers) {
        // Copies the elements in order; a null list throws NullPointerException.
        this.headers.addAll(headers);

        return this;
    }

    /**
     * Method that adds a given {@link Body} to the class.
     * @param body The given {@link Body} input stream that should be sent with the HTTP request.
     * @return Itself with the new added body
     */
    public Request addBody(Body body) {
        // Replaces any earlier body; passing null leaves the request without one.
        this.body = body;

        return this;
    }

    /**
     * Returns the {@link Body}, which is most commonly null for a GET request.
     * @return The {@link Body}
     */
    public Body getBody() {
        return body;
    }

    /**
     * Returns the {@link List} of {@link Pair} objects, which are headers.
     * @return The {@link List} of {@link Pair} objects
     */
    public List<Pair<String, String>> getHeaders() {
        // Returns the live list, so changes to it change this request.
        return headers;
    }

    /**
     * Returns the {@link Method} the object is associated with
     * @return The {@link Method}
     */
    public Method getMethod() {
        return method;
    }

    /**
     * Returns the {@link Uri}
     * @return The {@link Uri}
     */
    public Uri getUri() {
        return uri;
    }
}
