/*
 * Renders one shopped item of an order as a row, inside the shared order container, for a list of
 * shopped items. YourOrderShoppedItemUi wraps YourOrderShoppedItem in BaseYourOrderUIComponent.
 * YourOrderShoppedItem reads the ShoppedItemModel and passes its fields to ItemUi. It also builds
 * the accessibility announcement, adds a partial-fill flag and draws a thick divider under the
 * last item.
 */
package com.gg.uma.feature.yourorder.ui

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.gg.uma.base.listener.OnClickAction
import com.gg.uma.feature.orderdetail.model.OrderDetailsObject
import com.gg.uma.feature.yourorder.model.BaseItemModel
import com.gg.uma.feature.yourorder.model.ShoppedItemModel
import com.dornerel.mcommerce.android.R

@Composable
fun YourOrderShoppedItemUi(
    model: BaseItemModel,
    modifier: Modifier,
    action: OnClickAction<Any>?
) {
    // The modifier is applied only to the outer container, and ItemUi is given none.
    BaseYourOrderUIComponent(modifier) {
        YourOrderShoppedItem(model, action)
    }
}

@Composable
fun YourOrderShoppedItem(
    model: BaseItemModel? = null,
    action: OnClickAction<Any>? = null
){
    // The cast throws a ClassCastException for any other BaseItemModel subtype, and it fails on
    // the default null too, so the parameter defaults are not usable.
    val shoppedItemModel = (model as ShoppedItemModel)
    val isPartialFulfilled = shoppedItemModel.shoppedModel.pickStatus == OrderDetailsObject.PickStatus.PARTIALLY_SHOPPED
    // The trailing comma and space let the tag sit straight before the description in the
    // announcement, for example "Partial fill, Milk" (using the resource's text); otherwise
    // nothing is added.
    val partialFullFullTag = if (isPartialFulfilled) "${stringResource(R.string.partial_fill_text)}, " else ""
    ItemUi(
        shoppedItemModel.shoppedModel.id.orEmpty(),
        shoppedItemModel.shoppedModel.itemDescription.orEmpty(),
        shoppedItemModel.shoppedModel.imageUrl.orEmpty(),
        productPrice = shoppedItemModel.shoppedModel.getItemTotalFormat(),
        strikeThroughPrice = shoppedItemModel.shoppedModel.getStrikeThroughPriceText(),
        weightedPrice = "",
        approxLabel = shoppedItemModel.shoppedModel.approxLabel.orEmpty(),
        packageWeight = shoppedItemModel.shoppedModel.packageWeight.orEmpty(),
        quantity = shoppedItemModel.shoppedModel.displayQuantity.orEmpty(),
        isPartialPick = isPartialFulfilled,
        adaAnnouncement = StringBuilder()
            .append( "$partialFullFullTag${shoppedItemModel.shoppedModel.itemDescription}").append(
                stringResource(R.string.price_and_quantity_shopped_item,
                    shoppedItemModel.shoppedModel.getItemTotalFormat(),
                    shoppedItemModel.shoppedModel .getItemTotalFormatForStrikeThroughPrice(),
                    shoppedItemModel.shoppedModel.quantity ?: "")
            ).toString(),

        clickAction = {
            action?.onClickAction(shoppedItemModel, "ITEM_DETAILS_PRODUCT_CLICK")
        }
    )
    // An 8 dp bar separates the last item from the content below it.
    if(shoppedItemModel.shoppedModel.isLastItem){
        Divider(color = colorResource(id = com.dornerel.andztp.R.color.uma_neutral_d2_7), thickness = 8.dp)
    }
}
