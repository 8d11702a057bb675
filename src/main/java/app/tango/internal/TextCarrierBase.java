package app.tango.internal;

/**
 * An exception that carries a message text, or none.
 */
public class TextCarrierBase extends Exception {

    public TextCarrierBase() {
        super();
    }

    public TextCarrierBase(String message) {
        super(message);
    }
}
