/*
 * Feed event without data. The static INSTANCE serves as its shared value.
 */
package com.zendevia.videofeed.internal;

public final class FeedEventA implements FeedEvent {
    public static final FeedEventA INSTANCE = new FeedEventA();
}
