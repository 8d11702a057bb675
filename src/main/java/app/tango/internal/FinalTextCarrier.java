/*
 * TextCarrier subclass that cannot be extended further and passes its message straight to the
 * parent constructor.
 */
package app.tango.internal;

public final class FinalTextCarrier extends TextCarrier {

    public FinalTextCarrier(String message) {
        super(message);
    }
}
