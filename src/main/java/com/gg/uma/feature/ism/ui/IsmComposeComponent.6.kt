package com.gg.uma.feature.ism.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.gg.uma.feature.ism.model.ServiceHubItem
import com.gg.uma.feature.ism.ui.dimension.IsmDimensions
import com.gg.uma.feature.ism.viewmodel.IsmViewModel
import com.dornerel.coreui.pantry.components.button.PDSButtonColor
import com.dornerel.coreui.pantry.components.button.PDSButtonSize
import com.dornerel.coreui.pantry.components.button.PDSButtonVariant
import com.dornerel.coreui.pantry.components.button.PDSIconButton
import com.dornerel.coreui.pantry.theme.FontFamily
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import compose.PDSGlobal
import compose.PDSTheme

// Shows whether the store is open or closed, followed by its closing time.
@Composable
fun StoreTimingsView(ismViewModel: IsmViewModel) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(modifier = Modifier.width(PDSGlobal.space200))

        Text(
            text = ismViewModel.storeAndAssociatedObj.value.isClosed?.let {
                if (it) {
                    stringResource(com.dornerel.mcommerce.android.R.string.txt_store_detail_closed)
                } else {
                    stringResource(com.dornerel.andztp.R.string.txt_store_detail_open)
                }
            }.orEmpty(),
            color = if (ismViewModel.storeAndAssociatedObj.value.isClosed == true) {
                PDSGlobal.colorGeneralRed30
            } else {
                PDSGlobal.colorGeneralGreen30
            },
            fontSize = PDSGlobal.fontSize200,
            fontFamily = FontFamily.NunitoSans,
            maxLines = 1,
        )

        Spacer(modifier = Modifier.width(PDSGlobal.space100))

        // The dot separator is drawn only when closeTime is neither null nor empty. The spacers on
        // both sides are added either way.
        if (ismViewModel.storeAndAssociatedObj.value.closeTime.isNotNullOrEmpty()) {
            Icon(
                painter = painterResource(id = com.dornerel.andztp.R.drawable.ic_white_circle),
                contentDescription = null,
                modifier = Modifier
                    .size(PDSGlobal.space100) // Set the size of the icon
                    .align(Alignment.CenterVertically),
                tint = PDSTheme.colorBackgroundBaseline, // Apply the tint color
            )
        }

        Spacer(modifier = Modifier.width(PDSGlobal.space100))

        // A null closeTime shows empty text here rather than hiding the Text.
        Text(
            text = ismViewModel.storeAndAssociatedObj.value.closeTime ?: "",
            color = PDSTheme.colorForegroundNeutralHighInverse,
            fontSize = PDSGlobal.fontSize200,
            fontFamily = FontFamily.NunitoSans,
            maxLines = 1,
        )
    }
}

/**
 * Close icon button that reports IsmClickAction.ExitStoreMode to function. The default function
 * does nothing.
 */
@Composable
fun ExitStoreModeButton(
    function: (IsmClickAction) -> Unit = {},
) {
    PDSIconButton(
        onClick = rememberDebouncedOnClickListener {
            function(
                IsmClickAction.ExitStoreMode,
            )
        },
        color = PDSButtonColor.PRIMARY,
        size = PDSButtonSize.MEDIUM,
        variant = PDSButtonVariant.SUBTLE,
    ) {
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = null,
        )
    }
}

// A single item is shown on its own; several items are shown in a horizontal list.
@Composable
fun ServiceHub(
    serviceHubItems: List<ServiceHubItem>,
    dimensions: IsmDimensions,
    function: (IsmClickAction) -> Unit = {},
) {
    // Only exactly one item gets the single layout. An empty list goes to the LazyRow branch,
    // which shows no items but keeps its horizontal content padding.
    if (serviceHubItems.size == 1) {
        ServiceHubSingleItemComposable(
            item = serviceHubItems.first(),
            dimensions = dimensions,
            function = function,
        )
    } else {
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = PDSGlobal.space400),
            horizontalArrangement = Arrangement.spacedBy(PDSGlobal.space200),
        ) {
            // With a null key, items are identified by position, so reordering the list rebinds
            // each slot to a different item.
            items(serviceHubItems.size, key = null, contentType = { null }) { index ->
                LoadServiceHubItemComposable(
                    item = serviceHubItems[index],
                    dimensions = dimensions,
                    function = function,
                )
            }
        }
    }
}

@Composable
private fun LoadServiceHubItemComposable(
    item: ServiceHubItem,
    dimensions: IsmDimensions,
    function: (IsmClickAction) -> Unit = {},
) {
    // Every card in the row gets the same fixed height from dimensions, whatever its content.
    ServiceHubMultipleItemComposable(
        modifier = Modifier.height(dimensions.serviceHubHeight),
        serviceHubItem = item,
        function = function,
    )
}
