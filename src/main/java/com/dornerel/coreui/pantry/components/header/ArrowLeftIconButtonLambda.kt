/*
 * Draws a left-arrow PDSIconButton with an empty content description; its click handler does
 * nothing, so tapping it has no effect.
 */
package com.dornerel.coreui.pantry.components.header

import androidx.compose.runtime.Composable
import com.dornerel.coreui.R
import com.dornerel.coreui.pantry.components.button.PDSIconButton

@Composable
fun ArrowLeftIconButtonLambda() {

        PDSIconButton(
            iconId = R.drawable.arrow_left_outlined_24,
            contentDescription = "",
            onClick = {

            }
            ,
        )

}
