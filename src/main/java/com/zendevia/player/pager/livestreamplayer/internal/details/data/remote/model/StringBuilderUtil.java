/*
 * Appends the stream id and one suffix character to the given builder, returning the builder's
 * full text.
 */
package com.zendevia.player.pager.livestreamplayer.internal.details.data.remote.model;

public abstract class StringBuilderUtil {
  public static String appendAndBuild(StringBuilder builder, String streamId, char suffix) {
    return builder.append(streamId).append(suffix).toString();
  }
}
