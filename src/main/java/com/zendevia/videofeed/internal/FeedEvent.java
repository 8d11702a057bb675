package com.zendevia.videofeed.internal;

// Represents a feed event
public interface FeedEvent {}
