/*
 * Feed page request kind, exposed as a shared stateless FeedRequestType instance.
 */
package com.zendevia.feed.internal.remote;

public final class FeedPageRequest implements FeedRequestType {
    public static final FeedPageRequest instance = new FeedPageRequest();
}
