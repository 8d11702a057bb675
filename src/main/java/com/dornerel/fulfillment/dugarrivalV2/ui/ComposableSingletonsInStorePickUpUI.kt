/*
 * Holds two composable lambdas as properties of one object, so each lambda exists once and the
 * same instance can be passed around rather than being built again. Both draw fixed content from
 * resources: a button label and a trailing arrow icon.
 */
package com.dornerel.fulfillment.dugarrivalV2.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.fulfillment.R
import compose.PDSGlobal

/**
 * The arrow icon has no content description, so accessibility services skip it, and its
 * Unspecified tint keeps the drawable's own colours.
 */
internal object `ComposableSingletons$InStorePickUpUIKt` {
  // Label of the "come inside" button.
  internal val lambda_1: @Composable RowScope.() -> Unit = {
    PDSText(text = stringResource(id = R.string.parking_spot_come_inside_cta_text), color =
        TextToken.Color.OnPrimary, size = TextToken.Size.Large, weight = TextToken.Weight.SemiBold)
  }

  // Trailing arrow icon shown next to a link text.
  internal val lambda_2: @Composable (String) -> Unit = {
    Icon(painter = painterResource(id = R.drawable.ic_arrow_up_right_banner_specific),
        contentDescription = null,
        modifier = Modifier.padding(start = 0.dp, top = PDSGlobal.space100, end = 0.dp, bottom = 0.dp),
        tint = Color.Unspecified)
  }
}
