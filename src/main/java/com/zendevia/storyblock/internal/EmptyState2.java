package com.zendevia.storyblock.internal;

public final class EmptyState2 extends StoryblockState {
    /**
     * Stateless singleton state for empty. Share INSTANCE rather than creating new ones.
     */
    public static final EmptyState2 INSTANCE = new EmptyState2();
}
