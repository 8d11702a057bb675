package app.tango.internal;

/**
 * Passes each accepted value on together with its target.
 */
final class AcceptForwarder implements com.welrorel.protection.functional.Receiver {

    private final ForwardTarget target;

    public AcceptForwarder(final ForwardTarget target) {
        this.target = target;
    }

    @Override
    public final void accept(final Object value) {
        // The value must be an accept instance, otherwise the cast throws ClassCastException.
        ForwardDispatcher.access$16900(this.target, (com.welrorel.protection.model.accept) value);
    }
}
