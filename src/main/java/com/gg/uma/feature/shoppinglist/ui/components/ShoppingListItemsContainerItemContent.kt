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
     * Every callback passes the section's index, not the child's position, so all children of one
     * section report the same position.
     */
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope,
    ) {
        // Cards are separated by the border-width token, so they sit almost flush.
        val arrangement = Arrangement.spacedBy(PDSGlobal.borderWidth100)
        Column(
            verticalArrangement = arrangement,
            horizontalAlignment = Alignment.Start
        ) {
            // itemList is non-null only when item is a MyListUiModel, so the cast in the first
            // branch below cannot fail. Any other item type renders an empty Column.
            val itemList = if (item is MyListUiModel) item.itemList else null
            // Looked up once per composition and shared by every child card below.
            val aemSupportPreferences = AEMSupportPreferences.getInstance(Settings.GetSingltone().getAppContext())
            itemList?.forEach { listItem ->
                when {
                    (item as MyListUiModel).isOutOfStockHeader && listItem is MyProductListUiModel -> {
                        val prod = listItem as MyProductListUiModel
                        // Aisle info is shown only outside the store-aisles view and for known aisle locations
                        val isOrderedBefore = if (shoppingListViewModel.selectedMyListType != ShoppingListViewModel.MyListTypes.STORE_AISLES) {
                           // True only outside STORE_AISLES, when the aisle location lacks the
                           // "Unknown, Ask for Help" marker and is not matched against the
                           // askAssociate preference. A null location passes the first test.
                           !(listItem.aisleInfo?.aisleLocation?.contains("Unknown, Ask for Help", ignoreCase = true) ?: false) &&
                            !(listItem.aisleInfo?.aisleLocation?.let { aemSupportPreferences.askAssociate.contains(it, ignoreCase = true) } ?: false)
                        } else {
                            false
                        }
                        // Out-of-stock products get neither a checkbox nor quantity controls.
                        // Non-product children under this header fall through to the general
                        // branch.
                        OOSProductItemCard(
                            modifier = modifier,
                            prod,
                            orderedBefore = isOrderedBefore ,
                            onClicked = { onItemClick.invoke(ShoppingListItemCardClickType.PRODUCT, listItem, index) },
                            clickOrderAgain = { onItemClick.invoke(ShoppingListItemCardClickType.ORDERAGAIN, it, index) },
                        )
                    }
                    else -> {
                        // Child types other than these three are skipped without a card.
                        when (listItem) {
                            is MyProductListUiModel -> {
                                val prod = listItem as MyProductListUiModel
                                val isOrderedBefore = if (shoppingListViewModel.selectedMyListType != ShoppingListViewModel.MyListTypes.STORE_AISLES) {
                                    !(listItem.aisleInfo?.aisleLocation?.contains("Unknown, Ask for Help", ignoreCase = true) ?: false) &&
                                    !(listItem.aisleInfo?.aisleLocation?.let { aemSupportPreferences.askAssociate.contains(it, ignoreCase = true) } ?: false)
                                } else {
                                    false
                                }
                                // This state is not remembered. Each recomposition re-seeds it
                                // from isSelected, where only 1 counts as checked, so a local
                                // toggle lasts only until the model is next read.
                                val checkedState = mutableStateOf(listItem.isSelected == 1)

                                ProductItemCard(
                                    modifier = modifier,
                                    prod,
                                    orderedBefore = isOrderedBefore,
                                    checked = { checkedState.value },
                                    clicked = { onItemClick.invoke(ShoppingListItemCardClickType.PRODUCT, listItem, index) },
                                    checkedChange = { isChecked ->
                                                        checkedState.value = isChecked
                                                        onItemClick.invoke(ShoppingListItemCardClickType.CHECK_BOX, listItem, index)
                                                    },
                                    clickQuantityPlus = { product, _ ->
                                                        onItemClick.invoke(ShoppingListItemCardClickType.QTYPLUS, product, index)
                                                        },
                                    clickEachQuantityPlus = { onItemClick.invoke(ShoppingListItemCardClickType.ADDFORM, it, index) },
                                    clickEachQuantityMinus = { onItemClick.invoke(ShoppingListItemCardClickType.REMOVEFORM, it, index) },
                                    clickQuantityMinus = { product, _ -> onItemClick.invoke(ShoppingListItemCardClickType.QTYMINUS, product, index) },
                                )
                            }

                            is MyListItemUiModel -> {
                                val isOrderedBefore = if (shoppingListViewModel.selectedMyListType != ShoppingListViewModel.MyListTypes.STORE_AISLES) {
                                    !(listItem.aisleInfo?.aisleLocation?.contains("Unknown, Ask for Help", ignoreCase = true) ?: false) &&
                                    !(listItem.aisleInfo?.aisleLocation?.let { aemSupportPreferences.askAssociate.contains(it, ignoreCase = true) } ?: false)
                                } else {
                                    false
                                }
                                // Re-created on each recomposition from isSelected == 1. The
                                // checkbox change is still reported as CHECK_BOX, the same as for
                                // products.
                                val checkedState = mutableStateOf(listItem.isSelected == 1)
                                FreeFormItemCard(
                                    modifier = Modifier,
                                    listItem,
                                    orderedBefore = isOrderedBefore,
                                    clicked = { onItemClick.invoke(ShoppingListItemCardClickType.FREE_FORM, listItem, index) },
                                    deletedClicked = { onItemClick.invoke(ShoppingListItemCardClickType.DELETE, listItem, index) },
                                    checked = { checkedState.value },
                                    checkedChange = { isChecked ->
                                        checkedState.value = isChecked
                                        onItemClick.invoke(ShoppingListItemCardClickType.CHECK_BOX, listItem, index)
                                    },
                                    clickEachQuantityPlus = { onItemClick.invoke(ShoppingListItemCardClickType.FREEFORM_INCREASE, it, index) }
                                )
                            }

                            is MyListDealsWithEligibleItemsUiModel -> {
                                // Deals have no orderedBefore flag. Their checkbox reports
                                // OFFER_CHECK or OFFER_UNCHECK from the new state instead of
                                // CHECK_BOX.
                                val checkedState = mutableStateOf(listItem.isSelected == 1)
                                DealItemCard(
                                    modifier = Modifier,
                                    shoppingListViewModel = shoppingListViewModel,
                                    mainActivityViewModel = mainActivityViewModel,
                                    item = listItem as MyListDealsWithEligibleItemsUiModel,
                                    clicked = { onItemClick.invoke(ShoppingListItemCardClickType.OFFERS, listItem, index) },
                                    checked = { checkedState.value },
                                    checkedChange = { isChecked ->
                                        checkedState.value = isChecked
                                        onItemClick.invoke(
                                            if (isChecked) ShoppingListItemCardClickType.OFFER_CHECK else ShoppingListItemCardClickType.OFFER_UNCHECK,
                                            listItem,
                                            index
                                        )
                                    },
                                    offersLimits = false,
                                    addToCart = { onItemClick.invoke(ShoppingListItemCardClickType.ADD_TO_CART, it, index) },
                                )
                            }
                        }
                    }
                }
            }
        }
    }


}
