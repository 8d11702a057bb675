/*
 * Consumer adapter that casts each element to float[] and passes it, with the target
 * PayloadBuilder, to SampleCollector.
 */
package app.tango.security;

import java.util.function.Consumer;

final class SampleConsumer implements Consumer {
    private final PayloadBuilder target;

    public SampleConsumer(PayloadBuilder target) {
        this.target = target;
    }

    @Override
    public final void accept(Object o) {
        SampleCollector.access$18300(target, (float[]) o);
    }
}
