/*
 * Centers a spinner over the whole available area, and the surrounding box passes taps to onClick
 * only when clickableOutside is true.
 */
package com.gg.uma.feature.mergeaccount.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.dornerel.coreui.pantry.components.spinnerIndicator.PDSSpinnerIndicator
import com.dornerel.mcommerce.android.R

import compose.PDSGlobal

@Composable
fun SpinnerIndicator(clickableOutside: Boolean, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .clickable(enabled = clickableOutside, onClick = onClick)
            .fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        PDSSpinnerIndicator(
            backgroundColor = PDSGlobal.colorGeneralWhiteA100,
            contentDescription = stringResource(R.string.loading),
        )
    }
}
