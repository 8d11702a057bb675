/*
 * Offers a no-argument and a message constructor, each delegating to TextCarrierBase.
 */
package app.tango.internal;

public class TextCarrier extends TextCarrierBase {

    public TextCarrier() {
        super();
    }

    public TextCarrier(String message) {
        super(message);
    }
}
