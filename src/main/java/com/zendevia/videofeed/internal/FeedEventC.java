/*
 * Feed event with no fields. Code uses the shared static INSTANCE.
 */
package com.zendevia.videofeed.internal;

public final class FeedEventC implements FeedEvent {
    public static final FeedEventC INSTANCE = new FeedEventC();
}
