/*
 * Maps each picking stage to the string resource PickingProgress uses as its status text.
 */
package com.gg.uma.feature.yourorder.model

import com.dornerel.mcommerce.android.R

enum class PickingStatus(val progressTitle: Int) {
    STARTED(R.string.your_order_shopping_started),
    IN_PROGRESS(R.string.your_order_shopping_in_progress),
    PACKED(R.string.your_order_shopping_completed)
}
