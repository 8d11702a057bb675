package me.lanleza.ipssdk.realtime.ips

import java.io.UnsupportedEncodingException
import java.net.URLEncoder

/**
 * A page of search results to fetch: the search term (URL-encoded, as the request takes it), the
 * page size and the cursor URL of the page.
 */
open class SearchPage @Throws(UnsupportedEncodingException::class) constructor(
    searchTerm: String,
    val pageSize: Int,
    val url: String
) {
    val searchTerm: String = URLEncoder.encode(searchTerm, "UTF-8")
}
