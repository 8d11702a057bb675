/*
 * Declares continuation-taking fetches of a feed page and its count, each by page number.
 */
package com.zendevia.feed.internal.remote;

import kotlin.coroutines.Continuation;

public interface FeedRemoteService {

    Object fetchFeedPage(int pageNumber, Continuation continuation);

    Object fetchFeedPageCount(int pageNumber, Continuation continuation);
}
