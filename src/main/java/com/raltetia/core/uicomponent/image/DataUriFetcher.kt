/*
 * Turns a data URI into image bytes for Coil. The text after the scheme up to the first comma is
 * the header and the rest is the payload, decoded as Base64 when the header ends in ;base64 and
 * percent-decoded otherwise. The Factory builds a fetcher only for the data scheme and returns
 * null for others, so Coil tries its other fetchers.
 */
package com.raltetia.core.uicomponent.image

import android.net.Uri
import android.util.Base64
import coil.ImageLoader
import coil.decode.DataSource
import coil.decode.ImageSource
import coil.fetch.FetchResult
import coil.fetch.Fetcher
import coil.fetch.SourceResult
import coil.request.Options
import okio.Buffer

/**
 * Loads images given inline as data URIs ("data:image/png;base64,...").
 */
class DataUriFetcher(
    private val data: Uri,
    private val options: Options,
) : Fetcher {
    override suspend fun fetch(): FetchResult {
        val content = data.toString().substringAfter(':')
        val header = content.substringBefore(',')
        val payload = content.substringAfter(',')
        val bytes =
            if (header.endsWith(";base64")) {
                Base64.decode(payload, Base64.DEFAULT)
            } else {
                Uri.decode(payload).toByteArray()
            }
        // For data:,Hello the header is empty, so the MIME type is null and the bytes are those of
        // Hello.
        return SourceResult(
            source = ImageSource(Buffer().write(bytes), options.context),
            mimeType = header.substringBefore(';').takeIf { it.isNotEmpty() },
            dataSource = DataSource.MEMORY,
        )
    }

    class Factory : Fetcher.Factory<Uri> {
        override fun create(data: Uri, options: Options, imageLoader: ImageLoader): Fetcher? =
            if (data.scheme == "data") DataUriFetcher(data, options) else null
    }
}
