/*
 * Renders one approved-substitution row in an order view: the original item, then, if replacements
 * exist, a "Substituted with" label, each replacement item and, during picking or pre-pick, an
 * "Approved" badge, and finally a divider. YourOrderApprovedSubsItemUi wraps the content in
 * BaseYourOrderUIComponent, and YourOrderApprovedSubsItem builds the rows from the model's
 * approvedSubstitutionModel. Item clicks go to the listener with the action key
 * "ITEM_DETAILS_PRODUCT_CLICK".
 */
package com.gg.uma.feature.yourorder.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.gg.uma.base.listener.OnClickAction
import com.gg.uma.feature.itemdetails.uimodel.ReplacementItemUiModel
import com.gg.uma.feature.yourorder.model.ApprovedSubstitutionModel
import com.gg.uma.feature.yourorder.model.BaseItemModel
import com.dornerel.mcommerce.android.R

/**
 * Entry point for the list. It applies the caller's modifier through BaseYourOrderUIComponent and
 * passes the model, listener and flag through unchanged.
 */
@Composable
fun YourOrderApprovedSubsItemUi(
    model: BaseItemModel,
    modifier: Modifier,
    clickActionListener: OnClickAction<Any>?,
    isRealTimeLiveOrderUpdatePhase2Enabled: Boolean?
) {
    BaseYourOrderUIComponent(modifier) {
        YourOrderApprovedSubsItem(model, clickActionListener, isRealTimeLiveOrderUpdatePhase2Enabled)
    }
}

@Composable
fun YourOrderApprovedSubsItem(
    model: BaseItemModel? = null,
    clickActionListener: OnClickAction<Any>? = null,
    isRealTimeLiveOrderUpdatePhase2Enabled: Boolean?
) {
    // The cast is unchecked, so the model must be an ApprovedSubstitutionModel. With the default
    // null or any other type, this throws ClassCastException.
    val dataModel = model as ApprovedSubstitutionModel
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White),
    ) {
        // Read once and used only to decide whether the approved badge is shown.
        val orderStatus = dataModel.approvedSubstitutionModel.orderStatus

        // Null fields on the original item become empty strings. Its price comes from
        // getSubstituteItemTotalFormat. A click passes the whole dataModel, not the inner model.
        ItemUi(
            itemImageUrl = dataModel.approvedSubstitutionModel.originalImageUrl ?: "",
            itemName = dataModel.approvedSubstitutionModel.originalItemDescription ?: "",
            itemId = dataModel.approvedSubstitutionModel.originalItemId ?: "",
            productPrice = dataModel.approvedSubstitutionModel.getSubstituteItemTotalFormat(),
            weightedPrice = "",
            packageWeight = "",
            strikeThroughPrice = "",
            quantity = dataModel.approvedSubstitutionModel.displayQuantity.toString(),
            adaAnnouncement = dataModel.approvedSubstitutionModel.getContentDescriptionForNormalItem(),
            clickAction = {
                clickActionListener?.onClickAction(dataModel, "ITEM_DETAILS_PRODUCT_CLICK")
            }
        )

        // The == true check treats a null list the same as an empty one. In either case the label,
        // the replacements and the badge are all skipped.
        if (dataModel.approvedSubstitutionModel.replacementItems?.isNotEmpty() == true) {
            // show substituted with
            SubstitutedWith()

            dataModel.approvedSubstitutionModel.replacementItems?.forEach { itemUiModel ->
                val item = itemUiModel as ReplacementItemUiModel
                // The accessibility text joins the title and the price/quantity description. With
                // a null title, for example, only the description is announced. A click passes
                // this replacement item to the listener.
                ItemUi(
                    itemImageUrl = item.imageUrl ?: "",
                    itemName = item.itemTitle ?: "",
                    productPrice = item.getItemTotalFormat(),
                    weightedPrice = "",
                    packageWeight = item.packageWeight ?: "",
                    strikeThroughPrice = "",
                    itemId = item.itemId ?: "",
                    quantity = item.displayQuantity ?: "",
                    adaAnnouncement = (item.itemTitle ?: "") + item.getContentDescriptionForPriceQuantity(),
                    clickAction = {
                        clickActionListener?.onClickAction(item, "ITEM_DETAILS_PRODUCT_CLICK")
                    }
                )
            }

            when {
                // Shows the badge only for picking or pre-pick events. A null status matches
                // neither branch, and neither does any other status, so no badge is drawn.
                orderStatus?.isPickingEvent() == true || orderStatus?.isPrePickEvent() == true -> {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The padding comes after the size modifiers, so the 8dp end gap is taken
                        // out of the 20dp box. The icon draws in the remaining 12dp width.
                        Image(
                            imageVector = ImageVector.vectorResource(R.drawable.ic_approv_tick),
                            contentDescription = null,
                            modifier = Modifier
                                .width(20.dp)
                                .height(20.dp)
                                .padding(end = 8.dp),
                        )
                        Text(
                            text = stringResource(R.string.approved),
                            modifier = Modifier.padding(vertical = 16.dp),
                            style = YourOrderApprovedTextStyle()
                        )
                    }
                }
            }
        }

        // The last item gets a full-width 8dp section divider. Every other item gets a 1dp line
        // inset 8dp on each side.
        if (dataModel.approvedSubstitutionModel.isLastItem) {
            Divider(thickness = 8.dp, color = colorResource(com.dornerel.andztp.R.color.uma_neutral_d2_7))
        } else {
            Divider(modifier = Modifier.fillMaxWidth().padding(start = 8.dp, end = 8.dp), thickness = 1.dp, color = colorResource(R.color.n_300_coffee_light))
        }
    }
}

/**
 * The "Substituted with" label between the original item and its replacements.
 */
@Composable
fun SubstitutedWith() {
    // The label has 16dp side padding and 8dp top padding but none at the bottom, so the first
    // replacement row follows it directly.
    Text(
        text = stringResource(R.string.substituted_with),
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 8.dp, end = 16.dp),
        style = YourOrderStyleItemHeaderDescription()
    )
}
