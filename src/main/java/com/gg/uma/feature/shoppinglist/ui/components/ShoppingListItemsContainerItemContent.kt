/*
 * Renders the children of one shopping list section as a vertical stack of cards. The card for
 * each child is picked by the section's out-of-stock header flag and by the child's type. The
 * constructor fixes the section, the view models, the modifier, the click sink and the section
 * index, and invoke is then called as a composable to draw. Every user action on a card becomes
 * one call to onItemClick with a ShoppingListItemCardClickType, the child or an item the card
 * supplies, and the section index, so the caller decides what each action does. A per-child aisle
 * flag comes from the selected list type and the aisle location.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.gg.uma.base.BaseUiModel
import com.gg.uma.extension.contains
import com.gg.uma.feature.mylist.MyListItemUiModel
import com.gg.uma.feature.mylist.MyListUiModel
import com.gg.uma.feature.mylist.model.MyListDealsWithEligibleItemsUiModel
import com.gg.uma.feature.mylist.model.MyProductListUiModel
import com.gg.uma.feature.shoppinglist.utils.ShoppingListItemCardClickType
import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

import compose.PDSGlobal

// Content of an expanded shopping list section: one card per child item of the section.
internal class ShoppingListItemsContainerItemContent(
    private val item: BaseUiModel,
    private val shoppingListViewModel: ShoppingListViewModel,
    private val modifier: Modifier,
    private val onItemClick: (type: ShoppingListItemCardClickType, item: BaseUiModel, position: Int) -> Unit,
    private val index: Int,
    private val mainActivityViewModel: MainActivityViewModel
) {
    /**
     * The operator lets a constructed instance be called directly inside composition, with the
     * visibility scope of the surrounding animation passed in.
     */
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope,
    ) {
        // The gap between cards is the design-system token borderWidth100, so cards sit almost
        // flush.
        val arrangement = Arrangement.spacedBy(PDSGlobal.borderWidth100)
        Column(
            verticalArrangement = arrangement,
            horizontalAlignment = Alignment.Start
        ) {
            // itemList is null for any section that is not a MyListUiModel, and the safe call
            // below then leaves the Column empty.
            val itemList = if (item is MyListUiModel) item.itemList else null
            // The preferences are read on every composition; their askAssociate value is the
            // second text that suppresses aisle info.
            val aemSupportPreferences = AEMSupportPreferences.getInstance(Settings.GetSingltone().getAppContext())
            // The cast on the next line holds, because forEach only runs when itemList is
            // non-null, and that happens only when item is a MyListUiModel.
            itemList?.forEach { listItem ->
                when {
                    (item as MyListUiModel).isOutOfStockHeader && listItem is MyProductListUiModel -> {
                        val prod = listItem as MyProductListUiModel
                        // Aisle info is shown only outside the store-aisles view and for known aisle locations
                        val isOrderedBefore = if (shoppingListViewModel.selectedMyListType != ShoppingListViewModel.MyListTypes.STORE_AISLES) {
                           // A null aisleLocation makes both checks false, so the flag is true.
                           // "Aisle 5" gives true, while "unknown, ask for help" matches ignoring
                           // case and gives false.
                           !(listItem.aisleInfo?.aisleLocation?.contains("Unknown, Ask for Help", ignoreCase = true) ?: false) &&
                            !(listItem.aisleInfo?.aisleLocation?.let { aemSupportPreferences.askAssociate.contains(it, ignoreCase = true) } ?: false)
                        } else {
                            // Inside the store-aisles view the aisle line is never shown, since
                            // the list is already grouped by aisle.
                            false
                        }
                        // Out-of-stock products get neither a checkbox nor quantity controls,
                        // only "View similar" and swipe-to-delete.
                        // Non-product children under this header fall through to the general
                        // branch.
                        OOSProductItemCard(
                            modifier = modifier,
                            prod,
                            showAisleInfo = isOrderedBefore ,
                            onViewSimilarClicked = { onItemClick.invoke(ShoppingListItemCardClickType.VIEW_SIMILAR_ITEMS_CLICKED, listItem, index) },
                            onSwipeToDelete = { onItemClick.invoke(ShoppingListItemCardClickType.SWIPE_TO_DELETE_CLICKED, it, index) },
                        )
                    }
                    else -> {
                        // Outside the out-of-stock header, the child's type selects the card.
                        // Children of any other type match no branch and draw nothing.
                        when (listItem) {
                            is MyProductListUiModel -> {
                                val prod = listItem as MyProductListUiModel
                                // This uses the same aisle rule as the out-of-stock branch: false
                                // in STORE_AISLES, otherwise true unless the location matches
                                // "Unknown, Ask for Help" or askAssociate.
                                val isOrderedBefore = if (shoppingListViewModel.selectedMyListType != ShoppingListViewModel.MyListTypes.STORE_AISLES) {
                                    !(listItem.aisleInfo?.aisleLocation?.contains("Unknown, Ask for Help", ignoreCase = true) ?: false) &&
                                    !(listItem.aisleInfo?.aisleLocation?.let { aemSupportPreferences.askAssociate.contains(it, ignoreCase = true) } ?: false)
                                } else {
                                    false
                                }
                                // isSelected == 1 means checked, and 0 or any other value means
                                // unchecked. The state is not remembered, so the next
                                // recomposition resets it from the model.
                                val checkedState = mutableStateOf(listItem.isSelected == 1)

                                // All product callbacks report the section index, not the child's
                                // position. A weight or quantity change maps isDeleted true to
                                // ITEM_DELETED and false to STEPPER_CLICKED. A coupon tap forwards
                                // whatever click type the card supplies.
                                ProductItemCard(
                                    modifier = modifier,
                                    prod,
                                    showAisleInfo = isOrderedBefore,
                                    isItemChecked = { checkedState },
                                    onItemClicked = { onItemClick.invoke(ShoppingListItemCardClickType.ITEM_CLICKED, listItem, index) },
                                    onItemChecked = { isChecked ->
                                                        checkedState.value = isChecked
                                                        onItemClick.invoke(ShoppingListItemCardClickType.CHECKBOX_CLICKED, listItem, index)
                                                    },
                                    onWeightOrQtyChanged = { product, isDeleted ->
                                                        onItemClick.invoke(
                                                            if (isDeleted) ShoppingListItemCardClickType.ITEM_DELETED else ShoppingListItemCardClickType.STEPPER_CLICKED,
                                                            product,
                                                            index
                                                        )
                                                        },
                                    onSwipeToDelete = { onItemClick.invoke(ShoppingListItemCardClickType.SWIPE_TO_DELETE_CLICKED, it, index) },
                                    openWeightedBottomSheet = { onItemClick.invoke(ShoppingListItemCardClickType.OPEN_WEIGHTED_BOTTOM_SHEET, it, index) },
                                    onCouponClicked = { product, type -> onItemClick.invoke(type, product, index) },
                                )
                            }

                            is MyListItemUiModel -> {
                                // Free-form items follow the same aisle rule as products, based on
                                // their own aisleInfo.
                                val isOrderedBefore = if (shoppingListViewModel.selectedMyListType != ShoppingListViewModel.MyListTypes.STORE_AISLES) {
                                    !(listItem.aisleInfo?.aisleLocation?.contains("Unknown, Ask for Help", ignoreCase = true) ?: false) &&
                                    !(listItem.aisleInfo?.aisleLocation?.let { aemSupportPreferences.askAssociate.contains(it, ignoreCase = true) } ?: false)
                                } else {
                                    false
                                }
                                // Re-created on each recomposition from isSelected == 1. The
                                // checkbox change is still reported as CHECKBOX_CLICKED, the same as
                                // for products.
                                val checkedState = mutableStateOf(listItem.isSelected == 1)
                                // This card gets a fresh Modifier, so the modifier passed to the
                                // constructor does not reach free-form items. Selecting and
                                // editing are reported as their own click types, separate from the
                                // checkbox.
                                FreeFormItemCard(
                                    modifier = Modifier,
                                    listItem,
                                    showAisleInfo = isOrderedBefore,
                                    onSelectItemClicked = { onItemClick.invoke(ShoppingListItemCardClickType.SELECT_ITEM_CLICKED, listItem, index) },
                                    onEditItemClicked = { onItemClick.invoke(ShoppingListItemCardClickType.EDIT_ITEM_CLICKED, listItem, index) },
                                    isItemChecked = { checkedState },
                                    onItemChecked = { isChecked ->
                                        checkedState.value = isChecked
                                        onItemClick.invoke(ShoppingListItemCardClickType.CHECKBOX_CLICKED, listItem, index)
                                    },
                                    onSwipeToDelete = { onItemClick.invoke(ShoppingListItemCardClickType.SWIPE_TO_DELETE_CLICKED, it, index) }
                                )
                            }

                            is MyListDealsWithEligibleItemsUiModel -> {
                                // Deals have no aisle flag and show no eligible items here. Their
                                // checkbox reports CHECKBOX_CLICKED like the other cards.
                                val checkedState = mutableStateOf(listItem.isSelected == 1)
                                // Deal cards also receive both view models. A tap is reported as
                                // ITEM_CLICKED, the same as a product tap, so the caller tells the
                                // two apart by the item's type.
                                DealItemCard(
                                    modifier = Modifier,
                                    shoppingListViewModel = shoppingListViewModel,
                                    mainActivityViewModel = mainActivityViewModel,
                                    data = listItem as MyListDealsWithEligibleItemsUiModel,
                                    onItemClicked = { onItemClick.invoke(ShoppingListItemCardClickType.ITEM_CLICKED, listItem, index) },
                                    isItemChecked = { checkedState },
                                    onItemChecked = { isChecked ->
                                        checkedState.value = isChecked
                                        onItemClick.invoke(ShoppingListItemCardClickType.CHECKBOX_CLICKED, listItem, index)
                                    },
                                    showEligibleItems = false,
                                    onSwipeToDelete = { onItemClick.invoke(ShoppingListItemCardClickType.SWIPE_TO_DELETE_CLICKED, it, index) },
                                )
                            }
                        }
                    }
                }
            }
        }
    }


}
