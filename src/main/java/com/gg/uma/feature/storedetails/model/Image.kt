/*
 * Describes an image by its URL and dimensions; thumbnails holds further Image values and is null
 * when there are none.
 */
package com.gg.uma.feature.storedetails.model

data class Image(
    val url: String,
    val height: Long,
    val width: Long,
    val thumbnails: List<Image>? = null
)
