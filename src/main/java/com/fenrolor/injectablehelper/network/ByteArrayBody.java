package com.fenrolor.injectablehelper.network;

import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;

/**
 * Represents the input stream body for request without {@link android.util.Pair} data.
 */
public class ByteArrayBody extends Body {
    private static final String TAG = "ByteArrayBody";
    private final byte[] bytes;
    private final String contentType;

    /**
     * Constructor that takes in a byte array and content type argument.
     * @param bytes The given byte array data
     * @param contentType The content type of the data
     */
    public ByteArrayBody(byte[] bytes, String contentType) {
        this.bytes = bytes;
        this.contentType = contentType;
    }

    /**
     * Returns a {@link String} entity from the given byte array argument.
     * @return A {@link String} entity or null if there is no set byte array
     * @throws UnsupportedEncodingException If the {@link String} encoding is not supported
     */
    @Override
    protected String getEntity() throws UnsupportedEncodingException {
        // A null array gives a null entity, and writeBody then sends nothing.
        if (bytes == null) {
            return null;
        }
        // Decodes as ISO-8859-1 so each char holds one byte; toBytes turns it back into the same
        // bytes.
        return new String(bytes, "ISO-8859-1");
    }

    /**
     * Encodes the entity back as ISO-8859-1, which gives exactly the bytes given, not UTF-8.
     */
    @Override
    protected byte[] toBytes(String entity) throws UnsupportedEncodingException {
        return entity.getBytes("ISO-8859-1");
    }

    /**
     * Method that sets the content type for this {@link ByteArrayBody} object.
     * @param connection The current connection with {@link HttpURLConnection}
     */
    @Override
    public void setContentType(HttpURLConnection connection) {
        // Replaces the JSON default from Body with the type given to the constructor, passed
        // through unchanged even when null.
        connection.setRequestProperty("Content-Type", contentType);
    }
}
