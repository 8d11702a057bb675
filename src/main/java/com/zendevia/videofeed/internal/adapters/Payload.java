/*
 * Value object holding four change flags. Two payloads are equal only when all four flags match,
 * and hashCode folds the flags together with base 31. Equal payloads therefore always give equal
 * hash codes.
 */
package com.zendevia.videofeed.internal.adapters;

// Partial adapter update
public final class Payload {
    public final boolean autoplayChanged;
    public final boolean pipChanged;
    public final boolean livestreamStatusChanged;
    public final boolean showroomLivestreamStatusChanged;

    public Payload(boolean autoplayChanged, boolean pipChanged, boolean livestreamStatusChanged,
            boolean showroomLivestreamStatusChanged) {
        this.autoplayChanged = autoplayChanged;
        this.pipChanged = pipChanged;
        this.livestreamStatusChanged = livestreamStatusChanged;
        this.showroomLivestreamStatusChanged = showroomLivestreamStatusChanged;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The instanceof test also rejects null, so equals(null) is false.
        if (!(other instanceof Payload)) {
            return false;
        }
        Payload that = (Payload) other;
        // The order of the checks only decides which mismatch returns first. The result is the
        // same either way.
        if (autoplayChanged != that.autoplayChanged) {
            return false;
        }
        if (pipChanged != that.pipChanged) {
            return false;
        }
        if (livestreamStatusChanged != that.livestreamStatusChanged) {
            return false;
        }
        return showroomLivestreamStatusChanged == that.showroomLivestreamStatusChanged;
    }

    @Override
    public final int hashCode() {
        // Each flag contributes 1 or 0. With all four true the result is ((1*31+1)*31+1)*31+1 =
        // 30784, and with all four false it is 0.
        int result = autoplayChanged ? 1 : 0;
        result = result * 31 + (pipChanged ? 1 : 0);
        result = result * 31 + (livestreamStatusChanged ? 1 : 0);
        result = result * 31 + (showroomLivestreamStatusChanged ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "Payload(autoplayChanged=" + autoplayChanged + ", pipChanged=" + pipChanged
                + ", livestreamStatusChanged=" + livestreamStatusChanged
                + ", showroomLivestreamStatusChanged=" + showroomLivestreamStatusChanged + ")";
    }
}
