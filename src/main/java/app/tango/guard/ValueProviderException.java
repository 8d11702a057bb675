package app.tango.guard;

/**
 * Thrown by a {@link ValueProvider} that can't give a value.
 */
public class ValueProviderException extends Exception {

    public ValueProviderException(String message) {
        super(message);
    }
}
