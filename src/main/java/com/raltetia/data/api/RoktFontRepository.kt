package com.raltetia.data.api

import java.io.InputStream

interface RoktFontRepository {
    /**
     * The font file at fontUrl, read from the start.
     */
    suspend fun getFont(fontUrl: String): InputStream
}
