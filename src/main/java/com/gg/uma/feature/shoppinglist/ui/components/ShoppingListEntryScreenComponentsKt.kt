/*
 * Renders a single full-width row of two small transparent primary buttons: one for creating a
 * list and one for importing a list. Each button's click is forwarded unchanged to the lambda the
 * caller passes in, so this composable holds no state of its own. Callers decide what each action
 * does.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dornerel.coreui.pantry.components.button.PDSButton
import com.dornerel.coreui.pantry.components.button.PDSButtonColor
import com.dornerel.coreui.pantry.components.button.PDSButtonSize
import com.dornerel.coreui.pantry.components.button.PDSButtonVariant
import com.dornerel.mcommerce.android.R
import compose.PDSGlobal
import compose.PDSTheme

// Row holding the create list and import list buttons.
@Composable
fun UtilityView(createListClickAction: () -> Unit, importListClickAction: () -> Unit) {
  // Absolute.SpaceBetween pushes the first child to the left edge and the second to the right
  // edge, in that order whatever the layout direction. The background is applied before the
  // padding, so it also covers the padded area.
  Row (
    modifier = Modifier
      .height(PDSGlobal.sizeHeightMinH600)
      .fillMaxWidth()
      .background(PDSTheme.colorBackgroundTransparent)
      .padding(horizontal = PDSGlobal.space400, vertical = PDSGlobal.space0),
    horizontalArrangement = Arrangement.Absolute.SpaceBetween,
    verticalAlignment = Alignment.CenterVertically
  ) {
    // This button is inset by space800 on its start side only, on top of the row's space400
    // horizontal padding.
    PDSButton(
      onClick = createListClickAction,
      modifier = Modifier.padding(
        start = PDSGlobal.space800,
        top = PDSGlobal.space0,
        end = PDSGlobal.space0,
        bottom = PDSGlobal.space0
      ),
      leading = {
        Icon(
          Icons.Default.Add,
          stringResource(R.string.create),
          modifier = Modifier.size(16.dp),
          tint = PDSTheme.colorForegroundPrimary
        )
      },
      variant = PDSButtonVariant.TRANSPARENT,
      color = PDSButtonColor.PRIMARY,
      text = stringResource(R.string.create_list_title),
      size = PDSButtonSize.SMALL
    )
    // This button mirrors the first by padding only its end side by space800, so both buttons sit
    // the same distance in from their edges. It reuses the Add icon but gives it a different
    // content description.
    PDSButton(
      onClick = importListClickAction,
      modifier = Modifier.padding(
        start = PDSGlobal.space0,
        top = PDSGlobal.space0,
        end = PDSGlobal.space800,
        bottom = PDSGlobal.space0
      ),
      leading = {
        Icon(
          Icons.Default.Add,
          stringResource(R.string.add),
          modifier = Modifier.size(16.dp),
          tint = PDSTheme.colorForegroundPrimary
        )
      },
      variant = PDSButtonVariant.TRANSPARENT,
      color = PDSButtonColor.PRIMARY,
      text = stringResource(R.string.import_list_title),
      size = PDSButtonSize.SMALL
    )
  }
}
