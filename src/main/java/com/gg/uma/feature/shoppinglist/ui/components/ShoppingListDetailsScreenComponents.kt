/*
 * Compose pieces for a shopping list details screen: a top header, sort and filter rows, an empty
 * state, an add-item button, an item count row, collapsible section headers, a lazy item list and
 * a modal tools sheet. None of them hold list data of their own; each one reports taps upward
 * through callbacks such as clickAction with ShoppingListClickAction values, and the caller
 * decides what happens next. The only local state is the remembered title in the header, the
 * expanded flag in each section header, and the scroll state in the items container. The items
 * container reads the view model's header model once and launches a scroll-to-top coroutine after
 * every recomposition.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.mylist.model.MyListToolUiModel
import com.gg.uma.feature.shoppinglist.model.ContextualCardData
import com.gg.uma.feature.shoppinglist.model.ShoppingListDataModel
import com.gg.uma.feature.shoppinglist.model.ShoppingListHeaderUiModel
import com.gg.uma.feature.shoppinglist.utils.ShoppingListBottomSheetClickType
import com.gg.uma.feature.shoppinglist.utils.ShoppingListClickAction
import com.gg.uma.feature.shoppinglist.utils.ShoppingListItemCardClickType
import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel
import com.dornerel.coreui.pantry.components.button.CartIconButton
import com.dornerel.coreui.pantry.components.button.PDSButton
import com.dornerel.coreui.pantry.components.button.PDSButtonColor
import com.dornerel.coreui.pantry.components.button.PDSButtonSize
import com.dornerel.coreui.pantry.components.button.PDSButtonVariant
import com.dornerel.coreui.pantry.components.button.PDSIconButton
import com.dornerel.coreui.pantry.components.chip.v2.ChipVariant
import com.dornerel.coreui.pantry.components.chip.v2.PDSChip
import com.dornerel.coreui.pantry.components.chip.v2.PDSChipDataModel
import com.dornerel.coreui.pantry.components.chip.v2.PDSChipLabel
import com.dornerel.coreui.pantry.components.header.PDSL2Header
import com.dornerel.coreui.pantry.components.link.LinkToken
import com.dornerel.coreui.pantry.components.link.PDSLink
import com.dornerel.coreui.pantry.components.pdscustom.chip.v2.PDSHorizontalChipCollection
import com.dornerel.coreui.pantry.components.sheet.PDSSheet
import com.dornerel.coreui.pantry.components.sheet.PDSSheetState
import com.dornerel.coreui.pantry.components.sheet.PDSSheetVariant
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.ui.compose.getCartCount
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

import compose.PDSGlobal
import compose.PDSTheme

import kotlinx.coroutines.launch

/**
 * Top bar with a title, an icon button that reports OnSortTypeClicked, a cart button whose badge
 * comes from getCartCount, and an optional more button. The title comes from a saved copy of the
 * list model, which a rename event can update; it falls back to a fixed string. Back presses and
 * cart taps are reported through clickAction; the more button calls secondaryClickAction directly.
 */
@Composable
fun HeaderContentInPDS(
    modifier: Modifier = Modifier,
    mainActivityViewModel: MainActivityViewModel,
    clickAction: (action: ShoppingListClickAction) -> Unit,
    shoppingListDataModel: ShoppingListDataModel? = null,
    isFromAllList: Boolean? = null,
    onListRenamedEvent: (() -> MutableState<String?>)? = null,
    secondaryClickAction: (() -> Unit)? = null
)
{
    // rememberSaveable runs its initializer only once, so a different shoppingListDataModel passed
    // on a later recomposition does not replace this copy; only the rename effect below changes
    // it.
    var headerContentModel by rememberSaveable {
        mutableStateOf<ShoppingListDataModel?>(shoppingListDataModel)
    }
    // Takes precedence over the model's listName in the title, so a rename shows even when
    // headerContentModel is null.
    var renamedListName by rememberSaveable {
        mutableStateOf<String?>(null)
    }

    // The effect is keyed on the current value of the state returned by onListRenamedEvent, and it
    // restarts whenever that value changes. A null value changes nothing, so the last name stays
    // shown. A non-null value is written both into the saved model's listName and into
    // renamedListName.
    LaunchedEffect(onListRenamedEvent?.invoke()?.value) {
        onListRenamedEvent?.invoke()?.value?.let {
            headerContentModel?.listName = onListRenamedEvent?.invoke()?.value
            renamedListName = it
        }
    }

    // Title order: an all-list screen shows the new title string when the custom list flag is on,
    // and the older one when it is off. Other screens show renamedListName, then the model's
    // listName, then "Shopping list". For example, isFromAllList null with a rename to "Party"
    // shows "Party".
    PDSL2Header(
        title = buildAnnotatedString {
            append(
                if (isFromAllList == true && MyListFeatureFlagUtils.isCustomListV1Enabled())
                    stringResource(R.string.all_list_title_new)
                else if (isFromAllList == true) stringResource(R.string.all_list_title)
                else renamedListName ?: headerContentModel?.listName
                    ?: "Shopping list"
            )
        },
        onBackAction = {
            clickAction(ShoppingListClickAction.OnBackPressed)
        },
        modifier = modifier,
        null,
        trailingContent = {
            PDSIconButton(
                onClick = {
                    clickAction.invoke(ShoppingListClickAction.OnSortTypeClicked)
                },
                color = PDSButtonColor.PRIMARY,
                variant = PDSButtonVariant.TRANSPARENT
            ) {
                Icon(
                    painter = painterResource(R.drawable.product_tile_share_icon),
                    contentDescription = null
                )
            }
            CartIconButton(
                contentDescription = mainActivityViewModel.cartItemContentDescription(),
                badgeText = getCartCount(mainActivityViewModel = mainActivityViewModel),
                showBadge = true,
                onClick = {
                    clickAction(ShoppingListClickAction.NavigateToCart)
                }
            )
            // The more button (the list tools) shows only when the page gives it an action.
            secondaryClickAction?.let { onSecondaryClick ->
                IconButton(onClick = onSecondaryClick) {
                    // The icon has no description of its own.
                    Icon(imageVector = Icons.Filled.MoreVert, contentDescription = null)
                }
            }

        }
    )
}

/**
 * Row of filter chips followed by the sort and manage chips, which are pushed to the end.
 * filterChips is called during composition, so the chips shown are whatever it returns at that
 * time. A null result leaves out the chip collection entirely.
 */
@Composable
fun SortTypeHeaderWithFilterPills(
    modifier: Modifier = Modifier,
    selectedMyListTypeTextNew: String,
    filterChips: () -> List<PDSChipDataModel>?,
    itemCount:Int=0,
    onSortTypeClick: () -> Unit,
    onManageListClick: () -> Unit,
    onFilterChipClick: (PDSChipDataModel) -> Unit
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(PDSTheme.colorBackgroundBaseline)
            .padding(vertical = PDSGlobal.space200),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Chip taps go straight to onFilterChipClick with the tapped chip model.
        filterChips()?.let { chips ->
            PDSHorizontalChipCollection(
                modifier = Modifier.wrapContentWidth().align(Alignment.CenterVertically),
                chips = chips,
                onChipClicked = onFilterChipClick

            )
        }
        // fillMaxWidth here takes the width left after the chips, and Arrangement.End packs the
        // sort and manage chips against the right edge.
        Row(
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top,
            modifier = Modifier.fillMaxWidth().padding(end = 16.dp)
        ) {
            // itemCount defaults to 0, so the sort chip stays disabled unless the caller passes a
            // positive count.
            ShoppingListSortTypeView(
                disabled = itemCount == 0,
                selectedMyListTypeTextNew = selectedMyListTypeTextNew,
                onSortTypeClick = onSortTypeClick,
                modifier = Modifier.height(PDSGlobal.sizeHeightMinH600).padding(end = PDSGlobal.space200)
            )

            ShoppingListManageListView(
                onManageListClick = onManageListClick
            )
        }
    }

}

/**
 * Empty-list state: a title, then the dwell banner built from quickListDataList and productList,
 * with a manage-list button in the top-right corner in some cases.
 */
@Composable
fun EmptyShoppingListDetailsView(
    modifier: Modifier = Modifier,
    quickListDataList: MutableState<ContextualCardData>,
    productList: List<BaseUiModel>,
    clickAction: (action: ShoppingListClickAction) -> Unit,
    isSecondaryList: Boolean? = false,
    onManageListClick: (() -> Unit)? = null
) {
    Box {
        // The manage button appears only when the custom list flag is on and isSecondaryList is
        // exactly true. A null onManageListClick makes its tap do nothing.
        if (MyListFeatureFlagUtils.isCustomListV1Enabled() && isSecondaryList == true) {
            PDSIconButton(
                onClick = { onManageListClick?.invoke() },
                variant = PDSButtonVariant.OUTLINED,
                size = PDSButtonSize.SMALL,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(PDSGlobal.space400)
            ) {
                Icon(
                    painter = painterResource(com.dornerel.andztp.R.drawable.kebab_horizontal_outlined_20),
                    contentDescription = null
                )
            }
        }

        Column {
            EmptyListTitleView(
                stringResource(R.string.my_custom_list_new_ui_text),
                modifier = Modifier.padding(top = PDSGlobal.space400)
            )
            // The banner receives the same clickAction, so its taps are reported on the same path
            // as the rest of the screen.
            DwellBannerContent(quickListDataList, productList, clickAction)
        }
    }
}

/**
 * Small primary button for adding an item.
 */
@Composable
fun ShoppingListAddItemFABView(
    modifier: Modifier = Modifier,
    onAddItemClicked: () -> Unit
) {
    // The clickable modifier adds the accessibility click label and the Button role, and it calls
    // the same onAddItemClicked as the button's own onClick.
    PDSButton(
        onClick = onAddItemClicked,
        modifier = modifier
            .clickable(
                onClickLabel = stringResource(R.string.aggregate_tab_add_an_item_cta_ada),
                role = Role.Button,
                onClick = onAddItemClicked
            )
            .padding(all = PDSGlobal.sizeHeight300),
        text = stringResource(R.string.add_an_item_new),
        color = PDSButtonColor.PRIMARY,
        size = PDSButtonSize.SMALL,
        leading = {
            Icon(
                painter = painterResource(R.drawable.edit_plus_filled_20),
                contentDescription = null
            )
        }
    )
}

/**
 * Sort chip on the left and manage chip on the right, spread apart with SpaceBetween. Unlike
 * SortTypeHeaderWithFilterPills, this version has no filter chips and never disables the sort
 * chip.
 */
@Composable
fun SortTypeHeaderInPDS(
    modifier: Modifier = Modifier,
    selectedMyListTypeTextNew: String,
    onSortTypeClick: () -> Unit,
    onManageListClick: () -> Unit
) {

    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(PDSTheme.colorBackgroundBaseline)
            .padding(horizontal = PDSGlobal.space400, vertical = PDSGlobal.space200),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        ShoppingListSortTypeView(
            selectedMyListTypeTextNew = selectedMyListTypeTextNew,
            onSortTypeClick = onSortTypeClick,
            disabled = false,
        )
        ShoppingListManageListView(
            onManageListClick = onManageListClick
        )
    }
}

/**
 * Count text on the left, with optional "View on map" and "Send to cart" buttons on the right. The
 * header model is passed as a lambda and read at each use, so each part shows the model's value at
 * composition time.
 */
@Composable
fun ShoppingListItemCountView(
    modifier: Modifier,
    shoppingListHeaderUiModel: () -> ShoppingListHeaderUiModel?,
    onSendToCartClicked: () -> Unit,
    onViewMapClicked: () -> Unit
) {
    // If the header model is null, the text is empty, the map button is left out, and send-to-cart
    // is disabled.
    Row(
        modifier = modifier
            .padding(
                start = PDSGlobal.space400,
                end = PDSGlobal.space400,
                bottom = PDSGlobal.space100
            )
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // Text View Start
        PDSText(
            text = shoppingListHeaderUiModel()?.shoppingListItemCountText ?: "",
            size = TextToken.Size.Small,
            weight = TextToken.Weight.SemiBold,
            modifier = Modifier
                .align(alignment = Alignment.CenterVertically)
                .semantics {
                    // The spoken description repeats the visible count text, and is empty in the
                    // same cases.
                    this.contentDescription = shoppingListHeaderUiModel()?.shoppingListItemCountText ?: ""
                },
            color = TextToken.Color.NeutralLow,
        )

        // Button Row End
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // ViewMap Button View
            if (shoppingListHeaderUiModel()?.viewMapButtonState == true) {
                // The map button appears only when viewMapButtonState is true; the spacer after it
                // keeps the gap only when the button is present.
                PDSButton(
                    onClick = {
                        onViewMapClicked()
                    },
                    modifier = Modifier,
                    text = "View on map",
                    size = PDSButtonSize.SMALL,
                    color = PDSButtonColor.PRIMARY,
                    variant = PDSButtonVariant.OUTLINED,
                )
                Spacer(Modifier.width(PDSGlobal.space200))
            }
            // A null model or a null flag both resolve to false, which disables the send-to-cart
            // button.
            val enable = shoppingListHeaderUiModel()?.enableListToCartButton ?: false
            PDSButton(
                onClick = { onSendToCartClicked() },
                modifier = Modifier,
                disabled = !enable,
                text = "Send to cart",
                size = PDSButtonSize.SMALL,
                color = PDSButtonColor.PRIMARY,
                variant = PDSButtonVariant.OUTLINED,
            )
        }
    }
}

/**
 * Section title with an optional count, an optional "Uncheck all" link for checked sections, and a
 * chevron when the section can collapse. Taps, and the accessibility click action, flip the local
 * expanded flag and report it.
 */
@Composable
fun ShoppingListSectionHeaderView(
    modifier: Modifier,
    title: String,
    isCollapsable: Boolean? = true,
    itemCount: String,
    isCheckedSection: Boolean? = false,
    isExpanded: Boolean = true,
    onSectionHeaderClicked: () -> Unit,
    onUncheckAllLinkClicked: () -> Unit,
    onExpanded: (Boolean) -> Unit = {}
) {
    // The flag is seeded from isExpanded only once; a later different isExpanded does not reset it
    // while it stays remembered.
    var isSectionHeaderExpanded by rememberSaveable {
        mutableStateOf(isExpanded)
    }
    // Blank, "EMPTY" and "null" titles show no section header
    if (title.isNotEmpty() && !title.contains("EMPTY") && !title.contains("null")) {
        // The checks are substring matches, so any title that contains "EMPTY" or "null" anywhere
        // is also hidden, not just a title that equals them.
        Box {

            Row(
                modifier = modifier
                    .padding(vertical = PDSGlobal.space300)
                    .semantics {
                        // The whole row is read as one announcement. For title "Produce" and
                        // itemCount "3", an unchecked section reads "Produce 3 item available,
                        // unchecked"; a checked section reads "Checked 3 item," followed by the
                        // uncheck hint.
                        val accessText = if (isCheckedSection == true) {
                            "Checked " + "$itemCount item," + " Uncheck All to reuse the list, swipe up or down to double for actions to view link details"
                        } else {
                            "$title $itemCount item available, unchecked"
                        }

                        contentDescription = accessText
                        // Only collapsible rows get a custom accessibility click action. Returning
                        // true marks the action as handled.
                        if (isCollapsable == true) {
                            val label = if (isSectionHeaderExpanded) {
                                // The label names what a click will do: "collapse" while expanded,
                                // "expand" while collapsed. Strings are read through the app
                                // context because this semantics block is not a composable scope.
                                Settings.GetSingltone().appContext.getString(R.string.collapse)
                            } else {
                                Settings.GetSingltone().appContext.getString(com.dornerel.andztp.R.string.expand)
                            }
                            onClick(
                                label = label,
                                action = {
                                    isSectionHeaderExpanded = !isSectionHeaderExpanded
                                    onExpanded(isSectionHeaderExpanded)
                                    onSectionHeaderClicked.invoke()
                                    true
                                }
                            )
                        }
                    }
                    .clickable {
                        // Tapping a row that cannot collapse does nothing. Otherwise the order is:
                        // flip the flag, report the new value to onExpanded, then call
                        // onSectionHeaderClicked. This is the same order as the accessibility
                        // action.
                        if (isCollapsable == true) {
                            isSectionHeaderExpanded = !isSectionHeaderExpanded
                            onExpanded(isSectionHeaderExpanded)
                            onSectionHeaderClicked.invoke()
                        }
                    },
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(PDSGlobal.space200)
                ) {
                    // For example, "Produce" with itemCount "3" shows "Produce (3)", and an empty
                    // count shows just "Produce". The text's semantics are cleared so only the
                    // row's description is announced.
                    PDSText(
                        text = if (itemCount.isNotEmpty()) "$title ($itemCount)" else title,
                        size = TextToken.Size.Medium,
                        weight = TextToken.Weight.Bold,
                        modifier = Modifier.clearAndSetSemantics {}
                    )
                    // Checked sections add an inline "Uncheck all to reuse list" line, made of a
                    // link and plain text.
                    if (isCheckedSection == true) {
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            PDSLink(
                                text = "Uncheck all",
                                modifier = Modifier
                                    .focusable(enabled = true)
                                    .semantics {
                                        // The description joins two string resources without a
                                        // separator. The semantics click calls the same
                                        // onUncheckAllLinkClicked as a normal tap.
                                        contentDescription =
                                            Settings.GetSingltone().appContext.getString(R.string.uncheck_all_list) +
                                                Settings.GetSingltone().appContext.getString(R.string.uncheck_all_list_text2)
                                        onClick(action = {
                                            onUncheckAllLinkClicked()
                                            true
                                        })
                                    },
                                onClick = onUncheckAllLinkClicked,
                                weight = LinkToken.Weight.SemiBold,
                                size = LinkToken.Size.Small
                            )
                            // Cleared semantics keep this trailing text from being read again
                            // after the link's description.
                            PDSText(
                                text = " to reuse list",
                                size = TextToken.Size.Small,
                                weight = TextToken.Weight.Regular,
                                modifier = Modifier.clearAndSetSemantics {}
                            )
                        }
                    }
                }
                // The chevron points up while expanded and down while collapsed, and is drawn only
                // for collapsible rows.
                if (isCollapsable == true) {
                    val iconImage = if (isSectionHeaderExpanded) {
                        painterResource(com.dornerel.andztp.R.drawable.chevron_up_outlined_16)
                    } else {
                        painterResource(com.dornerel.andztp.R.drawable.chevron_down_outlined_16)
                    }
                    // Arrow Icon
                    Icon(
                        painter = iconImage,
                        contentDescription = null,
                        tint = PDSTheme.colorForegroundPrimary
                    )
                }
            }
        }
    }
}

/**
 * Menu-style chip that shows the current sort label with a down chevron. Taps go to
 * onSortTypeClick unless disabled is set.
 */
@Composable
fun ShoppingListSortTypeView(
    modifier: Modifier = Modifier,
    disabled: Boolean,
    selectedMyListTypeTextNew: String,
    onSortTypeClick: () -> Unit
) {
    PDSChip(
        modifier = modifier,
        onClick = onSortTypeClick,
        variant = ChipVariant.MENU,
        disabled = disabled,
        label = {
            PDSChipLabel(
                label = selectedMyListTypeTextNew, chipColors = it
            )
        },
        trailing = {
            Icon(
                painterResource(
                    id = com.dornerel.andztp.R.drawable.chevron_down_outlined_16
                ),
                contentDescription = null
            )
        },
        iconChipContentDescription = stringResource(R.string.ada_change_sort_preference)

    )
}

/**
 * Icon-only chip showing a horizontal kebab. Its spoken text comes from the manage_list string.
 */
@Composable
fun ShoppingListManageListView(modifier: Modifier = Modifier, onManageListClick: () -> Unit) {

    PDSChip(
        modifier = modifier,
        variant= ChipVariant.ICON,
        onClick = onManageListClick,
        label = {
            Icon(
                painterResource(
                    id = com.dornerel.andztp.R.drawable.kebab_horizontal_outlined_20
                ),
                contentDescription = null
            )
        },
        trailing = {},
        iconChipContentDescription = stringResource(R.string.manage_list)
    )
}

/**
 * Lazy list made of one count row, then one entry per product, then the dwell banner last. Each
 * entry's content comes from helper functions that return lambdas, which are called with the list
 * scope.
 */
@Composable
fun ShoppingListItemsContainerView(
    modifier: Modifier,
    shoppingListViewModel: ShoppingListViewModel,
    mainActivityViewModel: MainActivityViewModel,
    productList: List<BaseUiModel>,
    onClickListener: (ShoppingListClickAction) -> Unit,
    onItemClick: (ShoppingListItemCardClickType, BaseUiModel, Int) -> Unit
) {
    val lazyColumnListState = rememberLazyListState()
    // remember compares its key with equals, so a new productList with equal contents keeps the
    // earlier list; a list that differs replaces it.
    val items by remember(productList) {
        mutableStateOf(productList)
    }
    // Read once without a key, so later reassignment of this view model property is not picked up
    // here.
    val headerUi = remember { shoppingListViewModel.shoppingListHeaderUiModel }
    val coroutineScope = rememberCoroutineScope()
    // SideEffect runs after every successful recomposition, so each one launches a new coroutine.
    // That coroutine builds ScrollToTopEffect from the view model and this list's scroll state,
    // and invokes it.
    SideEffect {
        coroutineScope.launch {
            ScrollToTopEffect(shoppingListViewModel, lazyColumnListState).invoke()
        }
    }
    LazyColumn(
        modifier = modifier
            .fillMaxWidth()
            .fillMaxHeight(fraction = 1f),
        state = lazyColumnListState,
        verticalArrangement = Arrangement.spacedBy(1.dp)
    ) {
        item {
            ShoppingListItemCountItem(headerState = headerUi, onClickListener = onClickListener)
        }

        // Keys come from IndexKeySelector with both index and item. ItemsIndexedItem returns a
        // function that is applied to this item scope and the index.
        itemsIndexed(
            items,
            key = { index, item -> IndexKeySelector(index, item) }
        ) { index, item ->
            ItemsIndexedItem(
                items = items,
                shoppingListViewModel = shoppingListViewModel,
                containerModifier = modifier,
                onItemClick = onItemClick,
                mainActivityViewModel = mainActivityViewModel
            )(this, index)
        }
        // The banner gets its own remembered state holding items, recreated when items changes.
        item {
            DwellBannerItem(
                shoppingListViewModel = shoppingListViewModel,
                onClickListener = onClickListener,
                productList = remember(items) { mutableStateOf(items) },
            )(this)
        }
    }
}

/**
 * Modal sheet of list tools. Tapping an entry reports SELECT_ACTION with that model; dismissing
 * reports CLOSE_ACTION with null.
 */
@Composable
fun ShoppingListToolBottomSheet(
    title: String,
    uiModels: List<MyListToolUiModel>,
    state: PDSSheetState = PDSSheetState.NONE,
    onClick: (ShoppingListBottomSheetClickType, MyListToolUiModel?) -> Unit
) {

    // Nothing is composed unless the state is OPEN, so any other state removes the sheet from
    // composition.
    if (state != PDSSheetState.OPEN) {
        return
    }
    PDSSheet(
        state = state,
        variant = PDSSheetVariant.MODAL,
        heading = title,
        contentArea = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // One row per model, in list order, each followed by a divider. enabled only
                // changes the text color; every row still reports SELECT_ACTION with its model
                // when tapped.
                uiModels.forEach {
                    PDSText(
                        modifier = Modifier
                            .padding(horizontal = 0.dp, vertical = PDSGlobal.space500)
                            .fillMaxWidth(),
                        text = it.title,
                        size = TextToken.Size.Large,
                        textAlign = TextAlign.Left,
                        color = if (it.enabled) TextToken.Color.Primary else TextToken.Color.NeutralLow,
                        onClick = {
                            onClick(ShoppingListBottomSheetClickType.SELECT_ACTION, it)
                        }
                    )
                    // A 1dp full-width spacer with a neutral background serves as the divider
                    // line.
                    Spacer(
                        Modifier
                            .height(1.dp)
                            .fillMaxWidth()
                            .background(PDSTheme.colorOutlineNeutralLow)
                    )
                }
            }
        },
        onDismissRequest = {
            onClick(ShoppingListBottomSheetClickType.CLOSE_ACTION, null)
        }
    )
}
