/*
 * Maps each progress bar color name to a color resource, matched by enum name.
 */
package com.gg.uma.feature.yourorder.model

import com.dornerel.mcommerce.android.R

enum class PickingStatusBar(val statusColor: Int) {
    GREEN(R.color.your_order_progress_green), YELLOW(R.color.your_order_progress_yellow)
}
