/*
 * Receiver that casts each accepted object to a String and passes it, with the ReceiverMapBuilder
 * given at construction, to EncodingSupport.access$18300.
 */
package app.tango.o;

import com.welrorel.protection.functional.Receiver;

final class ForwardingReceiver implements Receiver {
    private final ReceiverMapBuilder delegate;

    public ForwardingReceiver(ReceiverMapBuilder delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void accept(Object obj) {
        EncodingSupport.access$18300(this.delegate, (String) obj);
    }
}
