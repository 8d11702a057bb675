/*
 * Shows a marketing card image in a rounded shimmer container, with the shimmer kept on while Coil
 * loads the image. A remembered loading flag starts true, and the request listener clears it on
 * success or error, which recomposes the container without the shimmer. The request caches under
 * the source's string form, and the image is drawn with a custom ContentScale. That scale zooms
 * images of one fixed source size by a density-based factor and gives all other sizes crop-style
 * scaling.
 */
package com.gg.uma.ui.compose.search.marketingcard

import android.os.Build

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.ScaleFactor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp

import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

import com.dornerel.andztp.R
import com.dornerel.coreui.pantry.components.pdscustom.PDSShimmerContainer

import compose.PDSGlobal

import kotlin.math.max

import kotlinx.coroutines.Dispatchers

/**
 * The width and height here are compared to the source size by exact float equality, so only
 * images decoded at exactly 295 by 885 get the special scale.
 */
private const val sourceImageWidth = 295f

private const val sourceImageHeight = 885f

/**
 * Extra zoom applied on top of the density factor.
 */
private const val mktCardScaleFactor = 1.07625f

@Composable
fun MarketingCardImageContainer(
    modifier: Modifier = Modifier,
    source: Any,
    contentDescription: String,
    alignment: Alignment = Alignment.Center,
    @DrawableRes placeholder: Int = R.drawable.image_not_found,
    borderRadius: Dp = PDSGlobal.space200,
    memoryCache: Boolean = true,
    diskCache: Boolean = true
) {
    // This state is shared with the listener callbacks; onCancel leaves it unchanged, so only an
    // error or a success turns the shimmer off.
    val isLoading: MutableState<Boolean> = remember { mutableStateOf(true) }

    val density = LocalDensity.current.density
    // Density is clamped to the range 1 to 2, so a density of 3 gives 2, a final factor of 2.1525,
    // while 0.75 gives 1, a final factor of 1.07625.
    val scaleFactor = density.coerceIn(1f, 2f)

    // Apply the protective zoom to the final calculated scale
    val finalScaleFactor = scaleFactor * mktCardScaleFactor

    // Apply shimmer effect using Coil request listener
    val imageKey = source.toString()
    val imageRequest = ImageRequest.Builder(LocalContext.current)
        .data(source).apply {
            // A placeholder of 0 means no error or fallback drawable is set.
            if (placeholder != 0) {
                error(placeholder)
                fallback(placeholder)
            }
        }
        .memoryCacheKey(imageKey)      // stable key
        .diskCacheKey(imageKey)
        .diskCachePolicy(if (diskCache) CachePolicy.ENABLED else CachePolicy.DISABLED)
        .memoryCachePolicy(if (memoryCache) CachePolicy.ENABLED else CachePolicy.DISABLED)
        .allowHardware(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
        .dispatcher(Dispatchers.IO)
        .listener(object : ImageRequest.Listener {
            override fun onStart(request: ImageRequest) { }
            override fun onCancel(request: ImageRequest) { }
            override fun onError(request: ImageRequest, result: ErrorResult) {
                isLoading.value = false
            }
            override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                isLoading.value = false
            }
        })
        .build()
    
    // Merging descendants exposes the image's content description as a single accessibility node.
    PDSShimmerContainer(modifier = modifier.semantics(mergeDescendants = true) {}
        .clip(RoundedCornerShape(borderRadius)),
        showShimmer = isLoading.value
    ) {
        AsyncImage(
            model = imageRequest,
            contentDescription = contentDescription,
            modifier = Modifier.fillMaxSize().clip(RoundedCornerShape(borderRadius)),
            contentScale = customContentScale(finalScaleFactor),
            alignment = alignment
        )
    }
}

/**
 * Worked case: a 295x885 source in a 300x600 box has a ratio of 0.333, below the box's 0.5, so the
 * width branch gives 300/295 times 1.07625, about 1.094. The height then becomes about 968, so the
 * image overflows and is cropped.
 */
private fun customContentScale(mktScaleFactor: Float): ContentScale {
    return object : ContentScale {
        override fun computeScaleFactor(srcSize: Size, dstSize: Size): ScaleFactor {
            // Logic applies to source images of W295 x H885
            if (srcSize.width == sourceImageWidth && srcSize.height == sourceImageHeight) {
                // When Image Ratio is greater than Container Ratio
                val scaleFactor = if (srcSize.width / srcSize.height > dstSize.width / dstSize.height) {
                    // Replicate 'ContentScale.Crop' when Scale Factor is based on the Container Height
                    (dstSize.height / srcSize.height) * mktScaleFactor
                } else {
                    // Calculate 'ContentScale.Crop' when Scale Factor is based on the Container Width
                    (dstSize.width / srcSize.width) * mktScaleFactor
                }
                return ScaleFactor(scaleFactor, scaleFactor)
            } else {
                // Apply `ContentScale.Crop` for other sizes
                val scaleFactor = max(dstSize.width / srcSize.width, dstSize.height / srcSize.height)
                return ScaleFactor(scaleFactor, scaleFactor)
            }
        }
    }
}
