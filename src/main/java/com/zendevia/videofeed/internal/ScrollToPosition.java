/*
 * Feed command that carries one int position. Two instances are equal exactly when their positions
 * match, and hashCode and toString are both derived from that single field.
 */
package com.zendevia.videofeed.internal;

public final class ScrollToPosition extends FeedCommand {
    public final int position;

    public ScrollToPosition(int position) {
        this.position = position;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The instanceof test is false for null, so equals(null) returns false.
        if (!(other instanceof ScrollToPosition)) {
            return false;
        }
        ScrollToPosition that = (ScrollToPosition) other;
        return position == that.position;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(position);
    }

    @Override
    public final String toString() {
        return "ScrollToPosition(position=" + position + ")";
    }
}
