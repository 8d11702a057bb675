/*
 * Shows a product card's image with PDSImageContainer, or nothing when the model or its URL is
 * null.
 */
package com.gg.uma.ui.compose.productcard.wrapper

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.gg.uma.ui.compose.productcard.productCardImageModifier
import com.gg.uma.ui.compose.productcard.uimodel.ImageUiModel
import com.dornerel.coreui.pantry.components.image.v2.PDSImageContainer
import com.dornerel.coreui.pantry.components.image.v2.PDSImageFit

@Composable
fun ImageWrapperComponent(
    model: ImageUiModel?
){
    val imageUrl = model?.imageUrl
    // A null model counts as a regular card, so its image would use CONTAIN.
    val isSpotlightVideoProductCard = model?.isSpotlightVideoProductCard ?: false

    // Only a null URL skips drawing; an empty string still goes to the container.
    imageUrl?.let {
        // Spotlight video cards fill the frame with COVER, while other cards fit the whole image
        // with CONTAIN.
        PDSImageContainer(
            modifier = Modifier.productCardImageModifier(),
            source = imageUrl,
            contentDescription = "",
            fit = if(isSpotlightVideoProductCard) PDSImageFit.COVER else PDSImageFit.CONTAIN
        )
    }
}

@Preview
@Composable
fun ImageWrapperComponentPreview(){
    ImageWrapperComponent(
        model = ImageUiModel(
            imageUrl = "https://shop.example/content/dam/legacy/justforu/just-for-u-apple-touch-icon.png",
            isSpotlightVideoProductCard = false
        )
    )
}
