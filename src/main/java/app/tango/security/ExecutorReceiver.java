/*
 * Wraps a receiver so that each value given to accept is packed into a DeliveryTask and handed to
 * an Executor instead of being handled on the caller's thread. accept returns once the executor
 * has taken the task. Which thread runs the task, and when, depends on the executor. deliver is
 * the step that passes a value on to the wrapped receiver.
 */
package app.tango.security;

import java.util.concurrent.Executor;

public final class ExecutorReceiver<T> implements com.welrorel.protection.functional.Receiver<T> {
    private static int state = 1;
    private static int counter;
    private final com.welrorel.protection.functional.Receiver<T> delegate;
    private final Executor executor;

    public static <T> com.welrorel.protection.functional.Receiver<T> wrap(com.welrorel.protection.functional.Receiver<T> receiver, Executor executor) {
        com.welrorel.protection.functional.Receiver<T> asyncReceiver = new ExecutorReceiver<>(receiver, executor);
        int i = state;
        int i1 = (i ^ 0x39 | i & 0x39) << 1;
        int i2 = -(~i & 0x39 | i & ~0x39);
        int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
        counter = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 85 / 0;
        }
        return asyncReceiver;
    }

    private ExecutorReceiver(com.welrorel.protection.functional.Receiver<T> receiver, Executor executor) {
        this.delegate = receiver;
        this.executor = executor;
    }

    /**
     * Takes Object and casts it to T without a check, so a value of the wrong type fails only
     * inside the delegate.
     */
    final void deliver(Object t4) {
        int current = counter;
        int i = current & 0x61;
        int i1 = -(-(current ^ 0x61 | i));
        int i2 = (i ^ i1) + ((i1 & i) << 1);
        state = i2 % 128;
        int i3 = i2 % 2;
        this.delegate.accept((T) t4);
        if (i3 == 0) {
            throw null;
        }
        int i4 = counter + 49;
        state = i4 % 128;
        int i5 = i4 % 2;
    }

    @Override
    public final void accept(T t4) {
        // Each value gets its own task, so with a multi-threaded executor, deliveries can overlap
        // or finish out of order.
        this.executor.execute(new DeliveryTask(this, t4));
        int i = counter + 77;
        state = i % 128;
        int i1 = i % 2;
    }
}
