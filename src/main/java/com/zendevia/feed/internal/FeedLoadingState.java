package com.zendevia.feed.internal;

/**
 * Feed loading state, exposed as a shared stateless FeedEntryType instance.
 */
public final class FeedLoadingState implements FeedEntryType {
    public static final FeedLoadingState instance = new FeedLoadingState();
}
