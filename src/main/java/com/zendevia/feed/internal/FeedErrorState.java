package com.zendevia.feed.internal;

/**
 * Feed error state, exposed as a shared stateless FeedEntryType instance.
 */
public final class FeedErrorState implements FeedEntryType {
    public static final FeedErrorState instance = new FeedErrorState();
}
