/*
 * Feed meta request kind, exposed as a shared stateless FeedRequestType instance.
 */
package com.zendevia.feed.internal.remote;

public final class FeedMetaRequest implements FeedRequestType {
    public static final FeedMetaRequest instance = new FeedMetaRequest();
}
