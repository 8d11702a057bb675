/*
 * Adapts a Receiver to an EventHandler by casting each accepted object to the token type and
 * passing it, with the handler, to EventDispatcher.
 */
package app.tango.security;

final class EventForwarder implements com.welrorel.protection.functional.Receiver {
    private final EventHandler handler;

    public EventForwarder(EventHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void accept(Object o) {
        EventDispatcher.access$16900(handler, (com.welrorel.protection.model.handleToken) o);
    }
}
