/*
 * Downloads a font file through the network data source and returns its body as a stream; nothing
 * here closes that stream, so the caller must.
 */
package com.raltetia.data.impl.repository

import com.raltetia.data.api.RoktFontRepository
import com.raltetia.network.RoktNetworkDataSource
import java.io.InputStream
import javax.inject.Inject

internal class RoktFontRepositoryImpl @Inject constructor(
    private val datasource: RoktNetworkDataSource,
) : RoktFontRepository {
    override suspend fun getFont(fontUrl: String): InputStream = datasource.getCustomFont(fontUrl).byteStream()
}
