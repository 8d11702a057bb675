package app.tango.network;

/**
 * The HTTP method of a {@link RequestKey}; its name is the method's name on the wire.
 */
public enum HttpMethod {
    GET,
    POST
}
