/*
 * Draws a celebration card, which is a full-width rounded card with a low custom shadow and a
 * sunken background. Inside is a ConstraintLayout that receives vertical padding only, and
 * celebrationContent is called within that layout's scope with every parameter except modifier,
 * all passed through unchanged. The card keeps no state of its own, so callers decide whether the
 * clip succeeded. A private preview stacks three variants and shares one remembered flag between
 * them.
 */
package com.gg.uma.feature.celebrations

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.dornerel.coreui.pantry.util.shadowCustom
import compose.PDSGlobal
import compose.PDSTheme

/**
 * isClippedSuccess is a plain input, so after onClipClick fires the caller must update its own
 * state and pass true back in. Defaults leave both buttons visible and the clip not yet
 * successful.
 */
@Composable
fun CelebrationUI(
    modifier: Modifier = Modifier,
    imageUrl: String? = null,
    title: String,
    description: String,
    expiry: String? = null,
    onCloseIconClick: () -> Unit,
    onClipClick: () -> Unit,
    isClippedSuccess: Boolean = false,
    isButtonVisible: Boolean = true,
    isCloseButtonVisible: Boolean = true,
) {
    // The card shape uses borderRadius300 while the shadow uses borderRadius0, so their corner
    // radii differ.
    Card(
        shape = RoundedCornerShape(PDSGlobal.borderRadius300),
        modifier = modifier
            .fillMaxWidth()
            .shadowCustom(
                color = PDSGlobal.shadowLowBottomColor,
                offsetX = PDSGlobal.shadowLowBottomX.dp,
                offsetY = PDSGlobal.shadowLowBottomY.dp,
                blurRadius = PDSGlobal.shadowLowBottomBlur.dp,
                shapeRadius = PDSGlobal.borderRadius0
            ),
        backgroundColor = PDSTheme.colorBackgroundSunken
    ) {
        // Horizontal padding is zero, so the content reaches the card's side edges and only gets
        // space300 above and below.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    vertical = PDSGlobal.space300,
                    horizontal = 0.dp
                )
        ) {
            // This call runs in the ConstraintLayout scope, so the children it places can be
            // constrained against one another.
            celebrationContent(
                title = title,
                imageUrl = imageUrl,
                onCloseIconClick = onCloseIconClick,
                isButtonVisible = isButtonVisible,
                description = description,
                expiry = expiry,
                isClippedSuccess = isClippedSuccess,
                onClipClick = onClipClick,
                isCloseButtonVisible = isCloseButtonVisible
            )
        }
    }
}

@Composable
@Preview(showBackground = true)
private fun CelebrationUIPreview() {
    // The flag starts false, and only the first card reads it; the other cards' clip lambdas set
    // it too, but they pass fixed isClippedSuccess values.
    val buttonVisible = remember { mutableStateOf(false) }
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .background(Color.Gray),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {

        // Clicking clip here sets the flag to true, which triggers recomposition and shows this
        // card in its clipped-success state.
        CelebrationUI(
            modifier = Modifier.padding(PDSGlobal.space400),
            imageUrl = "",
            title = "Happy birthday!",
            description = "Earn 500 Points when you shop in-store or online.",
            expiry = "Offer expires MM/DD.",
            onCloseIconClick = { },
            onClipClick = { buttonVisible.value = true },
            isClippedSuccess = buttonVisible.value
        )

        // This card is always clipped and has a longer, repeated description for checking text
        // wrapping.
        CelebrationUI(
            modifier = Modifier.padding(PDSGlobal.space400),
            imageUrl = "",
            title = "Happy birthday!",
            description = "Earn 500 Points when you shop in-store or online." +
                    "when you shop in-store or online.",
            expiry = "Offer expires",
            onCloseIconClick = { },
            onClipClick = { buttonVisible.value = true },
            isClippedSuccess = true,
        )

        // This card has a null expiry and a hidden button.
        CelebrationUI(
            modifier = Modifier.padding(PDSGlobal.space400),
            imageUrl = "",
            title = "Your first 100 Points!",
            description = "You’ve earned enough Points to redeem your first " +
                    "reward with [Banner] for U!",
            expiry = null,
            onCloseIconClick = { },
            onClipClick = { buttonVisible.value = true },
            isButtonVisible = false,
            isClippedSuccess = false,
        )
    }
}
