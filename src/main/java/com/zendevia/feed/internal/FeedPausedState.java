package com.zendevia.feed.internal;

/**
 * Feed paused state, exposed as a shared stateless FeedEntryType instance.
 */
public final class FeedPausedState implements FeedEntryType {
    public static final FeedPausedState instance = new FeedPausedState();
}
