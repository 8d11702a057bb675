package com.gg.uma.feature.cartv2.ui

import androidx.lifecycle.withStarted
import com.dornerel.mcommerce.android.model.NewCartSummary
import com.dornerel.mcommerce.android.repository.DataWrapper
import kotlinx.coroutines.delay

// Show the add-item deep link snackbar only once the fragment is at least STARTED.
internal suspend fun EditCartFragment.showAddItemSnackBarWhenStarted(listNewCartSummary: DataWrapper<NewCartSummary>) {
    delay(50L)
    lifecycle.withStarted {
        // More than one deep-linked item shows the item count, otherwise itemName. The total
        // quantity may be null.
        createEditCartFromAddItemDeepLinkSnackBar(
            listNewCartSummary.data?.totalItemQuantity,
            if (itemsAddedFromDeeplinkForEditCart > 1) itemsAddedFromDeeplinkForEditCart.toString() else getItemName()
        )
    }
}
