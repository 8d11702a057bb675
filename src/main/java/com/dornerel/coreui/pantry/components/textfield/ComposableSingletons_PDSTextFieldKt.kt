/*
 * Holds four fixed composable lambdas for the text field's leading and trailing slots. Two draw
 * the outlined user icon, tinted with the low neutral foreground color. The other two draw a clear
 * icon button in the medium neutral color. Each one is stored in a val, so every caller shares the
 * same lambda instance.
 */
package com.dornerel.coreui.pantry.components.textfield

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.dornerel.coreui.R
import com.dornerel.coreui.pantry.components.button.PDSIconButton
import compose.PDSTheme

/**
 * Shared composable lambdas used by the text field's leading and trailing slots.
 */
internal object ComposableSingletons_PDSTextFieldKt {
    val `lambda-1`: @Composable () -> Unit = {
        Icon(painter = painterResource(id = R.drawable.user_outlined_24), contentDescription = "", tint = PDSTheme.colorForegroundNeutralLow)
    }

    val `lambda-2`: @Composable () -> Unit = {
        PDSIconButton(icon = R.drawable.clear_filled_24, color = PDSTheme.colorForegroundNeutralMedium, onClick = {})
    }

    val `lambda-3`: @Composable () -> Unit = {
        Icon(painter = painterResource(id = R.drawable.user_outlined_24), contentDescription = "", tint = PDSTheme.colorForegroundNeutralLow)
    }

    val `lambda-4`: @Composable () -> Unit = {
        PDSIconButton(icon = R.drawable.clear_filled_24, color = PDSTheme.colorForegroundNeutralMedium, onClick = {})
    }

}
