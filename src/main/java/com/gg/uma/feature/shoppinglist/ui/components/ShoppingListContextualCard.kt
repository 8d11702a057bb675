package com.gg.uma.feature.shoppinglist.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.gg.uma.feature.shoppinglist.model.ContextualCardData
import com.dornerel.coreui.pantry.components.button.PDSButtonVariant
import com.dornerel.coreui.pantry.components.button.PDSIconButton
import compose.PDSIcons

/**
 * The contextual card of a list on the lists page: its title, product images and item count, with
 * a close button that hides the card and calls [onDismiss]. A tap on the card calls
 * [onContextualCardClick]. [findItemsOnlyPreview] and [onConvert] are passed by the page preview;
 * the card has no convert control, so they are kept only.
 */
@Composable
fun ShoppingListContextualCard(
    data: ContextualCardData,
    findItemsOnlyPreview: Boolean = false,
    onContextualCardClick: () -> Unit,
    onConvert: () -> Unit,
    onDismiss: () -> Unit,
) {
    var isDismissed by remember { mutableStateOf(false) }
    if (isDismissed) return
    Box {
        ShoppingListContextualCardWithImages(
            title = data.title,
            titleContentDescription = data.titleContentDescription,
            listOfProduct = data.productData,
            totalItemCount = data.totalItemCount,
            onClick = onContextualCardClick,
        )
        PDSIconButton(
            onClick = {
                isDismissed = true
                onDismiss()
            },
            modifier = Modifier.align(Alignment.TopEnd),
            variant = PDSButtonVariant.TRANSPARENT,
            icon = { PDSIcons.Filled.CloseBig() },
        )
    }
}
