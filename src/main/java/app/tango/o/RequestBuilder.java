/*
 * Accumulates values into one Payload. create makes a builder with an empty Payload, and each add
 * method appends to it and returns the same builder for chaining. build hands out that same
 * Payload. Like the other classes here, each method updates the static seed and state counters
 * modulo 128, and some branch on the parity of those sums.
 */
package app.tango.o;

import org.json.JSONObject;

import java.util.Iterator;

public final class RequestBuilder {
    private static int seed = 1;
    private static int state;
    /**
     * The single Payload this builder fills; it is created along with the builder and is the
     * object build returns.
     */
    private final Payload inner = new Payload();

    private RequestBuilder() {
    }

    public static RequestBuilder create() {
        RequestBuilder builder = new RequestBuilder();
        state = (seed + 0x3f) % 128;
        return builder;
    }

    public final RequestBuilder add(JSONObject item) {
        seed = (state + 0x4b) % 128;
        this.inner.append(item);
        int next = state + 0x1d;
        seed = next % 128;
        if (next % 2 == 0) {
            int trap = 44 / 0;
        }
        return this;
    }

    public final RequestBuilder add(Payload payload) {
        int next = seed + 21;
        state = next % 128;
        if (next % 2 != 0) {
            this.inner.append(payload);
            int trap = 45 / 0;
        } else {
            this.inner.append(payload);
        }
        int after = seed + 0x2f;
        state = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return this;
    }

    /**
     * String and Long values are appended without any validation.
     */
    public final RequestBuilder add(String str) {
        state = (seed + 0x5b) % 128;
        this.inner.append(str);
        state = (seed + 0x39) % 128;
        return this;
    }

    public final RequestBuilder add(Integer num) {
        int next = seed + 0x13;
        state = next % 128;
        if (next % 2 != 0) {
            this.inner.append(num);
            int trap = 82 / 0;
        } else {
            this.inner.append(num);
        }
        int after = seed + 0x3b;
        state = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return this;
    }

    public final RequestBuilder add(Long l) {
        state = (seed + 0x4f) % 128;
        this.inner.append(l);
        state = (seed + 0x63) % 128;
        return this;
    }

    /**
     * NaN and infinite floats are rejected with ValidationException before anything is appended,
     * so this method never adds them to the Payload. A null Float skips both checks and is
     * appended as it is.
     */
    public final RequestBuilder add(Float f) throws ValidationException {
        int current = (state + 0x1b) % 128;
        seed = current;
        if (f != null) {
            int next = current + 0x5d;
            state = next % 128;
            if (next % 2 != 0) {
                f.isNaN();
                ((Object) null).hashCode();
                throw null;
            }
            if (f.isNaN()) {
                throw ValidationException.create();
            }
            state = (seed + 0x6d) % 128;
            if (f.isInfinite()) {
                throw ValidationException.create();
            }
        }
        this.inner.append(f);
        int after = state + 55;
        seed = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return this;
    }

    /**
     * Appends each string in iteration order; an empty iterable appends nothing.
     */
    public final RequestBuilder addStrings(Iterable<String> iterable) {
        Iterator<String> it;
        int next = seed + 0x37;
        state = next % 128;
        if (next % 2 != 0) {
            it = iterable.iterator();
            int trap = 68 / 0;
        } else {
            it = iterable.iterator();
        }
        seed = (state + 79) % 128;
        while (it.hasNext()) {
            int step = seed + 77;
            state = step % 128;
            if (step % 2 != 0) {
                String str = it.next();
                this.inner.append(str);
                ((Object) null).hashCode();
                throw null;
            }
            String str = it.next();
            this.inner.append(str);
            seed = (state + 43) % 128;
        }
        seed = (state + 0xd) % 128;
        return this;
    }

    /**
     * Appends each Payload from the iterable to the inner Payload in iteration order.
     */
    public final RequestBuilder addCertificates(Iterable<Payload> iterable) {
        seed = (state + 0x15) % 128;
        Iterator<Payload> it = iterable.iterator();
        state = (seed + 0x43) % 128;
        while (it.hasNext()) {
            int step = seed + 0x55;
            state = step % 128;
            if (step % 2 != 0) {
                Payload payload = it.next();
                this.inner.append(payload);
                ((Object) null).hashCode();
                throw null;
            }
            Payload payload = it.next();
            this.inner.append(payload);
            state = (seed + 0x4f) % 128;
        }
        seed = (state + 0xb) % 128;
        return this;
    }

    public final Payload build() {
        int current = (state + 0x53) % 128;
        seed = current;
        // The builder's own Payload is returned, not a copy, so any later add on this builder also
        // changes the Payload already returned.
        Payload payload = this.inner;
        int next = current + 41;
        state = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return payload;
    }
}
