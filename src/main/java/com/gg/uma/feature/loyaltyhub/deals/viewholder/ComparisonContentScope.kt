package com.gg.uma.feature.loyaltyhub.deals.viewholder

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics

import com.gg.uma.feature.loyaltyhub.deals.model.PerkValue

import compose.PDSGlobal
import compose.PDSTheme

/**
 * Scope-style interface for rendering the shared content of a comparison section:
 * headers, secondary headers, item rows, perk indicators and a disclaimer section.
 *
 * Most color parameters default to PDS theme tokens.
 */
internal interface ComparisonContentScope {
    /**
     * Renders the header row of a comparison table with a label and the perk columns.
     *
     * [color] is applied via [background] and defaults to the sunken background.
     */
    @Composable
    fun ComparisonHeader(
        label: @Composable () -> Unit,
        perks: @Composable () -> Unit,
        color: Color =
            PDSTheme.colorBackgroundSunken,
        contentColor: Color =
            PDSTheme.colorForegroundNeutralHigh,
        modifier: Modifier = Modifier
    ) {
        // The background is added after the caller's modifier, so padding supplied by the caller
        // sits outside the filled area.
        ComparisonRow(
            modifier = modifier.background(color = color),
            contentColor = contentColor,
            label = label,
            programs = perks
        )
    }

    /**
     * Renders a secondary header row with a title and an optional subtitle.
     * [color] is applied via [background] and defaults to a light cream fill.
     */
    @Composable
    fun SecondaryHeader(
        title: @Composable () -> Unit,
        subtitle: (@Composable () -> Unit)?,
        modifier: Modifier = Modifier,
        color: Color =
            Color(0xFFFDF3D9),
        contentColor: Color =
            PDSTheme.colorForegroundNeutralHigh
    ) {
        // Merging descendants with heading() makes the title and subtitle one heading node for
        // accessibility. Background comes before padding, so the fill also covers the padded area.
        Column(
            modifier = modifier
                .semantics(mergeDescendants = true) { heading() }
                .background(color)
                .padding(horizontal = PDSGlobal.space400, vertical = PDSGlobal.space200)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            title()
            // With a null subtitle only the title is shown.
            subtitle?.invoke()
        }
    }

    /**
     * Renders a single comparison data row: a leading cell with the label,
     * followed by the program cells.
     *
     * The [leading] slot receives a BoxScope, letting callers position the icon precisely.
     */
    @Composable
    fun ComparisonItem(
        leading: @Composable BoxScope.() -> Unit,
        label: @Composable () -> Unit,
        programs: @Composable () -> Unit,
        contentColor: Color =
            PDSTheme.colorForegroundNeutralHigh,
        program1ContentColor: Color =
            PDSTheme.colorForegroundNeutralHigh,
        program2ContentColor: Color =
            Color(0xFFB07E00),
        modifier: Modifier = Modifier
    ) {
        ComparisonRow(
            modifier = modifier,
            contentColor = contentColor,
            label = {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The Box hands the leading slot a BoxScope and sizes itself to that content;
                    // an empty slot takes no space.
                    Box(content = leading)
                    label()
                }
            },
            programs = programs
        )
    }

    /**
     * Renders a perk availability indicator: a circle filled with the current
     * [LocalContentColor] for [PerkValue.Available], an empty placeholder for
     * [PerkValue.NotAvailable], or a plain text string for [PerkValue.Text].
     */
    @Composable
    fun ComparisonIndicator(
        perkValue: PerkValue,
        modifier: Modifier = Modifier
    ) {
        // Each indicator clears its own semantics, so screen readers skip the perk cells and only
        // the row's other content is announced. Any other PerkValue type renders nothing.
        when (perkValue) {
            is PerkValue.Text -> return Text(
                text = perkValue.value,
                modifier = modifier
                    .clearAndSetSemantics {}
            )

            is PerkValue.Available -> return Box(
                modifier = modifier
                    .clip(CircleShape)
                    .background(color = LocalContentColor.current)
                    .size(size = PDSGlobal.sizeWidth50)
                    .clearAndSetSemantics {}
            )

            is PerkValue.NotAvailable -> return Box(
                modifier = modifier.clearAndSetSemantics {}
            )

            else -> Unit
        }
    }

    /**
     * Lays out a row with a weighted label cell followed by the program cells.
     * Applies [contentColor] via [LocalContentColor] so all descendants inherit the color.
     */
    @Composable
    private fun ComparisonRow(
        modifier: Modifier,
        contentColor: Color =
            PDSTheme.colorForegroundNeutralHigh,
        program1ContentColor: Color =
            PDSTheme.colorForegroundNeutralHigh,
        program2ContentColor: Color =
            Color(0xFFB07E00),
        label: @Composable () -> Unit,
        programs: @Composable () -> Unit
    ) {
        // Every descendant of the row inherits this color, including the filled circle of an
        // Available indicator, which reads LocalContentColor rather than taking a color parameter.
        CompositionLocalProvider(LocalContentColor provides contentColor) {
            Row(
                modifier = modifier,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Weight makes the label cell take whatever width is left after the program cells
                // are measured, so the program cells keep their own width and line up at the end
                // of every row.
                Box(modifier = Modifier.weight(1f)) {
                    label()
                }
                programs()
            }
        }
    }

    /**
     * Shows [content] with a fade animation while [visible] is true, using [contentColor]
     * as the content color.
     */
    @Composable
    fun DisclaimerSection(
        visible: Boolean,
        modifier: Modifier = Modifier,
        contentColor: Color =
            PDSTheme.colorForegroundNeutralHigh,
        content: @Composable () -> Unit
    ) {
        // When visible turns false the content fades out and then leaves composition, taking no
        // space while hidden.
        AnimatedVisibility(
            visible = visible,
            modifier = modifier.fillMaxWidth(),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            Box(modifier = modifier) {
                // Provided inside the animated block so the disclaimer text inherits contentColor.
                CompositionLocalProvider(LocalContentColor provides contentColor) {
                    content()
                }
            }
        }
    }
}
