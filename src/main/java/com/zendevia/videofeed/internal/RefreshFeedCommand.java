/*
 * Parameterless feed command, referred to through its shared static INSTANCE field.
 */
package com.zendevia.videofeed.internal;

public final class RefreshFeedCommand extends FeedCommand {
    public static final RefreshFeedCommand INSTANCE = new RefreshFeedCommand();
}
