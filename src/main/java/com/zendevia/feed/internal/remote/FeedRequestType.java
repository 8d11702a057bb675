/*
 * Empty interface implemented by the count, meta and page request types.
 */
package com.zendevia.feed.internal.remote;

public interface FeedRequestType {

}
