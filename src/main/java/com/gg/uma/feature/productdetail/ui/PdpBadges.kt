package com.gg.uma.feature.productdetail.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dornerel.coreui.pantry.components.accenttag.PDSAccentTag
import com.dornerel.mcommerce.android.model.Badge
import compose.PDSGlobal

/**
 * The catalog badges of a made-to-order product, one accent tag each in a row; a badge without a
 * name is left out.
 */
@Composable
fun PdpBadges(modifier: Modifier = Modifier, badges: List<Badge>) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(PDSGlobal.space100)) {
        badges.mapNotNull { it.name?.takeIf { name -> name.isNotBlank() } }.forEach { name ->
            PDSAccentTag(label = name)
        }
    }
}
