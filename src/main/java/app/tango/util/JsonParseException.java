package app.tango.util;

/**
 * Malformed input met by {@link JsonTokenizer}, or a failure of the reader it reads from.
 */
public final class JsonParseException extends Exception {
    public JsonParseException(String message) {
        super(message);
    }

    public JsonParseException(Throwable cause) {
        super(cause);
    }

    public JsonParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
