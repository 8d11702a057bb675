package app.tango.runtime;

/**
 * Argument checks shared by the protection code.
 */
public final class Checks {

    private Checks() {
    }

    /**
     * @return {@code value}, if it is not null
     * @throws NullPointerException if {@code value} is null
     */
    public static <T> T notNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
