/*
 * Feed content state, exposed as a shared stateless FeedEntryType instance.
 */
package com.zendevia.feed.internal;

public final class FeedContentState implements FeedEntryType {
    public static final FeedContentState instance = new FeedContentState();
}
