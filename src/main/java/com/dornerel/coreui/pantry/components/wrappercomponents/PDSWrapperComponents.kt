package com.dornerel.coreui.pantry.components.wrappercomponents

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

import compose.PDSGlobal

/**
 * A Composable that arranges its children in a horizontal wrap layout with customizable spacing.
 *
 * @param modifier Modifier to be applied to the FlowRow
 * @param horizontalSpace The horizontal space between items
 * @param verticalSpace The vertical space between items
 * @param content The composable content of the FlowRow
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun PDSWrapperComponent(
    modifier: Modifier = Modifier,
    horizontalSpace: Dp = PDSGlobal.space100,
    verticalSpace: Dp = PDSGlobal.space0,
    content: @Composable FlowRowScope.() -> Unit
) {
    // Rows wrap when items overflow the width. horizontalSpace separates items within a row and
    // verticalSpace separates wrapped rows. With the default space0, rows touch. If the FlowRow is
    // taller than its rows, the rows are centered vertically.
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(horizontalSpace),
        verticalArrangement = Arrangement.spacedBy(verticalSpace,Alignment.CenterVertically),
        content = content
    )
}
