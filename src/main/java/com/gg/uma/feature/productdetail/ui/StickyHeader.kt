package com.gg.uma.feature.productdetail.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import com.dornerel.coreui.pantry.components.button.PDSIconButton
import com.dornerel.coreui.pantry.components.image.PDSImage
import com.dornerel.mcommerce.android.R
import compose.PDSGlobal
import compose.PDSTheme

/**
 * Header pinned on top of the custom cake list once its first item scrolls away: a back button
 * and a small image of the cake. A null [cakeImageURL] shows the image placeholder.
 */
@Composable
fun StickyHeader(cakeImageURL: String?, onBackClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(PDSTheme.colorBackgroundBaseline)
            .padding(horizontal = PDSGlobal.space200, vertical = PDSGlobal.space200),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        PDSIconButton(
            icon = R.drawable.ic_back,
            onClick = onBackClick,
            contentDescription = stringResource(R.string.back),
        )
        @Suppress("DEPRECATION")
        PDSImage(
            modifier = Modifier
                .padding(start = PDSGlobal.space200)
                .size(PDSGlobal.sizeHeight600),
            imageUrl = cakeImageURL,
            scale = ContentScale.Crop,
        )
    }
}
