/*
 * Shows an image loaded through Coil's AsyncImage, taking its source from whichever of several
 * alternative parameters is non-null first. One ImageRequest is built on each composition. It
 * carries placeholder, error and fallback drawables, memory and disk cache keys taken from the
 * source's string form, and a listener that logs failures and, on success, the image size and data
 * source. The request builder differs by Android API level. A preview function renders the
 * component with a remote URL.
 */
package com.dornerel.coreui.pantry.components.image

import android.os.Build
import android.util.Log
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.dornerel.coreui.R
import kotlinx.coroutines.Dispatchers

@Deprecated(message = "Legacy component: com.dornerel.coreui.pantry.components.image.v2.PDSImageContainer instead.")
@Composable
fun PDSImage(
    modifier: Modifier = Modifier,
    imageUrl: Any? = null,
    contentDescription: String? = null,
    scale: ContentScale = ContentScale.Fit,
    alignment: Alignment = Alignment.Center,
    alpha: Float = DefaultAlpha,
    colorFilter: ColorFilter? = null,
    enableMemoryCache: CachePolicy = CachePolicy.ENABLED,
    enableDiskCache: CachePolicy = CachePolicy.ENABLED,
    loadingDrawable: Int = R.drawable.image_not_found,
    errorDrawable: Int = R.drawable.image_not_found,
    url: Any? = null,
    image: Any? = null,
    imagePath: Any? = null,
    drawableResId: Any? = null,
    imageDescription: String? = null,
) {
    // Older callers name the image source and its description differently.
    val imageData = imageUrl ?: url ?: image ?: imagePath ?: drawableResId
    // The empty-string fallback means AsyncImage always receives a non-null content description.
    val description = contentDescription ?: imageDescription ?: ""
    val imageRequest: ImageRequest

    // Only onError and onSuccess add behaviour. The other two overrides just call the default
    // implementations. The error log uses the throwable's toString when it has no localized
    // message.
    val imageRequestListener = object : ImageRequest.Listener{
        override fun onCancel(request: ImageRequest) {
            super.onCancel(request)
        }

        override fun onStart(request: ImageRequest) {
            super.onStart(request)
        }

        override fun onError(request: ImageRequest, result: ErrorResult) {
            super.onError(request, result)
            Log.d("Image info :", result.throwable.localizedMessage ?: result.throwable.toString())
        }

        override fun onSuccess(request: ImageRequest, result: SuccessResult) {
            super.onSuccess(request, result)
            Log.d(
                "Image info :",
                "Width: ${result.drawable.intrinsicWidth} , Height : ${result.drawable.intrinsicHeight}, Cache Source : ${result.dataSource.name}"
            )
        }
    }

    // Kotlin's toString on a null value gives "null", so every call with no source shares one
    // cache entry. Any two sources whose string forms match also share memory and disk entries.
    // With a null source, Coil shows the fallback drawable, here errorDrawable.
    val cacheKey = imageData.toString()
    // On API 27 and lower hardware bitmaps are turned off instead of using the IO dispatcher
    imageRequest = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
        ImageRequest.Builder(LocalContext.current)
            .data(imageData)
            .error(errorDrawable)
            .placeholder(loadingDrawable)
            .fallback(errorDrawable)
            .listener(imageRequestListener)
            .memoryCacheKey(key = cacheKey)
            .diskCacheKey(key = cacheKey)
            .diskCachePolicy(policy = enableDiskCache)
            .memoryCachePolicy(policy = enableMemoryCache)
            .dispatcher(Dispatchers.IO)
            .build()
    } else {
        ImageRequest.Builder(LocalContext.current)
            .data(imageData)
            .error(errorDrawable)
            .placeholder(loadingDrawable)
            .fallback(errorDrawable)
            .listener(imageRequestListener)
            .memoryCacheKey(key = cacheKey)
            .diskCacheKey(key = cacheKey)
            .diskCachePolicy(policy = enableDiskCache)
            .memoryCachePolicy(policy = enableMemoryCache)
            .allowHardware(false)
            .build()
    }

    // Merging descendants makes the Box and the image a single accessibility node carrying the
    // image's description. propagateMinConstraints passes the caller's minimum size down, so the
    // image fills at least that size.
    Box(
        modifier = modifier.semantics(mergeDescendants = true) {},
        propagateMinConstraints = true,
    ) {
        // The image gets a bare Modifier, so all sizing comes from the Box's constraints. High
        // filter quality applies when the bitmap is scaled.
        AsyncImage(
            model = imageRequest,
            contentScale = scale,
            modifier = Modifier,
            contentDescription = description,
            alignment = alignment,
            filterQuality = FilterQuality.High,
            alpha = alpha,
            colorFilter = colorFilter
        )

    }
}


/**
 * Studio preview with an empty description, which still satisfies the non-null description path.
 */
@Preview
@Composable
fun ImagePreview(){
    PDSImage(
        modifier = Modifier,
        imageUrl = "https://media.example/image/970592650",
        contentDescription = ""
    )
}
