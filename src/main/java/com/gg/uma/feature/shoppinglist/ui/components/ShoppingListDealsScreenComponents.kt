/*
 * Compose UI for a shopping list's deals view: a lazy list that draws each section as a header
 * followed by its deal cards, then a banner item, plus a chip row with a manage-list chip and
 * optional filter chips. Card click, checkbox and swipe events go to the caller's onItemClick with
 * a click type, a deal model and the section's position. The banner's clicks go to
 * onClickListener. Header text depends on the view model's selected list type and on whether a
 * section is titled "Checked".
 */
package com.gg.uma.feature.shoppinglist.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.mylist.MyListUiModel
import com.gg.uma.feature.mylist.model.MyListDealsWithEligibleItemsUiModel
import com.gg.uma.feature.shoppinglist.utils.ShoppingListClickAction
import com.gg.uma.feature.shoppinglist.utils.ShoppingListItemCardClickType
import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel
import com.dornerel.coreui.pantry.components.chip.v2.ChipVariant
import com.dornerel.coreui.pantry.components.chip.v2.PDSChip
import com.dornerel.coreui.pantry.components.chip.v2.PDSChipLabel
import com.dornerel.coreui.pantry.components.chip.v2.PDSChipDataModel
import com.dornerel.coreui.pantry.components.pdscustom.chip.v2.PDSHorizontalChipCollection
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.ProductListener
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import compose.PDSGlobal
import compose.PDSTheme

/**
 * Deals list: for each section a header and its deal cards, followed by
 * the dwell-time banner at the end.
 */
@Composable
fun ShoppingListDealsContainerView(
    modifier: Modifier,
    shoppingListViewModel: ShoppingListViewModel,
    mainActivityViewModel: MainActivityViewModel,
    listener: ProductListener?,
    dealsList: List<BaseUiModel>,
    onClickListener: (ShoppingListClickAction) -> Unit,
    onItemClick: (ShoppingListItemCardClickType, BaseUiModel?, Int?) -> Unit
) {
    // Remembered so the scroll position survives recomposition.
    val listState: LazyListState = rememberLazyListState()
    // Keyed on dealsList, so a list that is not equal to the previous one replaces the state and
    // the column shows it; an equal list keeps the held value.
    val dealsListState = remember(dealsList) { mutableStateOf(dealsList) }

    LazyColumn(
        modifier = modifier.fillMaxWidth().fillMaxHeight(),
        state = listState,
        verticalArrangement = Arrangement.spacedBy(1.dp)
    ) {
        // Keys are positions, not item identities, so removing a section shifts the keys of every
        // later section. The index handed to onItemClick is the section's position, not the card's
        // position inside it.
        itemsIndexed(
            items = dealsListState.value,
            key = { index, _ -> index }
        ) { index, item ->
            val sectionModel: MyListUiModel? = item as? MyListUiModel

            // With MOST_RECENT selected and a section not titled "Checked", the title is the
            // most-recent string and the count is empty. Otherwise the title is sectionTitle and
            // the count is the size of itemList as text. For example, a "Produce" section with 3
            // items under another list type shows "Produce" and "3". An item that is not a
            // MyListUiModel gets an empty title and count. The header cannot collapse, and tapping
            // it does nothing.
            ShoppingListSectionHeaderView(
                modifier = Modifier.padding(horizontal = PDSGlobal.space400).fillMaxWidth(),
                title = if (shoppingListViewModel.selectedMyListType == ShoppingListViewModel.MyListTypes.MOST_RECENT && sectionModel?.sectionTitle != "Checked") stringResource(
                    R.string.most_recent_redesign_text
                ) else sectionModel?.sectionTitle ?: "",
                isCollapsable = false,
                itemCount = if (shoppingListViewModel.selectedMyListType == ShoppingListViewModel.MyListTypes.MOST_RECENT && sectionModel?.sectionTitle != "Checked") "" else sectionModel?.itemList?.size?.toString() ?: "",
                isCheckedSection = sectionModel?.sectionTitle == "Checked",
                onSectionHeaderClicked = {},
                onUncheckAllLinkClicked = {
                    shoppingListViewModel.unCheckAllClickEvent.call()
                }
            )

            AnimatedVisibility(
                visible = true,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(PDSGlobal.borderWidth100),
                    horizontalAlignment = Alignment.Start
                ) {
                    // Only MyListDealsWithEligibleItemsUiModel entries are drawn and other types
                    // are skipped. A null itemList leaves the column empty.
                    sectionModel?.itemList?.forEach { subItem ->
                        if (subItem is MyListDealsWithEligibleItemsUiModel) {
                            // Built anew on every recomposition from isSelected == 1, so the
                            // checkbox follows the model value each time this content recomposes.
                            val checked = mutableStateOf(subItem.isSelected == 1)
                            // Eligible items are shown only when upcs is non-null and has at least
                            // one entry.
                            val enabled: Boolean = subItem.upcs?.isNotEmpty() ?: false

                            // Each callback tags the event with its own click type.
                            // Swipe-to-delete forwards the model the card passes back rather than
                            // subItem.
                            DealItemCard(
                                modifier = Modifier,
                                shoppingListViewModel = shoppingListViewModel,
                                mainActivityViewModel = mainActivityViewModel,
                                data = subItem,
                                listener = listener,
                                onItemClicked = {
                                    onItemClick(
                                        ShoppingListItemCardClickType.ITEM_CLICKED,
                                        subItem,
                                        index
                                    )
                                },
                                isItemChecked = { checked },
                                onItemChecked = {
                                    checked.value = it
                                    onItemClick(
                                        ShoppingListItemCardClickType.CHECKBOX_CLICKED,
                                        subItem,
                                        index
                                    )
                                },
                                showEligibleItems = enabled,
                                onSwipeToDelete = {
                                    onItemClick(
                                        ShoppingListItemCardClickType.SWIPE_TO_DELETE_CLICKED,
                                        it,
                                        index
                                    )
                                }
                            )
                        }
                    }
                }
            }
        }

        // Dwell-time banner scrolls with the list items.
        item {
            // Placed after all sections. isListEmpty is true when the deals list holds no
            // sections.
            MyDealsDwellBannerContent(
                onClickListener = onClickListener,
                isListEmpty = dealsListState.value.isNullOrEmpty()
            )
        }
    }
}

/**
 * Row with the "Manage List" chip followed by the filter chips.
 */
@Composable
fun ShoppingListDealsFilterPills(
    modifier: Modifier = Modifier,
    filterChips: () -> List<PDSChipDataModel>?,
    onManageListClick: () -> Unit,
    onFilterChipClick: (PDSChipDataModel) -> Unit
) {
    // Full-width row on the baseline background with equal horizontal and vertical padding and
    // chips centred vertically.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(PDSTheme.colorBackgroundBaseline)
            .padding(
                horizontal = PDSGlobal.space200,
                vertical = PDSGlobal.space200
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Always drawn first, whatever filterChips returns. Its icons have empty descriptions.
        PDSChip(
            modifier = Modifier,
            variant = ChipVariant.ICON,
            leadingIcon = { PDSIconError(description = "") },
            trailing = { PDSIconChevronRight(description = "") },
            label = { chipColors -> PDSChipLabel(stringResource(id = R.string.manage_list), chipColors) },
            onClick = onManageListClick
        )
        // The supplier runs each time the row composes. A null result leaves only the manage-list
        // chip, and each chip tap is forwarded with its data model.
        filterChips()?.let {
            PDSHorizontalChipCollection(
                modifier = Modifier.wrapContentWidth().align(Alignment.CenterVertically),
                chips = it,
                onChipClicked = onFilterChipClick
            )
        }
    }
}
