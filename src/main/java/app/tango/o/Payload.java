package app.tango.o;

import org.json.JSONArray;

/**
 * The values a {@link RequestBuilder} appends, in order, as a JSON array; {@link #toString()}
 * gives its JSON text.
 */
public final class Payload extends JSONArray {

    /**
     * Appends {@code value} at the end.
     */
    public final void append(Object value) {
        put(value);
    }
}
