/*
 * An empty interface with no members, so implementing it adds only the type.
 */
package com.zendevia.feed.internal.local;

public interface LocalFeedApi {}
