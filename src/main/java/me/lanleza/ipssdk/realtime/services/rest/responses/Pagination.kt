/*
 * Deserialized pagination data whose next cursor, when present, becomes the follow-up content
 * search page.
 */
package me.lanleza.ipssdk.realtime.services.rest.responses

import java.io.UnsupportedEncodingException

import kotlinx.serialization.Serializable

import me.lanleza.ipssdk.ips.IPSContentSearchPage

@Serializable
internal data class Pagination(
    val next: String? = null
) {
    @Throws(UnsupportedEncodingException::class)
    fun toContentSearchPage(buildingId: String, filter: String, pageSize: Int): IPSContentSearchPage? {
        // A null cursor means there is no further page, so null is returned.
        val nextCursor = next ?: return null
        return IPSContentSearchPage(buildingId, filter, pageSize, nextCursor)
    }
}
