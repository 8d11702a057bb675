/*
 * Abstract base with no members, extended by HiddenState, LoadingState, PlayingState and
 * ReadyState.
 */
package com.zendevia.storyblock.internal;

public abstract class StoryblockState {}
