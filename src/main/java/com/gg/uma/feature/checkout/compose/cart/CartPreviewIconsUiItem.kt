/*
 * Builds the content lambda for each row of a lazy list of cart preview icons. For a given index,
 * which must lie within cartItemsImageUrlList, it reads that image URL and looks up its
 * description in accessibilityInfoMap, falling back to the emptyString resource. It then hands
 * both, with the SNS settings and the full URL list, to CartPreviewIconUi.
 */
package com.gg.uma.feature.checkout.compose.cart

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dornerel.mcommerce.android.R

internal fun cartPreviewIconsUiItem(
    accessibilityInfoMap: Map<String, String>,
    cartItemsImageUrlList: List<String>,
    doubleSpaced: Boolean,
    showSNSIcon: Boolean,
    snsSubItems: Set<String>,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val accessibility = accessibilityInfoMap[cartItemsImageUrlList[index]]
    val description = accessibility ?: stringResource(R.string.emptyString)

    val imageUrl = cartItemsImageUrlList[index]
    CartPreviewIconUi(
        imageUrl,
        description,
        doubleSpaced,
        showSNSIcon,
        snsSubItems,
        index,
        cartItemsImageUrlList
    )
}
