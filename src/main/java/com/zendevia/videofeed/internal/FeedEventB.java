/*
 * Dataless feed event, referred to through the shared static INSTANCE.
 */
package com.zendevia.videofeed.internal;

public final class FeedEventB implements FeedEvent {
    public static final FeedEventB INSTANCE = new FeedEventB();
}
