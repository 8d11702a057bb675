/*
 * Checked exception that RequestBuilder.add(Float) throws for NaN and infinite values. create
 * returns the one instance made in the static initializer rather than a new one, so its stack
 * trace is the one captured when the class loaded.
 */
package app.tango.o;

public final class ValidationException extends Exception {
    private static int state;
    private static final ValidationException INSTANCE;
    private static int seed;

    static {
        seed = 1;
        INSTANCE = new ValidationException();
        seed = (state + 0x25) % 128;
    }

    static ValidationException create() {
        int current = seed;
        state = (current + 3) % 128;
        ValidationException validationException = INSTANCE;
        int next = current + 0x3d;
        state = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return validationException;
    }
}
