/*
 * Stateless StoryblockState exposed as one shared INSTANCE carrying no data.
 */
package com.zendevia.storyblock.internal;

public final class ReadyState extends StoryblockState {
    public static final ReadyState INSTANCE = new ReadyState();
}
