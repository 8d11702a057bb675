/*
 * Draws a focusable, transparent design-system icon button that shows the outlined Search icon,
 * and routes its clicks through a SearchIconOnClickAction wrapping the caller's callback.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.dornerel.coreui.pantry.components.button.PDSButtonVariant
import com.dornerel.coreui.pantry.components.button.PDSIconButton

/** Transparent search icon button shown in the header row. */
@Composable
internal fun RowScope.SearchIconButton(
    searchIconOnClick: () -> Unit,
) {
    // Because remember is keyed on searchIconOnClick, the same wrapper instance is kept across
    // recompositions until a different callback is passed; only then is a new wrapper built.
    PDSIconButton(
        onClick = remember(searchIconOnClick) { SearchIconOnClickAction(searchIconOnClick) },
        modifier = Modifier.focusable(),
        variant = PDSButtonVariant.TRANSPARENT,
    ) {
        Icon(imageVector = Icons.Outlined.Search, contentDescription = null)
    }
}
