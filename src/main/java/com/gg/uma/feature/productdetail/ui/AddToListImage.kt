/*
 * Shows a clickable add-to-list icon whose drawable and content description follow the addedToList
 * flag of the given state flow. Because the flow is read through collectAsState, the icon
 * recomposes whenever a new AddToListState is emitted. A click is forwarded to onClick, and this
 * composable never writes to the flow itself.
 */
package com.gg.uma.feature.productdetail.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role

import com.dornerel.coreui.pantry.components.image.v2.PDSImageContainer

import compose.PDSGlobal

import kotlinx.coroutines.flow.MutableStateFlow

@Composable
fun AddToListImage(addToListStateFlow: MutableStateFlow<AddToListState>, onClick: () -> Unit) {
    // Only addedToList is read here, so addToListApiInProgress and isFromShoppingList have no
    // effect on which icon or description is shown.
    val (drawable, contentDescription) = if (addToListStateFlow.collectAsState().value.addedToList) {
        com.dornerel.andztp.R.drawable.added_to_list_outlined_16 to stringResource(id = com.dornerel.mcommerce.android.R.string.cd_product_remove_from_lists)
    } else {
        com.dornerel.andztp.R.drawable.add_to_list_outlined_16 to stringResource(id = com.dornerel.mcommerce.android.R.string.cd_product_add_to_lists)
    }
    PDSImageContainer(
        modifier = Modifier
            .size(PDSGlobal.sizeWidth400)
            .clickable(role = Role.Button, onClick = { onClick() }),
        drawableId = drawable,
        contentDescription = contentDescription
    )
}
