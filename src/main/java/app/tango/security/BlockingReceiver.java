/*
 * Hands a value from one thread to another through a single slot guarded by the instance's
 * monitor. accept stores the value and wakes one waiting thread; getToken waits in a loop until
 * the slot holds a value and then returns it. No method here empties the slot, so each later
 * getToken returns the latest value at once, and a new accept replaces it.
 */
package app.tango.security;

public final class BlockingReceiver<T> implements com.welrorel.protection.functional.Receiver<T>, com.welrorel.protection.functional.setSubclassErrorHandlingOn<T> {
    private static int state = 0x1;
    private static int counter;
    private com.welrorel.protection.functional.Maybe<T> slot = com.welrorel.protection.functional.Maybe.empty();

    // Blocks until a value has been delivered through accept.
    @Override
    public final synchronized T getToken() {
        // The slot is checked again after every wake-up, so a spurious wake-up just leads to
        // another wait.
        while (true) {
            if (!this.slot.isEmpty()) {
                T value = this.slot.get();
                int i = state;
                int i1 = i & 0x57;
                int i2 = i1 - ~(i ^ 0x57 | i1) - 1;
                counter = i2 % 0x80;
                if (i2 % 0x2 == 0x0) {
                    return value;
                }
                try {
                    ((Object) null).hashCode();
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            int current = counter;
            int i = current & 0x17;
            int i1 = ((current | 0x17) & ~i) + (i << 1);
            state = i1 % 0x80;
            int i2 = i1 % 0x2;
            try {
                wait();
            } catch (InterruptedException e) {
                // An interrupt is swallowed and the thread waits again; the exception has already
                // cleared the interrupt flag, so the caller never sees it.
                continue;
            }
            int i3 = state + 123;
            counter = i3 % 0x80;
            int i4 = i3 % 0x2;
        }
    }

    @Override
    public final synchronized void accept(T t) {
        int i = state;
        int i1 = i ^ 0x47;
        int i2 = -(-((i & 0x47) << 1));
        int i3 = (i1 & i2) + (i2 | i1);
        counter = i3 % 0x80;
        if (i3 % 0x2 != 0x0) {
            this.slot = com.welrorel.protection.functional.Maybe.of(t);
            // This wakes at most one thread waiting on this instance, and that thread runs only
            // after accept releases the monitor.
            notify();
            try {
                int i4 = 0 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            this.slot = com.welrorel.protection.functional.Maybe.of(t);
            notify();
        }
        int i4 = state;
        int i5 = (i4 ^ 0x34) + ((i4 & 0x34) << 0x1);
        int i6 = ~i5 + (i5 << 0x1);
        counter = i6 % 0x80;
        if (i6 % 0x2 == 0x0) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }
}
