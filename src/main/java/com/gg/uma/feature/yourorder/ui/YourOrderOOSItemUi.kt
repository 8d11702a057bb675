/*
 * Renders one out-of-stock line in the order screen. YourOrderOOSItemUi places YourOrderOOSItem
 * inside the shared base container. YourOrderOOSItem casts the model, then shows the item row, an
 * optional chat button and a closing divider. Taps on the row or the chat button go to the
 * OnClickAction together with a string key naming the target. ChatButton measures its icon after
 * layout and, when the ToolTipListener allows it, hands the listener an anchor point and sets a
 * remembered flag that YourOrderScreenToolTip reads to show its popup.
 */
package com.gg.uma.feature.yourorder.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.gg.uma.base.listener.OnClickAction
import com.gg.uma.feature.itemdetails.ui.ToolTipType
import com.gg.uma.feature.itemdetails.uimodel.OrderItemsOosNoSubsUiModel
import com.gg.uma.feature.yourorder.model.BaseItemModel
import com.gg.uma.feature.yourorder.model.OutOfStockItemModel
import com.gg.uma.feature.yourorder.model.ToolTipListener
import com.gg.uma.feature.yourorder.model.ToolTipModel
import com.dornerel.mcommerce.android.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Entry point for the list: the caller's modifier goes to the base container, and the model,
 * action and listener pass through unchanged.
 */
@Composable
fun YourOrderOOSItemUi(
    model: BaseItemModel,
    modifier: Modifier,
    action: OnClickAction<Any>?,
    listener: ToolTipListener?
) {
    BaseYourOrderUIComponent(modifier = modifier) {
        YourOrderOOSItem(model = model, action = action, listener = listener)
    }
}

@Composable
fun YourOrderOOSItem(
    model: BaseItemModel? = null,
    action: OnClickAction<Any>? = null,
    listener: ToolTipListener? = null
) {
    // The model must be an OutOfStockItemModel, so the null default or any other BaseItemModel
    // subtype makes this cast throw before anything is drawn.
    val oosModel = model as OutOfStockItemModel
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val oosItem = oosModel.oosItem
        // Each nullable field is turned into an empty string with orEmpty, so missing data shows
        // as blank text rather than failing. A tap sends the whole cast model with the
        // product-click key, not just the item id.
        ItemUi(
            itemId = oosItem.itemId.orEmpty(),
            itemName = oosItem.itemDescription.orEmpty(),
            itemImageUrl = oosItem.imageUrl.orEmpty(),
            quantity = oosItem.displayQuantity.orEmpty(),
            isOpenedFromYourOrderScreen = true,
            adaAnnouncement = oosItem.contentDescriptionClick.orEmpty(),
            productPrice = oosItem.getItemTotalFormat(),
            clickAction = {
                action?.onClickAction(
                    oosModel,
                    "ITEM_DETAILS_PRODUCT_CLICK"
                )
            }
        )
        // The chat row is composed only when the item reports that two-way chat applies, and it
        // receives the same action and listener as the row.
        if (oosItem.showTwoWayChatIcon()) {
            ChatButton(
                model = oosModel, action = action, listener = listener
            )
        }
        //If the current item is last item from OOSList then add bottom padding else divider
        if (oosItem.isLastItem == true) {
            // The 8 dp divider spans the full width, while the divider between items is 1 dp and
            // inset by 8 dp on each side.
            Divider(
                color = colorResource(id = com.dornerel.andztp.R.color.uma_neutral_d2_7),
                thickness = 8.dp
            )
        } else {
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 8.dp, end = 8.dp),
                color = colorResource(id = R.color.n_300_coffee_light),
                thickness = 1.dp
            )
        }
    }
}

@Composable
fun ChatButton(
    model: BaseItemModel,
    action: OnClickAction<Any>?,
    listener: ToolTipListener?,
) {
    // The flag is remembered across recompositions and handed to YourOrderScreenToolTip as the
    // state object itself, so the popup sees the value set later in the positioning callback.
    val showToolTip = remember {
        mutableStateOf(false)
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = Color.White),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            contentAlignment = Alignment.TopStart
        )
        {
            val buttonName = stringResource(id = R.string.chat)
            // The icon and label form one clickable column with the Button role, so both share a
            // single tap target that sends the model with the two-way chat key.
            Column(
                modifier = Modifier
                    .semantics {
                        role = Role.Button
                    }
                    .align(Alignment.Center)
                    .padding(start = 10.dp, top = 10.dp)
                    .clickable(
                        onClick = { action?.onClickAction(model, "ITEM_DETAILS_TWO_WAY_CHAT") }),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Image(
                    imageVector = ImageVector.vectorResource(R.drawable.ic_your_order_chat_circle),
                    contentDescription = null,
                    modifier = Modifier
                        .height(36.dp)
                        .width(36.dp)
                        .align(Alignment.CenterHorizontally)
                        .onGloballyPositioned { coordinates ->
                            try {
                                // onGloballyPositioned can run on every layout change, and each
                                // run starts a new coroutine on the main dispatcher. After 200 ms
                                // the coordinates may have been detached, which is why isAttached
                                // is checked before they are read.
                                CoroutineScope(Dispatchers.Main).launch {
                                    delay(200)
                                    if (coordinates.isAttached) {
                                        val position = coordinates.positionInWindow()
                                        val size = coordinates.size
                                        if (listener?.checkForToolTipVisibility(model) == true) {
                                            // The anchor is the icon's horizontal centre at its
                                            // bottom edge. For an icon at window position (100,
                                            // 400) that is 108 px square, the offset is (154,
                                            // 508); the width is halved with integer division
                                            // before it is added.
                                            val offset = Offset(
                                                position.x + (size.width / 2), //along the line of tooltip icon
                                                position.y + size.height
                                            )
                                            // The tooltip model gets the anchor, the icon height
                                            // plus 20 (128 for a 108 px icon) and no third value.
                                            listener?.loadToolTipOverlay(
                                                ToolTipModel(
                                                    offset,
                                                    size.height + 20,
                                                    null
                                                )
                                            )
                                            // The flag is only ever set to true here, and only
                                            // after the listener has confirmed visibility for this
                                            // model.
                                            showToolTip.value = true
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                            }
                        }
                )
                Text(
                    text = buttonName,
                    modifier = Modifier.padding(top = 10.dp, bottom = 20.dp),
                    style = YourOrderStyleCircularButtonText()
                )
            }
            // The popup is composed inside the weighted Box on every composition, and its
            // showPopup state decides whether anything appears.
            YourOrderScreenToolTip(
                showPopup = showToolTip,
                type = ToolTipType.OOS,
                toolTipListener = listener
            )
        }
    }
}

/**
 * Sample data for the preview. Because the action and listener are null, taps do nothing, and
 * checkForToolTipVisibility returns null instead of true, so no tooltip is ever requested.
 */
@Composable
fun YourOrderOOSItemPreview() {
    YourOrderOOSItem(
        model = OutOfStockItemModel(
            OrderItemsOosNoSubsUiModel(
                itemId = "1111",
                itemDescription = "Item 1",
                quantity = 3,
                imageUrl = "www.grocer.example"
            )
        ),
        action = null,
        listener = null
    )
}
