/*
 * Draws a full-width dark, rounded, shadowed notification card: an intent icon beside caller
 * content, an optional action area below, and an optional close button in the top-end corner.
 * Dismissal reaches the caller only through onDismiss, from either a one-shot timer or the close
 * button. The card never hides itself, so the caller must remove it from composition. Removing it
 * also cancels a pending timer. A preview composes a two-second example with text and two buttons.
 */
package com.dornerel.coreui.pantry.components.snackbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dornerel.coreui.R
import com.dornerel.coreui.pantry.components.button.PDSButtonColor
import com.dornerel.coreui.pantry.components.button.PDSButtonSize
import com.dornerel.coreui.pantry.components.button.PDSButtonVariant
import com.dornerel.coreui.pantry.components.button.PDSIconButton
import com.dornerel.coreui.pantry.components.button.PDSButton
import com.dornerel.coreui.pantry.components.icon.PDSIcon
import com.dornerel.coreui.pantry.components.icon.PDSIconType
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken

import compose.PDSGlobal
import compose.PDSTheme

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.delay

/**
 * Default auto-dismiss delay of 4 seconds, kept as a Long of milliseconds (4000) so it can be
 * passed straight to delay.
 */
val DEFAULT_SNACKBAR_TIMEOUT = TimeUnit.SECONDS.toMillis(4)

/**
 * @param intent The intent of the snackbar, which supplies the icon and its tint. Default is POSITIVE.
 * @param contentArea The content area of the snackbar, represented as a composable lambda.
 * @param closeButton Whether to show a close button. Default is true.
 * @param verticalAlignment The vertical alignment of the icon and content row (TOP or MIDDLE). Default is TOP.
 * @param actionGroup The action group of the snackbar, represented as a composable lambda, if this
 * needs to be added.
 * @param configurableDuration The duration of the snackbar in milliseconds; values of 0 or less disable
 * the automatic dismissal. Default is [DEFAULT_SNACKBAR_TIMEOUT] ms.
 * @param onDismiss The callback to be invoked when the snackbar is dismissed.
 *
 * A composable function that renders a Snackbar with specified content and configuration.
 */
@Composable
fun PDSSnackbar(
    intent: Intent = Intent.POSITIVE,
    contentArea: @Composable RowScope.() -> Unit,
    closeButton: Boolean = true,
    verticalAlignment: PDSSnackbarAlignment = PDSSnackbarAlignment.TOP,
    actionGroup: @Composable (() -> Unit)? = null,
    configurableDuration: Long = DEFAULT_SNACKBAR_TIMEOUT,
    onDismiss: () -> Unit
) = run {
    // A duration of zero or less skips the timer entirely, so only the close button can dismiss.
    // If the value later drops to zero, the effect leaves composition and its coroutine is
    // cancelled.
    if (configurableDuration > 0) {
        // Keyed on Unit, so the timer starts once when the snackbar enters composition. Later
        // changes to the duration or to onDismiss do not restart it. It keeps the onDismiss
        // captured at that first composition.
        LaunchedEffect(Unit) {
            delay(configurableDuration)
            // This fires even if the close button already called onDismiss, unless the caller has
            // removed the snackbar from composition by then.
            onDismiss()
        }
    }

    // The shadow modifier comes before background, so the shadow is drawn behind the filled
    // rounded card.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .shadow(
                elevation = PDSGlobal.space50,
                shape = RoundedCornerShape(PDSGlobal.space200),
                )
            .background(
                color = PDSTheme.colorBackgroundRaisedInverse,
                shape = RoundedCornerShape(PDSGlobal.borderRadius200),
            ),
        contentAlignment = Alignment.TopStart,
    ) {
            // The column fills the full width, and the close button is drawn over it. Content is
            // not pushed aside by the button, so callers must leave end room themselves, as the
            // preview does with 50.dp.
            Column(
                modifier = Modifier
                    .padding(
                        start = PDSGlobal.space300,
                        top = PDSGlobal.space300,
                        end = PDSGlobal.space200,
                        bottom = PDSGlobal.space300
                    )
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // MIDDLE centres the icon against the content vertically. Every other alignment
                // value keeps both top-aligned.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(
                        space = PDSGlobal.space300, Alignment.Start
                    ),
                    verticalAlignment = if (verticalAlignment == PDSSnackbarAlignment.MIDDLE) Alignment.CenterVertically else Alignment.Top
                ) {

                    // A null description marks the icon as decorative for accessibility. Both the
                    // drawable and the tint come from the intent.
                    Icon(
                        painter = painterResource(intent.icon),
                        contentDescription = null,
                        tint = intent.color
                    )

                    contentArea()

                }

                // This spacer is always added, so the card keeps this bottom gap even when there
                // is no action group.
                Spacer(
                    modifier = Modifier
                        .height(PDSGlobal.sizeHeight50)
                )

                // When actionGroup is null, nothing is drawn here.
                actionGroup?.invoke()
            }


        // The button is declared after the column, so it is drawn on top and receives touches in
        // the top-end corner.
        if (closeButton) {
            // Tapping the button only reports the dismissal through onDismiss. The caller decides
            // whether the card disappears.
            PDSIconButton(
                onClick = { onDismiss() },
                modifier = Modifier
                    .padding(top = PDSGlobal.space50)
                    .align(Alignment.TopEnd),

                color = PDSButtonColor.NEUTRAL,
                size = PDSButtonSize.SMALL,
                variant = PDSButtonVariant.TRANSPARENT_INVERSE,
                icon = {
                    PDSIcon(
                        resource = R.drawable.shape_close,
                        type = PDSIconType.COMBO,
                    )
                }
            )

        }

    }
}

/**
 * Preview of a top-aligned positive snackbar with a close button, a two-line message and an action
 * row.
 */
@Preview(name = "PDSSnackbar - Verbiage Example 1",
    group = "Snackbar",
    showBackground = true)
@Composable
fun previewSnackbar() = run {
    // The 2-second duration means the preview logs a dismissal 2000 ms after it is composed, while
    // still in composition.
    PDSSnackbar(
        contentArea = {
            Column(
                modifier = Modifier.padding(end = 50.dp),

                ) {
                // Inverse text on the snackbar's dark background.
                PDSText(
                    text = "This is a good example of what verbiage should be displayed:",
                    color = TextToken.Color.NeutralHighInverse,
                    size = TextToken.Size.Small,
                    weight = TextToken.Weight.SemiBold
                )
                // Vertical gap separating the bold heading line from the description.
                Spacer(modifier = Modifier.height(PDSGlobal.sizeHeight200))
                PDSText(
                    text = "Any info messages and descriptions that expand on types of pdpWeightFormat information that exists",
                    color = TextToken.Color.NeutralHighInverse,
                    size = TextToken.Size.Small
                )

            }
        },
        intent = Intent.POSITIVE,

        closeButton = true,
        verticalAlignment = PDSSnackbarAlignment.TOP,
        actionGroup = {
            Row {
                // A plain material Button, shown next to a design-system button in the same action
                // row.
                Button(
                    onClick = { System.out.println("Primary button clicked") },

                    )
                {
                    Text(text = "Need more info")
                }
                // Horizontal gap between the two action buttons.
                Spacer(modifier = Modifier.width(PDSGlobal.space200))
                // The inverse transparent variant suits the dark snackbar background.
                PDSButton(
                    onClick = { System.out.println("Tertiary button clicked") },
                    label = "Continue shopping",
                    variant = PDSButtonVariant.TRANSPARENT_INVERSE
                )
            }
        },
        configurableDuration = TimeUnit.SECONDS.toMillis(2),
        onDismiss = {
            System.out.println("Snackbar dismissed")
        }
    )
}
