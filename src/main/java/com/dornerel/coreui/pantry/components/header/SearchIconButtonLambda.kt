/*
 * Draws a search icon button that gives accessibility services a spoken description and a labelled
 * click action; tapping it does nothing.
 */
package com.dornerel.coreui.pantry.components.header

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import com.dornerel.coreui.R
import com.dornerel.coreui.pantry.components.button.PDSIconButton

@Composable
fun SearchIconButtonLambda() {

        PDSIconButton(
            iconId = R.drawable.search_outlined_24,
            modifier = Modifier.semantics(false) {
                // This sets only the label announced for the click action, because the action
                // itself is null.
                onClick(label = "navigate to search screen", action = null)

            },
            contentDescription = "search products or deals",
            onClick = {

            }
        )


}
