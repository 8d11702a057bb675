package com.fenrolor.injectablehelper.network;

import android.util.Pair;

import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.List;

/**
 * Represents the input stream body for request with {@link Pair} form parameters.
 */
public class FormBody extends Body {
    private final List<Pair<String, String>> parameters;

    /**
     * Constructor that takes in the form parameters.
     * @param parameters A {@link List} of {@link Pair} name and value parameters
     */
    public FormBody(List<Pair<String, String>> parameters) {
        this.parameters = parameters;
    }

    /**
     * Returns the parameters URL encoded as name=value pairs joined by '&', or null if there are
     * none.
     * @return A {@link String} entity
     * @throws UnsupportedEncodingException If the {@link String} encoding is not supported
     */
    @Override
    protected String getEntity() throws UnsupportedEncodingException {
        if (parameters == null) {
            return null;
        }
        StringBuilder entity = new StringBuilder();
        for (Pair<String, String> parameter : parameters) {
            if (entity.length() > 0) {
                entity.append('&');
            }
            entity.append(URLEncoder.encode(parameter.first, "UTF-8"));
            entity.append('=');
            entity.append(URLEncoder.encode(parameter.second, "UTF-8"));
        }
        return entity.toString();
    }

    /**
     * Method that sets the form content type on the connection.
     * @param connection The current connection with {@link HttpURLConnection}
     */
    @Override
    public void setContentType(HttpURLConnection connection) {
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
    }
}
