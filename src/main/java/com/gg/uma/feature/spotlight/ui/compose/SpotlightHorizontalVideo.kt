/*
 * Renders a sponsored spotlight block: a shimmer container holding an optional titled header, a
 * 16:9 video area and an optional product carousel, each drawn only when the nullable model
 * carries its data. Data flows one way from SpotlightUiModel into child composables. The video
 * error callback is handed to SpotlightVideo and is also fired here when the title is unusable, so
 * callers may receive it from either place.
 */
package com.gg.uma.feature.spotlight.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.gg.uma.feature.spotlight.ui.SpotlightUiModel
import com.gg.uma.ui.compose.productcard.OnClickRequestModel
import com.gg.uma.ui.compose.search.spotlightvideo.SpotlightVideo
import com.dornerel.coreui.pantry.components.header.PDSSectionHeader
import com.dornerel.coreui.pantry.components.pdscustom.PDSShimmerContainer
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.pharmacy.R
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import compose.PDSGlobal

@Composable
fun SpotlightHorizontalVideo(
    modifier: Modifier = Modifier,
    model: SpotlightUiModel?,
    onProductImpression: ((ProductModel) -> Unit)? = null,
    onVideoError: ((Boolean) -> Unit)? = null,
    onClick: (OnClickRequestModel<*>) -> Unit = {},
) {
    // Height is capped at 432dp; a null model counts as not loading, so no shimmer is shown.
    PDSShimmerContainer(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .heightIn(max = 432.dp),
        showShimmer = model?.showShimmer ?: false
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val videoTitle = model?.videoContent?.videoAdTitle
            // The title must be non-null and not blank. Otherwise the error callback runs once
            // when that state is entered.
            if (videoTitle != null && model?.videoContent != null && videoTitle.isNotBlank()){
                PDSSectionHeader(
                    title = buildAnnotatedString { append(videoTitle) },
                    subCopy = buildAnnotatedString { append(stringResource(R.string.sponsored)) }
                )
            } else {
                // No usable title is treated as a video error
                LaunchedEffect(Unit) {
                    onVideoError?.invoke(true)
                }
            }
            // The box is always laid out, even with no VAST content, so the space for the video is
            // kept. Padding follows aspectRatio, so the 16:9 applies to the outer box and the
            // content inside is slightly less wide in proportion.
            Box(
                modifier = Modifier
                    .aspectRatio(1.7777778f)
                    .padding(
                        start = PDSGlobal.space400,
                        end = PDSGlobal.space400,
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                // Only a non-empty VAST string starts the player; otherwise the box stays blank
                // and no error is raised from this branch.
                model?.videoContent?.xmlVideoVAST?.takeIf { it.isNotNullOrEmpty() }?.let {
                    SpotlightVideo(
                        xmlVideoVAST = it,
                        showSoundIcon = true,
                        onVideoError = onVideoError
                    )
                }
            }
            // The carousel gets the whole model, not just the list, and is skipped when the list
            // is null or empty.
            model?.productList?.takeIf { it.isNotEmpty() }?.let {
                SpotlightCarousel(
                    model = model,
                    onProductImpression = remember(onProductImpression) {
                        { product -> onProductImpression?.invoke(product) }
                    },
                    onClick = remember(onClick) {
                        { request -> onClick(request) }
                    }
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewSpotlightHorizontalVideo() {
    // No-op callbacks let any error or click path run in preview without effect.
    SpotlightHorizontalVideo(
        model = SpotlightUiModel(
            componentType = SpotlightUiModel.ComponentType.SPOTLIGHT_HORIZONTAL_VIDEO_BANNER
        ),
        onVideoError = {},
        onClick = {}
    )
}
