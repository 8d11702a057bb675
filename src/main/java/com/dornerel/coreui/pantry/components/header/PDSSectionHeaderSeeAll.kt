/*
 * Renders a fixed "See All" link for a section header, and can only be called inside a Row because
 * it extends RowScope.
 */
package com.dornerel.coreui.pantry.components.header

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics

import com.dornerel.coreui.pantry.components.link.PDSLink

@Composable
fun RowScope.PDSSectionHeaderSeeAll() {
    // The label is hard-coded, so every caller shows the same text.
    PDSLink(
        text = "See All",
        modifier = Modifier.semantics { },
        onClick = {}
    )
}
