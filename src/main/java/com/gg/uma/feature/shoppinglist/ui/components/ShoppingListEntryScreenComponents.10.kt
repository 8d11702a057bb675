package com.gg.uma.feature.shoppinglist.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.gg.uma.feature.shoppinglist.utils.ShoppingListClickAction
import com.dornerel.coreui.pantry.components.button.PDSButtonColor
import com.dornerel.coreui.pantry.components.button.PDSButtonVariant
import com.dornerel.coreui.pantry.components.button.PDSIconButton
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import compose.PDSGlobal
import compose.PDSTheme

// Message banner: an info icon with a title and a message, plus a close button.
@Composable
fun MessageBannerView(title: String, message: String, onAllCloseClickAction: ((ShoppingListClickAction)->Unit)? = null) {
    // Padding comes before background, so the horizontal inset stays outside the coloured area. A
    // 0.dp border is drawn as a one-pixel hairline, not omitted.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = PDSGlobal.space400)
            .background(
                color = PDSTheme.colorBackgroundInfo,
                shape = RoundedCornerShape(PDSGlobal.space200)
            )
            .border(
                width = 0.dp,
                color = PDSTheme.colorOutlineNeutralHighInverse,
                shape = RoundedCornerShape(PDSGlobal.space200)
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // Declared before the Row, so the full-width Row is drawn over it. If
        // onAllCloseClickAction is null, the button still shows but tapping it does nothing.
        PDSIconButton(
            modifier = Modifier.align(Alignment.TopEnd),
            color = PDSButtonColor.NEUTRAL,
            variant = PDSButtonVariant.TRANSPARENT,
            icon = @Composable {
                Icon(
                    painter = painterResource(id = com.gg.uma.R.drawable.close_fill),
                    contentDescription = null,
                    modifier = Modifier
                        .width(16.dp)
                        .height(16.dp)
                )
            },
            onClick = {
                onAllCloseClickAction?.invoke(ShoppingListClickAction.OnCloseMessageClick)
            }
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = PDSGlobal.space200, vertical = PDSGlobal.space300),
            verticalAlignment = Alignment.Top
        ) {
            // The drawable's own colours are replaced by the info foreground tint. It has no
            // content description because the title and message carry the meaning.
            Image(
                painter = painterResource(com.dornerel.andztp.R.drawable.info_outlined_24),
                contentDescription = null,
                modifier = Modifier
                    .width(24.dp)
                    .height(24.dp),
                colorFilter = ColorFilter.tint(PDSTheme.colorForegroundInfo)
            )

            Spacer(modifier = Modifier.width(PDSGlobal.space200)) // space between icon and text

            // Keeps a fixed 4.dp gap between the title and the message.
            Column(modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
            ) {
                // The title is held to one line, while the message has no line limit, so the
                // banner grows in height through wrapContentHeight.
                PDSText(
                    text = title,
                    color = TextToken.Color.NeutralHigh,
                    size = TextToken.Size.Medium,
                    maxLines = 1,
                    weight = TextToken.Weight.Bold,
                    modifier = Modifier
                        .semantics {
                            // Gives accessibility services the full title, even when the visible
                            // text is cut to one line.
                            contentDescription = title
                        }
                )
                // Description
                PDSText(
                    text = message,
                    color = TextToken.Color.NeutralHigh,
                    size = TextToken.Size.Medium,
                    weight = TextToken.Weight.Regular,
                    modifier = Modifier
                        .semantics {
                            contentDescription = message
                        }
                )
            }
        }
    }
}
