/*
 * Draws the rows of the your-order list. YourOrderItem resolves the click and tooltip listeners
 * once, decides whether this row gets the focus modifier, and hands the row to the composable for
 * its uiType; substitution rows are drawn by YourOrderSubstitutionRow below. Each action reaches
 * the listener as onClickAction(model, tag), and the tag tells the listener which action it was:
 * ITEM_DETAILS_PRODUCT_CLICK, ITEM_DETAILS_SUB_APPROVE, ITEM_DETAILS_SUB_DECLINE, or null for the
 * search field. approveSubsSuccessMap is a SnapshotStateMap, so storing an answer in it recomposes
 * the rows that read it.
 */
package com.gg.uma.feature.yourorder.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.gg.uma.base.listener.OnClickAction
import com.gg.uma.feature.itemdetails.uimodel.ReplacementItemUiModel
import com.gg.uma.feature.yourorder.model.BaseItemModel
import com.gg.uma.feature.yourorder.model.SubstitutionItemModel
import com.gg.uma.feature.yourorder.model.ToolTipListener
import com.gg.uma.feature.yourorder.model.YourOrderUIType
import com.gg.uma.feature.yourorder.viewmodel.YourOrderViewModel
import com.dornerel.coreui.pantry.components.button.PDSButton
import com.dornerel.coreui.pantry.components.button.PDSButtonVariant
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.twowaycomm.model.SubstitutionStatus

/**
 * One row of the your-order list, drawn by the composable of its uiType. Clicks and tooltips go
 * to the given listeners, else to the screen's view model, which handles both. The first
 * out-of-stock or substitution row (the one the tooltip points at) carries the focus requester
 * that the screen moves to once the chat privacy policy is dismissed.
 */
@Composable
fun YourOrderItem(
    item: BaseItemModel,
    isFirstItem: Boolean,
    model: YourOrderViewModel?,
    clickActionListener: OnClickAction<Any>?,
    toolTipListener: ToolTipListener?,
    approveSubsSuccessMap: SnapshotStateMap<String?, SubstitutionStatus>?,
    focusRequester: FocusRequester,
) {
    // Shadows the parameter so that every branch below gets the resolved listener. When both the
    // parameter and model are null, each call below goes through ?. and the click does nothing.
    val clickActionListener = clickActionListener ?: model
    val toolTipListener = toolTipListener ?: model
    // The focus modifier needs both checks: the caller's isFirstItem and the listener's
    // isFirstItem(item). For example, isFirstItem true with a listener that returns false gives
    // the plain Modifier, and so does a null listener, since null == true is false.
    val modifier = if (isFirstItem && toolTipListener?.isFirstItem(item) == true) {
        Modifier.focusRequester(focusRequester)
    } else {
        Modifier
    }
    // Covers each of the ten YourOrderUIType values. The search field and the summary, payment and
    // privacy policy rows take no modifier, so the focus requester can only land on a heading or
    // an item row.
    when (item.uiType) {
        YourOrderUIType.SEARCH_FIELD -> YourOrderSearchFieldUi(onClick = { clickActionListener?.onClickAction(item, null) })
        YourOrderUIType.HEADING -> YourOrderItemHeading(item, modifier)
        YourOrderUIType.SHOPPING_IN_PROGRESS -> YourOrderShoppingItemUi(item, modifier, clickActionListener)
        YourOrderUIType.SUBSTITUTION -> YourOrderSubstitutionRow(item, modifier, clickActionListener, toolTipListener, approveSubsSuccessMap)
        // The phase 2 feature flag is read on each composition of this row and passed in as a
        // plain Boolean.
        YourOrderUIType.APPROVED_SUBSTITUTION -> YourOrderApprovedSubsItemUi(item, modifier, clickActionListener, UtilFeatureFlagRetriever.isRealTimeLiveOrderUpdatePhase2Enabled())
        YourOrderUIType.OUT_OF_STOCK -> YourOrderOOSItemUi(item, modifier, clickActionListener, toolTipListener)
        YourOrderUIType.SHOPPED -> YourOrderShoppedItemUi(item, modifier, clickActionListener)
        YourOrderUIType.ORDER_SUMMARY -> YourOrderSummaryUi(item)
        YourOrderUIType.PAYMENT_SUMMARY -> YourOrderPaymentSummaryUi(item)
        YourOrderUIType.PRIVACY_POLICY -> YourOrderPrivacyPolicyUi(item, clickActionListener)
    }
}

/**
 * A substitution to review: the ordered item, the items it was substituted with, and Approve and
 * Decline until the customer has answered (approveSubsSuccessMap holds the answer by original
 * item id). The chat button shows for items that allow two-way chat.
 */
@Composable
fun YourOrderSubstitutionRow(
    model: BaseItemModel,
    modifier: Modifier,
    clickActionListener: OnClickAction<Any>?,
    toolTipListener: ToolTipListener?,
    approveSubsSuccessMap: SnapshotStateMap<String?, SubstitutionStatus>?,
) {
    // The caller passes a SubstitutionItemModel for this row type; any other type throws here.
    val substitutionItem = model as SubstitutionItemModel
    val substitution = substitutionItem.substitutionModel
    BaseYourOrderUIComponent(modifier) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // The ordered item. A null price, strike-through price or quantity shows as empty
            // text, and a click sends the whole substitution row model, not just the original
            // item.
            ItemUi(
                itemId = substitution.originalItemId,
                itemName = substitution.originalItemDescription,
                itemImageUrl = substitution.originalImageUrl,
                productPrice = substitution.originalItemTotal.orEmpty(),
                strikeThroughPrice = substitution.originalItemStrikeThroughTotal.orEmpty(),
                quantity = substitution.displayQuantity.orEmpty(),
                adaAnnouncement = substitution.originalItemContentDescription,
                clickAction = {
                    clickActionListener?.onClickAction(substitutionItem, "ITEM_DETAILS_PRODUCT_CLICK")
                }
            )
            // When replacementItems is null or empty, only the original item shows. The heading,
            // the replacement rows and the Approve and Decline buttons all sit inside this check.
            if (substitution.replacementItems?.isNotEmpty() == true) {
                SubstitutedWith()
                // Each element is cast to ReplacementItemUiModel, and an element of any other type
                // throws. Null fields show as empty text, and the spoken label joins the title and
                // the price-quantity text with no separator between them.
                substitution.replacementItems?.forEach { itemUiModel ->
                    val item = itemUiModel as ReplacementItemUiModel
                    // Unlike the original item, a replacement row shows its package weight. Its
                    // click sends the replacement's own model, so the listener gets a different
                    // type for the same tag.
                    ItemUi(
                        itemImageUrl = item.imageUrl ?: "",
                        itemName = item.itemTitle ?: "",
                        productPrice = item.getItemTotalFormat(),
                        packageWeight = item.packageWeight ?: "",
                        itemId = item.itemId ?: "",
                        quantity = item.displayQuantity ?: "",
                        adaAnnouncement = item.itemTitle.orEmpty() + item.getContentDescriptionForPriceQuantity(),
                        clickAction = {
                            clickActionListener?.onClickAction(item, "ITEM_DETAILS_PRODUCT_CLICK")
                        }
                    )
                }
                // Answered substitutions show no buttons.
                if (approveSubsSuccessMap?.get(substitution.originalItemId) == null) {
                    // Decline and Approve share the row width equally through weight(1f), with 8dp
                    // between them.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Both buttons send the substitution row model, not a replacement, so only
                        // the tag tells Decline from Approve.
                        PDSButton(
                            onClick = { clickActionListener?.onClickAction(substitutionItem, "ITEM_DETAILS_SUB_DECLINE") },
                            modifier = Modifier.weight(1f),
                            variant = PDSButtonVariant.OUTLINED,
                            label = stringResource(R.string.btn_decline),
                        )
                        PDSButton(
                            onClick = { clickActionListener?.onClickAction(substitutionItem, "ITEM_DETAILS_SUB_APPROVE") },
                            modifier = Modifier.weight(1f),
                            label = stringResource(R.string.approve),
                        )
                    }
                }
            }
            // This check sits outside the replacement check, so the chat button can show on a row
            // that has no replacements.
            if (substitution.showTwoWayChatIcon()) {
                ChatButton(model = substitutionItem, action = clickActionListener, listener = toolTipListener)
            }
            // A row flagged isLastItem ends with a full-width 8dp band; any other row ends with a
            // 1dp line inset 8dp on each side.
            if (substitution.isLastItem) {
                Divider(thickness = 8.dp, color = colorResource(com.dornerel.andztp.R.color.uma_neutral_d2_7))
            } else {
                Divider(
                    modifier = Modifier.fillMaxWidth().padding(start = 8.dp, end = 8.dp),
                    thickness = 1.dp,
                    color = colorResource(R.color.n_300_coffee_light)
                )
            }
        }
    }
}
