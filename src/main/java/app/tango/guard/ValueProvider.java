package app.tango.guard;

/**
 * Gives the values that {@link ProtectionModelFactory} builds its model from, by name.
 */
public interface ValueProvider {

    /**
     * @return the value named {@code name}
     * @throws ValueProviderException if it can't be had
     */
    String getValue(String name) throws ValueProviderException;
}
