/*
 * Feed empty state, exposed as a shared stateless FeedEntryType instance.
 */
package com.zendevia.feed.internal;

public final class FeedEmptyState implements FeedEntryType {
    public static final FeedEmptyState instance = new FeedEmptyState();
}
