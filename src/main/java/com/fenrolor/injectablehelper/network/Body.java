package com.fenrolor.injectablehelper.network;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;

/**
 * Represents the input stream body for request.
 */
public abstract class Body {
    /**
     * Method that gets a {@link String} entity and writes it out to the body.
     * @param connection The {@link HttpURLConnection} of the {@link NetworkHelper}
     * @throws IOException If the {@link java.io.OutputStream} can not be opened
     */
    protected void writeBody(HttpURLConnection connection) throws IOException {
        // A null entity means no body, so nothing is opened or written and no instrumentation
        // callback fires for the write.
        String entity = getEntity();
        if (entity == null) {
            return;
        }
        DataOutputStream wr = null;
        try {
            // getOutputStream is what connects and sends the request line and headers, so this
            // callback has to run before it.
            InstrumentationCallbacks.requestAboutToBeSent(connection);
            OutputStream outputStream;
            try {
                outputStream = connection.getOutputStream();
                InstrumentationCallbacks.requestSent(connection);
            } catch (IOException e) {
                // The failure is reported to instrumentation and then rethrown so the caller still
                // sees it.
                InstrumentationCallbacks.networkError(connection, e);
                throw e;
            }
            wr = new DataOutputStream(outputStream);
            // The entity is written out as the bytes toBytes gives, UTF-8 unless a subclass
            // overrides it.
            wr.write(toBytes(entity));
            wr.flush();
        } finally {
            // wr stays null when getOutputStream failed, so there is nothing to close then.
            if (wr != null) {
                wr.close();
            }
        }
    }

    /**
     * Converts the entity into the bytes written to the body.
     * @param entity The non-null {@link String} entity
     * @return The entity encoded as UTF-8
     * @throws UnsupportedEncodingException If the encoding is not supported
     */
    protected byte[] toBytes(String entity) throws UnsupportedEncodingException {
        return entity.getBytes("UTF-8");
    }

    /**
     * Method that sets the content type property on the connection for {@link HttpURLConnection}
     * object.
     * @param connection The current connection with {@link HttpURLConnection}
     */
    public void setContentType(HttpURLConnection connection) {
        // Default for every body; subclasses override it with their own type.
        connection.setRequestProperty("Content-Type", "application/json");
    }

    /**
     * Must be implemented on a child class to return the {@link String} entity from the body.
     * @return The {@link String} body
     * @throws UnsupportedEncodingException If the {@link String} encoding is not supported
     */
    protected abstract String getEntity() throws UnsupportedEncodingException;
}
