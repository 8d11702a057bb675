package com.gg.uma.feature.ism.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.gg.uma.feature.ism.ui.dimension.IsmHomeScreenDimensionGenerator
import com.gg.uma.feature.ism.viewmodel.IsmViewModel
import com.dornerel.coreui.components.GlobalSearch
import com.dornerel.coreui.pantry.components.button.CartIconButton
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.R
import compose.PDSGlobal
import compose.PDSTheme

private val welcomeUiBGColor = 0xCE2A2928
private val size_127 = 127.dp

/**
 * Builds the store mode header: store label and details, exit button, search and cart row, and an
 * optional service hub. Nothing is composed until uiDimensions has a value. The default model
 * comes from viewModel(), so it is shared with the nearest ViewModelStoreOwner.
 */
@Composable
fun HeaderContent(
    onClick: (IsmClickAction) -> Unit = {},
    model: IsmViewModel = viewModel()
) {
    // Observe LiveData from ViewModel as Compose state
    val dimensions by model.uiDimensions.observeAsState()

    // Return early if dimensions is not available
    val currentDimensions = dimensions ?: return

    // These are observed only after the early return, so they are not collected until dimensions
    // has a value.
    val serviceHubItems by model.serviceHubItemData.observeAsState()
    val cartCount by model.cartTotalCount.observeAsState()

    Surface (modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
    ){
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            Column(
                modifier = Modifier
                    .background(color = PDSTheme.colorBackgroundPrimaryHigh)
                    .padding(
                        top = currentDimensions.topPadding + if (IsmHomeScreenDimensionGenerator.isAndroidQOrBelow()) {
                            // The status bar offset is added to the top padding only on Android Q
                            // or below. On later versions nothing (space0) is added.
                            currentDimensions.statusBarOffset
                        } else PDSGlobal.space0,
                        bottom = currentDimensions.headerBottomPadding
                    )
            ) {
                // Store Mode Label and Details Row
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = PDSGlobal.space400),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    // Store Mode and Address Column (aligned to start)
                    Column(
                        modifier = Modifier.weight(1f)
                    ) {
                        // Store Mode Label
                        StoreModeLabel(currentDimensions)

                        Spacer(modifier = Modifier.height(currentDimensions.storeLabelAndStoreDetailsSpacing))

                        // Store Details
                        StoreDetailsView(
                            ismViewModel = model,
                            currentDimensions,
                            onClick
                        )
                    }

                    // The details column has weight 1f, so it takes the leftover width and the
                    // exit button keeps its own size.
                    Spacer(modifier = Modifier.width(PDSGlobal.space200))

                    // Exit Store Mode Button
                    ExitStoreModeButton(onClick)
                }

                Spacer(modifier = Modifier.height(currentDimensions.storeDetailsAndGlobalSearchSpacing))

                // Global Search and Cart Row
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = PDSGlobal.space400),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Global Search
                    GlobalSearch(
                        modifier = Modifier
                            .height(currentDimensions.globalSearchHeight)
                            .weight(1f),
                        searchIcon = R.drawable.ic_search_uma_new,
                        scanIcon = R.drawable.ic_scan_new,
                        hint = stringResource(id = R.string.omni_global_search_hint),
                        onClickOfSearch = rememberDebouncedOnClickListener(
                            onClick = remember(onClick) { { onClick(IsmClickAction.GlobalSearchClicked) } }
                        ),
                        onClickOfScan = rememberDebouncedOnClickListener(
                            onClick = remember(onClick) { { onClick(IsmClickAction.ScanClicked) } }
                        ),
                        contentDescription = stringResource(R.string.scan_text),
                    )

                    Spacer(modifier = Modifier.height(PDSGlobal.space300))

                    // The cart button appears only once cartTotalCount has emitted. Until then the
                    // weighted search bar fills the whole row.
                    if (cartCount != null) {
                        // The non-null assertion is needed because a delegated state property
                        // cannot be smart cast after the null check. The pair holds the item count
                        // and the icon passed to the button.
                        val (count, passedCartIcon) = cartCount!!
                        // Each click lambda is remembered with onClick as its key, so a new
                        // onClick gets a new wrapped lambda while an unchanged one is reused
                        // across recompositions.
                        CartIconButton(
                            passedCartIcon,
                            cartItemCount = count,
                            isValid = true,
                            onClick = rememberDebouncedOnClickListener(
                                onClick = remember(onClick) { { onClick(IsmClickAction.CartClicked) } }
                            ),
                            color = PDSTheme.colorForegroundNeutralHighInverse,
                            checkCartColor = PDSTheme.colorForegroundNeutralHighInverse,
                            textColor = TextToken.Color.Primary,
                            textWeight = TextToken.Weight.Bold
                        )
                    }
                }

                Spacer(modifier = Modifier.height(currentDimensions.globalSearchAndServiceHubSpacing))

                // Service Hub - shown only when it has a height and items to display
                if (currentDimensions.serviceHubHeight > PDSGlobal.space0) {
                    if (!serviceHubItems.isNullOrEmpty()) {
                        // The list is read straight from the LiveData value rather than the
                        // observed state, and null falls back to an empty list.
                        ServiceHub(
                            serviceHubItems = model.serviceHubItemData.value?: emptyList(),
                            dimensions = currentDimensions,
                            onClickAction = onClick
                        )
                    }
                }

            }
        }
    }
}
