/*
 * Renders a modal alert dialog in Compose: a centered title, a message, a full-width primary
 * button and an optional text button, stacked in a padded column on a themed surface. The caller
 * owns the visibility state, so the dialog shows while it stays in composition, and each button or
 * dismissal callback must remove it. Back presses and taps outside are turned off, so
 * onDismissRequest is not called for those.
 */
package com.dornerel.fulfillment.compose.common

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import compose.PDSGlobal

import com.dornerel.fulfillment.R

/**
 * negativeButtonText and negativeButtonAction both default to null, and the second button appears
 * only when both are given.
 */
@Composable
fun DugAlertDialog(
    title: String,
    message: String,
    onDismissRequest: () -> Unit,
    positiveButtonText: String,
    positiveButtonAction: () -> Unit,
    negativeButtonText: String? = null,
    negativeButtonAction: (() -> Unit)? = null
) {
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        )
    ) {
        Surface(
            shape = MaterialTheme.shapes.medium,
            color = MaterialTheme.colors.surface
        ) {

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(PDSGlobal.space600),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // Title and message take their colors from app resources rather than the Material
                // theme, while the surface uses the theme's surface color and medium shape.
                Text(
                    text = title,
                    modifier = Modifier.fillMaxWidth(),
                    color = colorResource(id = R.color.uma_primary_2),
                    fontSize = 20.sp,
                    textAlign = TextAlign.Center
                )

                Text(
                    text = message,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = PDSGlobal.space800),
                    color = colorResource(id = R.color.uma_secondary_1),
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center
                )

                // The positive button spans the column width, while the negative button below
                // keeps its own width and is centered by the column's alignment.
                DugPrimaryButton(
                    text = positiveButtonText,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = PDSGlobal.space400),
                    onClick = positiveButtonAction
                )

                negativeButtonText?.let { buttonText ->
                    negativeButtonAction?.let { buttonAction ->
                        DugTextButton(
                            text = buttonText,
                            modifier = Modifier.padding(top = PDSGlobal.space200),
                            onClick = buttonAction,
                        )
                    }
                }
            }
        }
    }
}
