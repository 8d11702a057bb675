package com.zendevia.storyblock.internal;

public final class FeedLoadingState extends StoryblockState {
    /**
     * Stateless singleton state for feed loading. Share INSTANCE rather than creating new ones.
     */
    public static final FeedLoadingState INSTANCE = new FeedLoadingState();
}
