/*
 * Renders one item that is still being shopped, inside the shared order container.
 * YourOrderShoppingItemUi wraps YourOrderShoppingItem in BaseYourOrderUIComponent.
 * YourOrderShoppingItem reads the ShoppingInProgressItemModel and passes its fields to ItemUi. The
 * price passed is the formatted item total, and a weighted price is passed only when it is above
 * zero. An accessibility announcement is built from the description, price and quantity, and a
 * thick divider is drawn under the last item.
 */
package com.gg.uma.feature.yourorder.ui

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.gg.uma.base.listener.OnClickAction
import com.gg.uma.feature.yourorder.model.BaseItemModel
import com.gg.uma.feature.yourorder.model.ShoppingInProgressItemModel
import com.gg.uma.util.extensions.isGreaterThanZero
import com.dornerel.mcommerce.android.R

@Composable
fun YourOrderShoppingItemUi(
    model: BaseItemModel,
    modifier: Modifier,
    action: OnClickAction<Any>?
) {
    BaseYourOrderUIComponent(modifier) {
        YourOrderShoppingItem(model, action)
    }

}

@Composable
fun YourOrderShoppingItem(
    model: BaseItemModel,
    action: OnClickAction<Any>?
){
    // A model of any other subtype makes this cast throw a ClassCastException.
    val shoppingItemModel = (model as ShoppingInProgressItemModel)
    ItemUi(
        shoppingItemModel.shoppingInProgressModel.id.orEmpty(),
        shoppingItemModel.shoppingInProgressModel.itemDescription.orEmpty(),
        shoppingItemModel.shoppingInProgressModel.imageUrl.orEmpty(),
        productPrice = shoppingItemModel.shoppingInProgressModel.getItemTotalFormat(),
        strikeThroughPrice = shoppingItemModel.shoppingInProgressModel.getStrikeThroughPriceText(),
        // Weighted price is only shown when it is above zero
        weightedPrice = shoppingItemModel.shoppingInProgressModel.weightedPrice?.takeIf {
            // takeIf turns a value of zero or less into null, and orEmpty then turns that null, or
            // a missing price, into an empty string.
            it.isGreaterThanZero()
        }.orEmpty(),
        quantity = shoppingItemModel.shoppingInProgressModel.displayQuantity.orEmpty(),
        approxLabel = shoppingItemModel.shoppingInProgressModel.approxLabel.orEmpty(),
        adaAnnouncement = shoppingItemModel.shoppingInProgressModel.itemDescription +
                " " +
                stringResource(R.string.price_and_quantity,
                    shoppingItemModel.shoppingInProgressModel.price?.toString().orEmpty(),
                    shoppingItemModel.shoppingInProgressModel.quantity ?: ""),
        clickAction = {
            action?.onClickAction(shoppingItemModel, "ITEM_DETAILS_PRODUCT_CLICK")
        }
    )
    // An 8 dp bar marks the end of the in-progress items.
    if(shoppingItemModel.shoppingInProgressModel.isLastItem){
        Divider(color = colorResource(id = com.dornerel.andztp.R.color.uma_neutral_d2_7), thickness = 8.dp)
    }
}
