/*
 * Routes each tap, swipe or stepper action on a shopping list card to a view model call, choosing
 * the branch first by click type and then by the runtime type of the card model. Navigation is set
 * as a ScreenNavigation on the shopping list view model's screenNavigationLiveData, with the card
 * in a Bundle under "data_model". Quantity, weight and coupon actions go to the main activity view
 * model instead. When the custom list v1 flag is on, the active list info is saved to preferences
 * before any branch runs. Click types not listed fall into an empty else branch and do nothing.
 */
package com.gg.uma.feature.shoppinglist.ui

import android.os.Bundle
import com.obdaria.listservices.Constants
import com.gg.uma.base.BaseUiModel
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.feature.fenrolor.util.FenrolorUtils
import com.gg.uma.feature.mylist.MyListDealsUiModel
import com.gg.uma.feature.mylist.MyListItemUiModel
import com.gg.uma.feature.mylist.model.MyListBaseUiModel
import com.gg.uma.feature.mylist.model.MyListDealsWithEligibleItemsUiModel
import com.gg.uma.feature.mylist.model.MyProductListUiModel
import com.gg.uma.feature.shoppinglist.utils.ShoppingListItemCardClickType
import com.gg.uma.feature.shoppinglist.utils.ShoppingListUtils
import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.toFloat
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

fun shoppingListItemClickHandler(
    clickType: ShoppingListItemCardClickType,
    dataModel: Any,
    position: Int,
    shoppingListViewModel: ShoppingListViewModel,
    mainActivityViewModel: MainActivityViewModel
) {
    // A dataModel that is not a MyListBaseUiModel becomes null here, so the `is` checks below
    // match nothing for it and the `?.` calls are skipped.
    val shoppingItem = dataModel as? MyListBaseUiModel
    if (MyListFeatureFlagUtils.isCustomListV1Enabled()) {
        // Runs for every click type before the branch, so the active list is stored even when the
        // click ends in navigation or a deletion.
        ShoppingListUtils.setActiveShoppingListInfoInPreferences(shoppingListViewModel.shoppingListDataModel)
    }
    // Navigation destination ids: 3062 product details, 3002 deal details, 3088 associate UPC, 3010 add/edit item
    when (clickType) {
        // Product cards open product details with the card itself, while deal cards pick their
        // screen by itemType.
        ShoppingListItemCardClickType.ITEM_CLICKED -> {
            when (shoppingItem) {
                is MyProductListUiModel -> {
                    shoppingListViewModel.screenNavigationLiveData.value = ScreenNavigation(
                        3062,
                        Bundle().apply {
                            putParcelable(
                                "data_model",
                                shoppingItem
                            )
                        }
                    )
                }

                is MyListDealsUiModel, is MyListDealsWithEligibleItemsUiModel -> {
                    // Grocery rewards open reward details by offer id, and weekly specials open
                    // offer details with the whole model. Every other deal type goes to the deal
                    // details destination.
                    if (shoppingItem?.itemType == Constants.OfferType.GROCERY_REWARDS.stringValue) {
                        shoppingListViewModel.navigateToRewardDetailsScreen(
                            when (dataModel) {
                                is MyListDealsUiModel -> dataModel.offerId
                                is MyListDealsWithEligibleItemsUiModel -> dataModel.offerId
                                else -> ""
                            }
                        )
                    } else if (shoppingItem?.itemType == Constants.OfferType.WEEKLY_SPECIALS.stringValue) {
                        shoppingListViewModel.navigateToOfferDetails(dataModel as BaseUiModel)
                    } else {
                        shoppingListViewModel.screenNavigationLiveData.value = ScreenNavigation(
                            3002,
                            Bundle().apply {
                                putParcelable(
                                    "data_model",
                                    if (dataModel is MyListDealsWithEligibleItemsUiModel) {
                                        // Deal details always receive a MyListDealsUiModel, so the
                                        // eligible-items variant is mapped to one first.
                                        dataModel.mapToMyListDealsUiModel()
                                    } else {
                                        dataModel as MyListDealsUiModel
                                    }
                                )
                            }
                        )
                    }
                }
            }
        }

        ShoppingListItemCardClickType.CHECKBOX_CLICKED -> {
            when (shoppingItem) {
                is MyProductListUiModel, is MyListItemUiModel -> {
                    shoppingItem?.isUpdated = true
                    val currentStatus = (dataModel as MyListBaseUiModel).isSelected
                    // Only an isSelected of 1 counts as checked. For example, null, 0 or 2 each
                    // give toCheck = true and are written as 1, while 1 gives false and is written
                    // as 0.
                    val toCheck = currentStatus == null || currentStatus != 1
                    if (toCheck) {
                        // Haptic feedback fires only when an item becomes checked, not when it is
                        // unchecked.
                        shoppingListViewModel.enableHapticFeedBack()
                    }
                    // The analytics call happens before the status write and receives the new
                    // state, not the old one.
                    shoppingListViewModel.trackCheckUncheckAction(shoppingItem, toCheck)
                    // Product and custom item cards write their status through the MyList sync DB
                    // path.
                    shoppingListViewModel.updateCheckedStatusInMyListSyncDB(
                        listOf(dataModel),
                        if (toCheck) 1 else 0
                    )
                }

                is MyListDealsUiModel, is MyListDealsWithEligibleItemsUiModel -> {
                    shoppingItem?.isUpdated = true
                    val currentStatus = (dataModel as MyListBaseUiModel).isSelected
                    val toCheck = currentStatus == null || currentStatus != 1
                    if (toCheck) {
                        shoppingListViewModel.enableHapticFeedBack()
                    }
                    shoppingListViewModel.trackCheckUncheckAction(shoppingItem, toCheck)
                    // Deal cards use the same toggle rule but write through updateCheckedStatus
                    // rather than the sync DB call.
                    shoppingListViewModel.updateCheckedStatus(
                        listOf(dataModel),
                        if (toCheck) 1 else 0
                    )
                }
            }
        }

        ShoppingListItemCardClickType.STEPPER_CLICKED -> {
            if (shoppingItem is MyProductListUiModel) {
                // Only product cards react to the stepper. Weighted items store the selected
                // weight, and other items store productQuantity; both use the same id, list item
                // id and list id.
                if (shoppingItem.isWeightedItem()) {
                    // An empty id falls back to the BPN id
                    val itemId = shoppingItem.id?.ifEmpty { shoppingItem.bpnId }
                    val weight = shoppingItem.selectedWeight.toFloat(1f)
                    val itemCode = shoppingItem.itemId
                    val listId = shoppingItem.listId
                    mainActivityViewModel.updateWeightIntoDB(
                        ProductModel(
                            id = itemId,
                            listItemId = itemCode,
                            listId = listId,
                            selectedWeight = weight
                        )
                    )
                } else {
                    // An empty id falls back to the BPN id
                    val itemId = shoppingItem.id?.ifEmpty { shoppingItem.bpnId }
                    val quantity = shoppingItem.productQuantity!!
                    val itemCode = shoppingItem.itemId
                    val listId = shoppingItem.listId
                    mainActivityViewModel.updateQuantityIntoDB(
                        ProductModel(
                            id = itemId,
                            listItemId = itemCode,
                            listId = listId,
                            qty = quantity
                        ), false
                    )
                }
            }
        }

        // Only product cards handle a plain delete, and no analytics are tracked here, unlike the
        // swipe branch below.
        ShoppingListItemCardClickType.ITEM_DELETED -> {
            when (shoppingItem) {
                is MyProductListUiModel -> {
                    shoppingListViewModel.removeMyListSyncProductCard(shoppingItem, shoppingItem.id)
                    // postValue hands the title to observers on the main thread later, unlike the
                    // direct value assignments used for navigation.
                    shoppingListViewModel.removeClickEvent.postValue(shoppingItem.productTitle)
                }
            }
        }

        ShoppingListItemCardClickType.SWIPE_TO_DELETE_CLICKED -> {
            when (shoppingItem) {
                is MyProductListUiModel -> {
                    // The swipe is tracked before the card is removed, for both product and custom
                    // item cards.
                    shoppingListViewModel.trackSwipeToDelete(shoppingItem)
                    shoppingListViewModel.removeMyListSyncProductCard(shoppingItem, shoppingItem.id)
                    shoppingListViewModel.removeClickEvent.postValue(shoppingItem.productTitle)
                }

                is MyListItemUiModel -> {
                    shoppingListViewModel.trackSwipeToDelete(shoppingItem)
                    shoppingListViewModel.removeMyListSyncProductCard(
                        shoppingItem,
                        shoppingItem.id
                    )
                    // Custom item cards report itemName, because they are posted under a different
                    // field than productTitle.
                    shoppingListViewModel.removeClickEvent.postValue(shoppingItem.itemName)
                }

                is MyListDealsUiModel, is MyListDealsWithEligibleItemsUiModel -> {
                    // The offer's annotation is removed through FenrolorUtils before the deal card
                    // itself is removed with removeProductCard.
                    if (dataModel is MyListDealsUiModel) {
                        FenrolorUtils.removeAnnotationFromItem(dataModel.offerId)
                    } else if (dataModel is MyListDealsWithEligibleItemsUiModel) {
                        FenrolorUtils.removeAnnotationFromItem(dataModel.offerId)
                    }
                    shoppingListViewModel.removeProductCard(dataModel, shoppingItem?.id)
                    // The posted text is the dealTitle of whichever deal type the card is.
                    shoppingListViewModel.removeClickEvent.postValue(if (dataModel is MyListDealsUiModel) dataModel.dealTitle else (dataModel as MyListDealsWithEligibleItemsUiModel).dealTitle)
                }
            }
        }

        ShoppingListItemCardClickType.VIEW_SIMILAR_ITEMS_CLICKED -> {
            // Any MyListBaseUiModel posts its id, even if that id is null; other models are
            // ignored.
            shoppingItem?.let {
                shoppingListViewModel.viewSimilarLiveData.value = it.id
            }
        }

        ShoppingListItemCardClickType.SELECT_ITEM_CLICKED -> {
            // The selection is stored on the view model first. An id of "-1" keeps the selection
            // but skips navigation to the associate UPC destination.
            shoppingListViewModel.selectedItemUiModel = shoppingItem as MyListItemUiModel
            if (!shoppingListViewModel.selectedItemUiModel!!.id.equals("-1")) {
                shoppingListViewModel.screenNavigationLiveData.value = ScreenNavigation(
                    3088,
                    Bundle().apply {
                        putParcelable(
                            "data_model",
                            shoppingItem
                        )
                    }
                )
            }
        }

        ShoppingListItemCardClickType.EDIT_ITEM_CLICKED -> {
            // Unlike the select branch, edit always navigates after storing the selection.
            shoppingListViewModel.selectedItemUiModel = shoppingItem as MyListItemUiModel
            shoppingListViewModel.screenNavigationLiveData.value = ScreenNavigation(
                3010,
                Bundle().apply {
                    putParcelable(
                        "data_model",
                        shoppingItem
                    )
                }
            )
        }

        ShoppingListItemCardClickType.SINGLE_COUPON_CLICKED -> {
            with(shoppingItem as MyProductListUiModel) {
                // The first offer of the built ProductModel takes the product's image URL, UPC and
                // promo end date before the offer details open.
                val productModel = createProductModel()
                mainActivityViewModel.offerDrawerAnalytics()
                val offerData = productModel.offers[0]
                offerData.productImageUrl = productModel.imageUrl
                offerData.productUpc = productModel.upc
                offerData.cmsBogoEndDate = productModel.promoEndDate
                // CMS BOGO offers also take the product description as their title and the product
                // image as their image.
                if (offerData.isCMSBogo()) {
                    offerData.title = productModel.description
                    offerData.image = productModel.imageUrl
                }
                mainActivityViewModel.openOfferDetails(offer = offerData)
            }
        }

        ShoppingListItemCardClickType.MULTI_COUPON_CLICKED -> {
            with(shoppingItem as MyProductListUiModel) {
                val productModel = createProductModel()
                // For multiple coupons, the whole product goes to analytics and to the multi-offer
                // view, instead of a single offer.
                mainActivityViewModel.offerDrawerAnalytics(productModel)
                mainActivityViewModel.openMultiOffers(product = productModel)
            }
        }

        ShoppingListItemCardClickType.COUPON_CLIPPED_CLICKED -> {
            with(shoppingItem as MyProductListUiModel) {
                val productModel = createProductModel()
                // Nothing happens when the product has no offers. Otherwise the email check fires
                // first, then the first offer is clipped with its productId set to the product id
                // and with progress shown.
                if (productModel.offers.isNotEmpty()) {
                    mainActivityViewModel.checkEmailPresent.call()
                    (productModel.offers[0])?.let { offerData ->
                        offerData.productId = productModel.id
                        mainActivityViewModel.clipOffer(
                            offerData,
                            product = productModel,
                            position = position,
                            isProgressRequire = true
                        )
                    }
                    // After clipping, the list is synced from the server. The same custom list
                    // flag checked at the start chooses between the custom list sync and the
                    // shopping list sync, and both pass isFromAllList.
                    if (MyListFeatureFlagUtils.isCustomListV1Enabled()) {
                        shoppingListViewModel.syncCustomListFromServer(
                            isFromAllList = shoppingListViewModel.isFromAllList
                        )
                    } else {
                        shoppingListViewModel.syncShoppingListFromServer(
                            isFromAllList = shoppingListViewModel.isFromAllList
                        )
                    }
                }
            }
        }

        ShoppingListItemCardClickType.OPEN_WEIGHTED_BOTTOM_SHEET -> {
            // Only product cards open the weight picker; they are passed to it as the card model,
            // not as a ProductModel.
            if (shoppingItem is MyProductListUiModel) {
                mainActivityViewModel.openSelectProductWeight(shoppingItem)
            }
        }

        else -> {}
    }
}
