/*
 * Dataless feed command. Code uses the shared static INSTANCE value.
 */
package com.zendevia.videofeed.internal;

public final class ResumeFeedCommand extends FeedCommand {
    public static final ResumeFeedCommand INSTANCE = new ResumeFeedCommand();
}
