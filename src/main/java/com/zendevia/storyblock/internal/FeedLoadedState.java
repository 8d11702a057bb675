package com.zendevia.storyblock.internal;

public final class FeedLoadedState extends StoryblockState {
    /**
     * Stateless singleton state for feed loaded. Share INSTANCE rather than creating new ones.
     */
    public static final FeedLoadedState INSTANCE = new FeedLoadedState();
}
