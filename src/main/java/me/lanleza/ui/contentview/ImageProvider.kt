package me.lanleza.ui.contentview

import android.content.Context

/**
 * Gives the content view the bitmap for an image id.
 */
interface ImageProvider {
    fun provideImage(context: Context, imageIdentifier: String): ImageRequest
}
