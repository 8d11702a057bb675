package app.tango.util;

/**
 * A number that a data object cannot hold (not a number, or infinite).
 */
public final class InvalidValueException extends Exception {
    private InvalidValueException() {
    }

    static InvalidValueException create() {
        return new InvalidValueException();
    }
}
