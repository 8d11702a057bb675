/*
 * Adds just the message subfield to a field selection; CreateChannelPlaylistFeedQuery uses it for
 * PlaylistNotFoundError.
 */
package com.zendevia.feed.internal.remote.playlist

import com.zendevia.gql.GqlField

object MessageField : (GqlField) -> Unit {
    override fun invoke(field: GqlField) {
        field.field("message")
    }
}
