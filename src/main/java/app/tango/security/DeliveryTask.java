package app.tango.security;

/**
 * Delivers one value to the receiver of an {@link ExecutorReceiver}, on the thread that runs it.
 */
final class DeliveryTask implements Runnable {
    private final ExecutorReceiver<?> receiver;
    private final Object value;

    DeliveryTask(ExecutorReceiver<?> receiver, Object value) {
        this.receiver = receiver;
        this.value = value;
    }

    @Override
    public final void run() {
        receiver.deliver(value);
    }
}
