package com.gg.uma.feature.loyaltyhub.deals.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.R
import compose.PDSGlobal

/**
 * Title of the deals screen, above its tabs; the search field and the cart stay in the screen's
 * own header views. The screen moves the accessibility focus here when its sheets close.
 */
@Composable
internal fun DealsHeaderContent(fragment: DealsFragment) {
    PDSText(
        text = fragment.getString(R.string.deals),
        modifier = Modifier
            .padding(horizontal = PDSGlobal.space400, vertical = PDSGlobal.space200)
            .semantics { heading() },
        size = TextToken.Size.XLarge,
        weight = TextToken.Weight.Bold
    )
}
