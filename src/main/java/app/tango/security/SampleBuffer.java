/*
 * Collects float[] samples with nanosecond timestamps. The first sample added to an empty list
 * sets the start time in seconds, and every added sample moves the end time. getRate turns the
 * count and the time span into samples per second. reset starts a new list. Static counters shared
 * by all instances change on most calls.
 */
package app.tango.security;

import java.util.ArrayList;
import java.util.List;

public final class SampleBuffer {
    private static int counterA;
    private static int counterB = 1;
    /**
     * startTime is set only when a sample is added to an empty list. endTime is set on every add.
     * reset changes neither one, so the old times stay until the next add.
     */
    private double startTime;
    private double endTime;
    private final int type;
    /**
     * getSamples returns this live list, not a copy.
     */
    private List<float[]> samples;

    public SampleBuffer(int type) {
        this.type = type;
        samples = new ArrayList<>();
    }

    public final int getType() {
        int counter = counterA;
        int masked = counter & 0x2d;
        int next = masked + (counter ^ 0x2d | masked);
        counterB = next % 128;
        int value;
        if (next % 2 == 0) {
            value = type;
            int crash = 17 / 0;
        } else {
            value = type;
        }
        counter += 121;
        counterB = counter % 128;
        int parity = counter % 2;
        return value;
    }

    public final List<float[]> getSamples() {
        int counter = counterA;
        int next = ((counter ^ 0x3d | counter & 0x3d) << 1) - (~counter & 0x3d | counter & ~0x3d);
        counterB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return samples;
    }

    /**
     * time is in nanoseconds, which toSeconds converts before storing.
     */
    public final void add(long time, float[] sample) {
        int counter = counterB;
        int next = (counter ^ 0x2d) + ((counter & 0x2d) << 1);
        counterA = next % 128;
        if (next % 2 != 0) {
            samples.isEmpty();
            throw null;
        }
        // Only the first sample after construction or reset starts the time window.
        if (samples.isEmpty()) {
            int first = counterB + 103;
            counterA = first % 128;
            int firstParity = first % 2;
            startTime = toSeconds(time);
            int second = counterB + 69;
            counterA = second % 128;
            int secondParity = second % 2;
        }
        samples.add(sample);
        endTime = toSeconds(time);
        int after = (-1 << 1) - ~(counterA + 86);
        counterB = after % 128;
        int parity = after % 2;
    }

    public final void reset() {
        // A new list replaces the old one instead of clearing it, so a list already returned by
        // getSamples keeps its samples.
        samples = new ArrayList<>();
        int counter = counterB;
        int next = (counter & ~0x5b | ~counter & 0x5b) + ((counter & 0x5b) << 1);
        counterA = next % 128;
        int parity = next % 2;
    }

    // Converts nanoseconds to seconds
    private static double toSeconds(long time) {
        int counter = counterA;
        int masked = counter & 0x35;
        int next = masked + (counter ^ 0x35 | masked);
        counterB = next % 128;
        int parity = next % 2;
        // Converting to double keeps 53 significant bits, so times since boot stay exact to the
        // nanosecond up to 2^53 ns, about 104 days; a float's 24 bits would snap a day's uptime
        // (around 1e14 ns) to steps of about 8 ms.
        double f = time;
        return parity == 0 ? f + 1E09F : f / 1E09F;
    }

    public final float getStartTime() {
        int counter = counterA;
        int next = (counter & ~0x63 | ~counter & 0x63) - ~((counter & 0x63) << 1) - 1;
        counterB = next % 128;
        int parity = next % 2;
        // Narrowing to float drops the precision the double field kept.
        float f = (float) startTime;
        int masked = counter & 0x43;
        int combined = -(-(counter ^ 0x43 | masked));
        int after = (masked & combined) + (combined | masked);
        counterB = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return f;
    }

    /**
     * Returns (count - 1) / (end - start) in samples per second. For example, 11 samples spread
     * over 2.0 s give 10 / 2.0 = 5.0. An empty buffer gives 0. So does a zero duration, as with
     * one sample or with all samples at the same time.
     */
    public final float getRate() {
        int counter = counterA;
        int masked = counter & 0x19;
        int doubled = (counter ^ 0x19 | masked) << 1;
        int negated = -((counter | 0x19) & ~masked);
        int next = (doubled & negated) + (negated | doubled);
        counterB = next % 128;
        compute: {
            double duration;
            if (next % 2 == 0) {
                duration = endTime / startTime;
                if (samples.size() == 0) {
                    break compute;
                }
            } else {
                duration = endTime - startTime;
                if (samples.size() == 0) {
                    break compute;
                }
            }
            int current = counterA;
            int step = (current & ~0x15 | ~current & 0x15) - ~((current & 0x15) << 1) - 1;
            counterB = step % 128;
            int stepParity = step % 2;
            if (duration != 0.0) {
                // The int count minus one is divided by a double, so the division is done in
                // floating point.
                float rate = (float) ((samples.size() - 1) / duration);
                int last = counterA;
                int check = (last ^ 8) + ((last & 8) << 1) - 1;
                counterB = check % 128;
                if (check % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return rate;
            }
        }
        int current = counterB;
        int xor = current ^ 0x5f;
        int after = ((current & 0x5f | xor) << 1) - ~-xor - 1;
        counterA = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return 0.0F;
    }
}
