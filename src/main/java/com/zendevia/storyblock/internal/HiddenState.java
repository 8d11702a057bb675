/*
 * Stateless StoryblockState exposed as one shared INSTANCE carrying no data.
 */
package com.zendevia.storyblock.internal;

public final class HiddenState extends StoryblockState {
    public static final HiddenState INSTANCE = new HiddenState();
}
