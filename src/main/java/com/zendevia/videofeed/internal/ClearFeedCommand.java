/*
 * Parameterless feed command. Callers use the shared static INSTANCE object.
 */
package com.zendevia.videofeed.internal;

public final class ClearFeedCommand extends FeedCommand {
    public static final ClearFeedCommand INSTANCE = new ClearFeedCommand();
}
