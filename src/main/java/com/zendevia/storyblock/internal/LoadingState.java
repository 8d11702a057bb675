/*
 * Stateless StoryblockState exposed as one shared INSTANCE carrying no data.
 */
package com.zendevia.storyblock.internal;

public final class LoadingState extends StoryblockState {
    public static final LoadingState INSTANCE = new LoadingState();
}
