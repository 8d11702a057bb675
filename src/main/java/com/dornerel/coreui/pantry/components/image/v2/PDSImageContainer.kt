package com.dornerel.coreui.pantry.components.image.v2

import android.os.Build
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.tooling.preview.Preview
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.dornerel.coreui.R
import com.dornerel.coreui.pantry.components.pdscustom.PDSShimmerContainer
import compose.PDSGlobal
import kotlinx.coroutines.Dispatchers

/**
 * This utility displays an image with customizable options for layout, performance, and placeholder handling.
 *
 */

@Composable
fun PDSImageContainer(
    modifier: Modifier = Modifier,
    source: Any? = null,
    contentDescription: String? = null,
    padding: PDSImagePadding = PDSImagePadding.NONE,
    radius: PDSImageBorderRadius = PDSImageBorderRadius.NONE,
    circular: Boolean = false,
    fit: PDSImageFit = PDSImageFit.CONTAIN,
    alignment: PDSImageAlignment = PDSImageAlignment.MIDDLE_CENTER,
    placeholder: Int = R.drawable.image_not_found,
    memoryCache: Boolean = true,
    diskCache: Boolean = true,
    imageUrl: Any? = null,
    imageURL: Any? = null,
    url: Any? = null,
    urlString: Any? = null,
    imageURI: Any? = null,
    image: Any? = null,
    imageSource: Any? = null,
    model: Any? = null,
    data: Any? = null,
    drawable: Any? = null,
    drawableId: Any? = null,
    resId: Any? = null,
    imageRes: Any? = null,
    id: Any? = null,
    icon: Any? = null,
    resource: Any? = null,
    imageDescription: String? = null,
    imageContentDescription: String? = null,
    accessibilityLabel: String? = null,
    imageFit: PDSImageFit? = null,
    pdsImageFit: PDSImageFit? = null,
    imageAlignment: PDSImageAlignment? = null,
    isRounded: Boolean = false,
    isDecorative: Boolean = false,
    shouldShowPlaceholder: Boolean = true,
    useAutoSize: Boolean? = null,
    aspectRatio: String = "",
    isRoundedCornerOnly: Boolean = false,
    /** Accepted from empty-state screens (the scan sheet); such an image is drawn as any other. */
    isEmptyData: Boolean = false,
    /** Accepted from the checkout slot section; the container always shows its loading shimmer until the image loads. */
    isDynamicLoading: Boolean = true,
    /** Accepted from the year-end review aisles; an image that fails shows its placeholder and is not fetched again. */
    enableRetry: Boolean = false,
) {
    // Options that some callers name: isRounded draws the image round, isDecorative hides a purely
    // decorative image from accessibility, shouldShowPlaceholder false shows no placeholder for an
    // image that can't load, useAutoSize fits the whole image in (else it fills and is cropped),
    // aspectRatio is "width:height" (empty for none), isRoundedCornerOnly rounds the image's corners.
    val circular = circular || isRounded
    val placeholder = if (shouldShowPlaceholder) placeholder else 0
    val radius = if (isRoundedCornerOnly) PDSImageBorderRadius.MEDIUM else radius
    val ratio = aspectRatio.split(":").mapNotNull { it.trim().toFloatOrNull() }
        .takeIf { it.size == 2 && it[0] > 0f && it[1] > 0f }?.let { it[0] / it[1] }
    val modifier = (if (ratio != null) modifier.aspectRatio(ratio) else modifier)
        .then(if (isDecorative) Modifier.clearAndSetSemantics {} else Modifier)

    // Callers written against older forms of this component name the source, the description, the
    // fit and the alignment differently; any one of the names may be given.
    val imageData = source ?: imageUrl ?: imageURL ?: url ?: urlString ?: imageURI ?: image ?: imageSource
        ?: model ?: data ?: drawable ?: drawableId ?: resId ?: imageRes ?: id ?: icon ?: resource
    val description = if (isDecorative) "" else contentDescription ?: imageDescription ?: imageContentDescription ?: accessibilityLabel ?: ""
    val imageFitting = imageFit ?: pdsImageFit ?: useAutoSize?.let { if (it) PDSImageFit.CONTAIN else PDSImageFit.COVER } ?: fit
    val imageAlign = imageAlignment ?: alignment

    // With Fit, any empty space around the image is placed by the chosen alignment.
    val scaling =
        when (imageFitting) {
            PDSImageFit.CONTAIN -> ContentScale.Fit
            PDSImageFit.COVER -> ContentScale.Crop
        }

    // Drives the shimmer; the listener sets it false once the request succeeds or fails.
    val isLoading = remember(imageData) { mutableStateOf(true) }

    // Calculates image dimensions based on user inputs
    val dimens =
        PDSImageContainerDimens(
            borderRadius = radius,
            padding = padding,
            alignment = imageAlign
        )

    // Memory and disk caches share this key, so two sources whose toString() matches reuse one
    // cached image.
    val source_key = imageData.toString()
    val context = LocalContext.current

    // Create an Image Request with optional settings
    val request =
        ImageRequest.Builder(context)
            .data(imageData)
            .apply {
                // A placeholder of 0 sets no error or fallback drawable.
                if (placeholder != 0) {
                    error(placeholder)
                    fallback(placeholder)
                }
            }
            .memoryCacheKey(source_key)
            .diskCacheKey(source_key)
            .diskCachePolicy(
                if (diskCache) CachePolicy.ENABLED else CachePolicy.DISABLED
            )
            .memoryCachePolicy(
                if (memoryCache) CachePolicy.ENABLED else CachePolicy.DISABLED
            )
            .allowHardware(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            .dispatcher(Dispatchers.IO)
            .listener(
                object : ImageRequest.Listener {
                    override fun onError(
                        request: ImageRequest,
                        result: ErrorResult
                    ) {
                        isLoading.value = false
                    }

                    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                        isLoading.value = false
                    }

                    override fun onCancel(request: ImageRequest) {}

                    override fun onStart(request: ImageRequest) {}
                }
            )
            .build()

    // Clipping here, before the shimmer, keeps the loading shimmer in the same rounded or circular
    // shape as the image. mergeDescendants makes accessibility read the whole container as one
    // node.
    val imageContainerModifier =
        modifier
            .semantics(mergeDescendants = true) {}
            .clip(
                RoundedCornerShape(
                    if (circular) PDSGlobal.borderRadius1000
                    else dimens.imageContainerRadius
                )
            )

    // Shown while isLoading is true. The padding goes inside the clipped shape, so a padded image
    // sits inset from the rounded edge.
    PDSShimmerContainer(
        // Circular images get no inner padding
        modifier = if (!circular) imageContainerModifier.padding(dimens.imageContainerPadding)
        else imageContainerModifier,
        showShimmer = isLoading.value
    ) {
        // Clipped again because the padding shrinks the image inside the outer clip, leaving its
        // own corners square otherwise.
        AsyncImage(
            model = request,
            contentDescription = description,
            modifier = Modifier
                .fillMaxSize()
                .clip(
                    RoundedCornerShape(
                        if (circular) PDSGlobal.borderRadius1000 else dimens.imageContainerRadius
                    )
                ),
            contentScale = scaling,
            alignment = dimens.alignment
        )
    }
}

@Preview(
    name = "Light",
)
@Composable
fun PDSImageContainerPreview() {
    PDSImageContainer(
        source = "https://media.example/image/970592650",
        contentDescription = "",
    )
}

