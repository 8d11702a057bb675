/*
 * Shows a two-way-chat tooltip card in a Compose popup while the caller's `showPopup` flag is
 * true, and reports to the optional listener when it is shown, advanced or dismissed. The popup
 * measures its own content and shifts itself up by that height, so it sits above the point where
 * it is placed. `showPopup` is the state shared with the caller. The OK button and dismiss
 * requests set it to false, and any composition with a false flag calls `dismissToolTipOverlay`.
 * Below the card, `type` decides whether an image appears and where it sits.
 */
package com.gg.uma.feature.yourorder.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties

import com.gg.uma.feature.itemdetails.ui.ToolTipType
import com.gg.uma.feature.yourorder.model.ToolTipListener
import com.dornerel.mcommerce.android.R
import com.dornerel.twowaycomm.ui.NoRippleInteractionSource

/**
 * The caller owns `showPopup` and can open the tooltip by setting it true. This composable only
 * ever sets it back to false.
 */
@Composable
fun YourOrderScreenToolTip(
    showPopup: MutableState<Boolean>,
    type: ToolTipType,
    toolTipListener: ToolTipListener?
) {
    if (showPopup.value) {
        // This runs on every composition while the flag is true, not only the first, so the
        // listener can receive repeated `true` calls.
        toolTipListener?.setToolTipWindowOneShown(true)
        // The height is remembered inside the `if` branch, so it is discarded when the flag turns
        // false and starts at 0 the next time the tooltip opens. On the first frame the offset is
        // therefore 0. After layout, a content height of 300 px recomposes it to `IntOffset(0,
        // -300)`.
        val popupHeight = remember { mutableIntStateOf(0) }
        // Back presses and outside clicks do not dismiss the popup, so in this code the OK button
        // is the usual way to close it. Because it is focusable, it takes input focus while open.
        Popup(
            // Shift the popup up by its own measured height
            offset = IntOffset(0, -popupHeight.intValue,),
            onDismissRequest = {
                showPopup.value = false
                toolTipListener?.dismissToolTipOverlay()
            },
            properties = PopupProperties(
                focusable = true,
                dismissOnBackPress = false,
                dismissOnClickOutside = false
            )
        ) {
            // The size is read from this Box because it wraps both the card and the optional image
            // below it, and the shift must cover the full height. `onGloballyPositioned` reports
            // that size in pixels after layout.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .onGloballyPositioned { coordinates ->
                        popupHeight.intValue = coordinates.size.height
                    }
            ) {
                // Places the card above the type-dependent image.
                Column (modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
                    // The 20 dp side insets leave a margin at the screen edges. The container
                    // colour is forced to white instead of the theme's card colour.
                    Card(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 20.dp, end = 20.dp),
                        colors = CardDefaults.cardColors().copy(containerColor = Color.White)
                    ) {

                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {

                            // The title is resolved once so the same text serves both as the
                            // visible label and as the semantics description.
                            val title = stringResource(id = R.string.two_way_chat_tooltip_title)
                            Text(
                                text = title,
                                style = YourOrderToolTipTitle(),
                                modifier = Modifier
                                    .padding(top = 24.dp)
                                    .align(Alignment.CenterHorizontally)
                                    .semantics {
                                        // `heading()` marks the title as a heading for
                                        // accessibility navigation.
                                        this.contentDescription = title
                                        heading()
                                    }
                            )

                            Text(
                                text = stringResource(id = R.string.two_way_chat_tooltip_description),
                                style = YourOrderStyleItemHeaderDescription(),
                                modifier = Modifier
                                    .padding(start = 30.dp, end = 30.dp, top = 5.dp,)
                                    .align(Alignment.CenterHorizontally)
                            )

                            // This image has a null content description, so screen readers skip
                            // it.
                            Image(
                                painter = painterResource(id = R.drawable.ic_two_way_chat_indicator),
                                contentScale = ContentScale.Fit,
                                contentDescription = null,
                                modifier = Modifier
                                    .padding(top = 12.dp)
                                    .align(Alignment.CenterHorizontally)
                            )

                            Spacer(modifier = Modifier.height(10.dp))

                            // The click clears the flag before notifying the listener. On the next
                            // composition the `else` branch also calls `dismissToolTipOverlay`, so
                            // a click triggers both `onClickToolTipNext` and the dismiss callback.
                            Button(
                                onClick = {
                                    showPopup.value = false
                                    toolTipListener?.onClickToolTipNext()
                                },
                                modifier = Modifier
                                    .height(36.dp)
                                    .align(Alignment.CenterHorizontally),
                                shape = RoundedCornerShape(18.dp),
                                colors = ButtonDefaults.buttonColors(
                                    containerColor = colorResource(
                                        com.obdaria.menu.R.color.uma_primary_1
                                    )
                                ),
                                interactionSource = NoRippleInteractionSource(),
                                content = {
                                    Text(
                                        text = stringResource(id = R.string.btn_ok),
                                        style = YourOrderStyleToolTipButton()
                                    )
                                }
                            )
                        }

                        // Adds the bottom gap inside the card, below the button column.
                        Spacer(modifier = Modifier.height(16.dp))
                    }

                    // SUB draws the image 100 dp from the start edge, OOS centres it, and any
                    // other type draws no image.
                    if (type == ToolTipType.SUB)
                    {
                        Image(
                            painter = painterResource(id = R.drawable.two_way_chat_tool_tip_bg),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(start = 100.dp)
                                .align(Alignment.Start)
                        )
                    }
                    else if (type == ToolTipType.OOS)
                    {
                        Image(
                            painter = painterResource(id = R.drawable.two_way_chat_tool_tip_bg),
                            contentDescription = null,
                            modifier = Modifier
                                .align(Alignment.CenterHorizontally)
                        )
                    }
                }


            }
        }
    } else {
        // This also runs on every composition with a false flag, including before the tooltip has
        // ever been shown, so the listener may receive repeated dismiss calls.
        toolTipListener?.dismissToolTipOverlay()
    }
}
