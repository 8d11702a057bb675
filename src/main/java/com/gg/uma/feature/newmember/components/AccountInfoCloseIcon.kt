/*
 * Shows the outlined close drawable as a plain image with the localized close label for screen
 * readers; it does not handle clicks itself.
 */
package com.gg.uma.feature.newmember.components

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.dornerel.andztp.R

@Composable
fun AccountInfoCloseIcon() {
    Image(
        painter = painterResource(id = R.drawable.close_outlined_16),
        contentDescription = stringResource(id = R.string.close)
    )
}
