package me.lanleza.ui.contentview

/**
 * The answer of an [ImageProvider]: the bitmap itself, or a load to run first. A Deferred load
 * returns true once the image is ready, after which the provider is asked again.
 */
sealed class ImageRequest {
    class Bitmap(val bitmap: android.graphics.Bitmap) : ImageRequest()

    class Deferred(val load: suspend () -> Boolean) : ImageRequest()
}
