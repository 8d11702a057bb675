/*
 * Stateless StoryblockState exposed as one shared INSTANCE carrying no data.
 */
package com.zendevia.storyblock.internal;

public final class PlayingState extends StoryblockState {
    public static final PlayingState INSTANCE = new PlayingState();
}
