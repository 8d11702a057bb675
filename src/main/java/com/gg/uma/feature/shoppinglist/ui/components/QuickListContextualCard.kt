package com.gg.uma.feature.shoppinglist.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.gg.uma.feature.shoppinglist.model.ContextualCardData

/**
 * The quick list starter card: the contextual card of the list with its title, the images of its
 * products and the count of the products beyond them. A tap on the card calls [clickCallBack].
 */
@Composable
fun QuickListContextualCard(
    modifier: Modifier = Modifier,
    contextualCardData: ContextualCardData,
    clickCallBack: () -> Unit,
) {
    ShoppingListContextualCardWithImages(
        modifier = modifier,
        title = contextualCardData.title,
        titleContentDescription = contextualCardData.titleContentDescription,
        listOfProduct = contextualCardData.productData,
        totalItemCount = contextualCardData.totalItemCount,
        onClick = clickCallBack,
    )
}
