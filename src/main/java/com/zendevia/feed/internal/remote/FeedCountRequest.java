/*
 * Feed count request kind, exposed as a shared stateless FeedRequestType instance.
 */
package com.zendevia.feed.internal.remote;

public final class FeedCountRequest implements FeedRequestType {
    public static final FeedCountRequest instance = new FeedCountRequest();
}
