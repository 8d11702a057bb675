package com.gg.uma.feature.ism.ui

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.gg.uma.feature.ism.model.ServiceHubItem
import com.dornerel.coreui.pantry.components.button.PDSButton
import com.dornerel.coreui.pantry.components.button.PDSButtonSize
import com.dornerel.coreui.pantry.components.image.PDSImage
import compose.PDSGlobal

// Service hub item shown as a large button with an image, whose debounced click navigates to the
// item's push section.
@Composable
fun ServiceHubMultipleItemComposable(
    serviceHubItem: ServiceHubItem,
    modifier: Modifier,
    clickListener: (IsmClickAction) -> Unit = {},
) {
    // A missing pushSection is sent as an empty string, so every click still emits a navigation
    // action, even without a target.
    val onClick = rememberDebouncedOnClickListener(
        onClick = {
            clickListener(
                IsmClickAction.NavigateWithPushSection(
                    serviceHubItem.pushSection ?: "",
                    true
                )
            )
        }
    )
    // Null name, description and image URL become empty strings. The image's description is left
    // empty because the button already carries contentDesc.
    PDSButton(
        text = serviceHubItem.itemName.orEmpty(),
        onClick = onClick,
        contentDescription = serviceHubItem.contentDesc.orEmpty(),
        size = PDSButtonSize.LARGE,
        prefixSlot = {
            PDSImage(
                modifier = (Modifier).size(
                    width = PDSGlobal.sizeWidth400,
                    height = PDSGlobal.sizeHeight400,
                ),
                imageUrl = serviceHubItem.imageUrl.orEmpty(),
                contentDescription = "",
            )
        },
        modifier = modifier,
    )
}
