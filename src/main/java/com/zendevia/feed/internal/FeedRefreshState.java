package com.zendevia.feed.internal;

/**
 * Feed refresh state, exposed as a shared stateless FeedEntryType instance.
 */
public final class FeedRefreshState implements FeedEntryType {
    public static final FeedRefreshState instance = new FeedRefreshState();
}
