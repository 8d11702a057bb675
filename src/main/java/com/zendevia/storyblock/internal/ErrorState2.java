package com.zendevia.storyblock.internal;

public final class ErrorState2 extends StoryblockState {
    /**
     * Stateless singleton state for error. Share INSTANCE rather than creating new ones.
     */
    public static final ErrorState2 INSTANCE = new ErrorState2();
}
