/*
 * Feed command with no fields. Callers use the shared static INSTANCE.
 */
package com.zendevia.videofeed.internal;

public final class PauseFeedCommand extends FeedCommand {
    public static final PauseFeedCommand INSTANCE = new PauseFeedCommand();
}
