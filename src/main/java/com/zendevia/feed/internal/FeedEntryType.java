/*
 * Empty interface implemented by the content, empty, error, loading, paused and refresh feed
 * states.
 */
package com.zendevia.feed.internal;

public interface FeedEntryType {
}
