/*
 * Search page tagged with a building id; term, size and URL pass to SearchPage, which may throw
 * UnsupportedEncodingException.
 */
package me.lanleza.ipssdk.ips

import java.io.UnsupportedEncodingException
import me.lanleza.ipssdk.realtime.ips.SearchPage

class IPSContentSearchPage @Throws(UnsupportedEncodingException::class) internal constructor(
    val buildingId: String,
    searchTerm: String,
    pageSize: Int,
    url: String
) : SearchPage(searchTerm, pageSize, url)
