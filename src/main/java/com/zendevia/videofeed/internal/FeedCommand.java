package com.zendevia.videofeed.internal;

// Represents a feed command
public abstract class FeedCommand {}
