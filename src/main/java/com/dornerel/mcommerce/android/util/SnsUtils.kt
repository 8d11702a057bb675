/*
 * Each of the three functions puts one design-system composable (text, heading or full-width
 * button) into a ComposeView through setContent, which replaces whatever the view showed before,
 * so calling one again redraws the view with the new values. Each extension form just forwards its
 * receiver as the view argument to the plain function.
 */
package com.dornerel.mcommerce.android.util

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import com.dornerel.coreui.pantry.components.button.PDSButton
import com.dornerel.coreui.pantry.components.heading.HeadingToken
import com.dornerel.coreui.pantry.components.heading.PDSHeading
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken

/**
 * Fills the schedule-and-save screens' compose views with the design system's text, heading and
 * button. Each can be called with the view as its first argument or on the view itself; a null
 * view is left alone.
 */
object SnsUtils {

    /** Shows the text; maxLines is an integer resource, contentDescription is read out for it. */
    fun setPdsText(
        composeView: ComposeView?,
        text: String,
        size: TextToken.Size,
        weight: TextToken.Weight,
        maxLines: Int,
        textAlign: TextAlign,
        contentDescription: String,
        color: TextToken.Color
    ) {
        composeView ?: return
        // maxLines is a resource id, resolved to a line count here, before setContent; a plain
        // count such as 2 that is not an integer resource makes getInteger throw
        // Resources.NotFoundException.
        val lines = composeView.context.resources.getInteger(maxLines)
        composeView.setContent {
            PDSText(
                text = text,
                modifier = Modifier.semantics { this.contentDescription = contentDescription },
                color = color,
                size = size,
                textAlign = textAlign,
                maxLines = lines,
                fontWeight = weight
            )
        }
    }

    /**
     * The extension compiles to the same JVM signature as setPdsText above, with the receiver as
     * the first parameter, so without its own JVM name the two would clash. alignText is passed on
     * as textAlign.
     */
    @JvmName("setPdsTextOnView")
    fun ComposeView?.setPdsText(
        text: String,
        size: TextToken.Size,
        weight: TextToken.Weight,
        maxLines: Int,
        alignText: TextAlign,
        contentDescription: String,
        color: TextToken.Color
    ) = setPdsText(this, text, size, weight, maxLines, alignText, contentDescription, color)

    fun setPdsHeader(
        composeView: ComposeView?,
        title: String,
        size: HeadingToken.Size,
        textAlign: TextAlign,
        color: HeadingToken.Color
    ) {
        composeView?.setContent {
            PDSHeading(title = title, color = color, size = size, textAlign = textAlign)
        }
    }

    /**
     * Given its own JVM name so it does not clash with setPdsHeader, as with setPdsTextOnView.
     */
    @JvmName("setPdsHeaderOnView")
    fun ComposeView?.setPdsHeader(
        title: String,
        size: HeadingToken.Size,
        alignText: TextAlign,
        color: HeadingToken.Color
    ) = setPdsHeader(this, title, size, alignText, color)

    fun setPdsButton(
        composeView: ComposeView?,
        buttonText: String?,
        contentDescriptionText: String?,
        onClick: () -> Unit
    ) {
        composeView?.setContent {
            // The label and content description may be null; they reach PDSButton unchanged.
            PDSButton(
                onClick = onClick,
                label = buttonText,
                customContentDescription = contentDescriptionText,
                fullWidth = true
            )
        }
    }

    /**
     * Named apart from setPdsButton to avoid the same JVM signature clash.
     */
    @JvmName("setPdsButtonOnView")
    fun ComposeView?.setPdsButton(
        buttonText: String?,
        contentDescriptionText: String?,
        onClick: () -> Unit
    ) = setPdsButton(this, buttonText, contentDescriptionText, onClick)
}
